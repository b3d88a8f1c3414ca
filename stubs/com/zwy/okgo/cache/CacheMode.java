// Stand-in for the unavailable com.zwy utility library (OkGo HTTP part): cache modes of a request.
package com.zwy.okgo.cache;

public enum CacheMode {
    /** Plain request, nothing cached. */
    DEFAULT,
    NO_CACHE,
    /** Request; when it fails, deliver the last good result of the same url+params through onCacheSuccess. */
    REQUEST_FAILED_READ_CACHE,
    /** Deliver the cached result if there is one, else request. */
    IF_NONE_CACHE_REQUEST,
    /** Deliver the cached result if there is one, then request as well. */
    FIRST_CACHE_THEN_REQUEST
}
