// Stand-in for the Tencent GDT ad SDK (com.qq.e): a self-rendered native ad (the project only
// declares a field of this type).
package com.qq.e.ads.nativ;

public interface NativeADDataRef {
}
