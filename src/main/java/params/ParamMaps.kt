package params

import collection.ParamMap

fun <K, V> paramMapOf(vararg pairs: Pair<K, V>): ParamMap<K, V> {
    val map = ParamMap<K, V>(pairs.size)
    for ((key, value) in pairs) {
        map[key] = value
    }
    return map
}
