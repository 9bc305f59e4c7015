/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package com.seltano.ime.ad.event;

public class GameEvent {
}
