// Replacement for the unavailable com.zwy utility library (OkGo HTTP part): cache modes of a request.
package com.zwy.okgo.cache;

public enum CacheMode {
    /** Plain request, nothing cached. */
    NO_CACHE,
    /** Request; when it fails, deliver the last good result of the same url+params through onCacheSuccess. */
    REQUEST_FAILED_READ_CACHE
}
