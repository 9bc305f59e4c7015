// Stand-in for the XPand ad SDK (com.ixtario.ad): an image of an ad ("image", "icon", "image1"...).
package com.ixtario.ad.core;

public class MaterialUrl {
    public String name;
    public String url;
}
