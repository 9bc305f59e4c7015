// Stand-in for OkGo 3.x com.lzy.okgo.cache.CacheMode (the modes the project names).
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only; nothing is stored. */
    NO_CACHE,
    /** Network first; each good reply is stored under the cache key and read back when the request fails. */
    REQUEST_FAILED_READ_CACHE
}
