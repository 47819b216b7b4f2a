package cache

import storage.SpUtils

/**
 * Data kept on the device between runs, by key.
 */
object CacheStorage {

    fun <T> getCache(key: String): T? = SpUtils.get<T>(key)

    fun saveCache(key: String, value: Any?) {
        SpUtils.put(key, value)
    }
}
