/*
 * An empty type with no fields or methods; only its type can carry meaning to whatever uses it.
 */
package com.seltano.ime.module.ad.event;

public class VideoFailEvent {
}
