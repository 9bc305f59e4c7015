// Stand-in for the Tencent GDT ad SDK (com.qq.e): the data bound to a template ad.
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    String getDesc();

    int getAdPatternType();

    boolean equalsAdData(AdData other);
}
