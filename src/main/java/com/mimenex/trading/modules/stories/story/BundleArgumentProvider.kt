package com.mimenex.trading.modules.stories.story

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

// Reads a Long argument of the fragment; falls back to the default and fails when neither exists.
class BundleArgumentProvider(
    private val fragment: Fragment,
    private val key: String,
    private val default: Any?,
) : () -> Any {

    override fun invoke(): Any {
        val bundle: Bundle = fragment.requireArguments()
        // API 33 added the typed getSerializable. Older versions need the deprecated untyped call.
        val value = if (Build.VERSION.SDK_INT < 33) {
            @Suppress("DEPRECATION")
            bundle.getSerializable(key)
        } else {
            bundle.getSerializable(key, Serializable::class.java)
        }
        // A stored value that is not a Long throws ClassCastException rather than falling back to
        // the default.
        return value as Long? ?: default ?: error("Missing arg $key")
    }

}
