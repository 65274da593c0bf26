package com.mimenex.trading.helpers

import android.text.TextPaint
import android.text.style.URLSpan

/** A link span drawn without the underline. */
open class URLSpanNoUnderline(url: String?) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
