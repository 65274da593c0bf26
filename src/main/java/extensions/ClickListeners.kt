package extensions

import android.view.View
import app.ui.extensions.ThrottledClickListener

/** Taps closer together than this on one view are taken as one. */
private const val CLICK_INTERVAL_MILLIS = 300L

/** A click listener that runs [onClick] once for a burst of taps (see [ThrottledClickListener]). */
fun createClickListener(onClick: () -> Unit): View.OnClickListener =
    object : ThrottledClickListener(CLICK_INTERVAL_MILLIS) {
        override fun onThrottledClick(view: View?) = onClick()
    }
