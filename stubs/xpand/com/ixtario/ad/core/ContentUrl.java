// Stand-in for the XPand ad SDK (com.ixtario.ad): a text of an ad ("title", "description", ...).
package com.ixtario.ad.core;

public class ContentUrl {
    public String name;
    public String text;
}
