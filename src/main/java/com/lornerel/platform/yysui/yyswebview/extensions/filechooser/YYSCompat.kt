/*
 * Reads Serializable extras from an Intent or Bundle across API levels: from TIRAMISU it calls the
 * typed getter with Serializable as the class, below that the untyped getter, and then casts to T.
 * A null intent or bundle, or a missing key, gives null.
 */
package com.lornerel.platform.yysui.yyswebview.extensions.filechooser

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * 提供兼容方案
 *
 */
object YYSCompat {

    /**
     * 由于版本差异不能直接调用 intent.getSerializableExtra 方法，这里通过转换层操作
     */
    inline fun <reified T: Serializable> Intent.getSerializableExtraCompat(key: String): T? {
        // Because T is reified, the cast is checked, so a stored value of another type throws
        // ClassCastException.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializableExtra(key, Serializable::class.java)
        } else {
            getSerializableExtra(key)
        } as T?
    }

    inline fun <reified T: Serializable> getSerializableExtra(intent: Intent?, key: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(key, Serializable::class.java)
        } else {
            intent?.getSerializableExtra(key)
        }  as T?
    }

    inline fun <reified T: Serializable> getSerializableExtra(bundle: Bundle?, key: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable(key, Serializable::class.java)
        } else {
            bundle?.getSerializable(key)
        } as T?
    }
}
