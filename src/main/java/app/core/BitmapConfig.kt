package app.core

import android.graphics.Bitmap

/** The bitmap's config, or ARGB_8888 when it has none (hardware or unknown formats report null). */
val Bitmap.safeConfig: Bitmap.Config
    get() = config ?: Bitmap.Config.ARGB_8888
