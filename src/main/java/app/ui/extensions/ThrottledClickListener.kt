package app.ui.extensions

import android.os.SystemClock
import android.view.View
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

abstract class ThrottledClickListener(
    private val minimumIntervalMillis: Long
) : View.OnClickListener {

    /**
     * Keyed by view id, and entries are never removed. Rejected taps leave the time unchanged, so
     * the interval counts from the last accepted tap.
     */
    private val lastClickTimes = ConcurrentHashMap<Int, Long>()

    abstract fun onThrottledClick(view: View?)

    /* Clicks are tracked per view id, so taps on views with different ids are processed independently.
       A view tapped again within the minimum interval → second tap ignored.
       Views sharing the same id share the same throttle.
       Once more than the minimum interval has passed, the view can be clicked again. */
    override fun onClick(clickedView: View) {
        val id = clickedView.id
        val now = SystemClock.uptimeMillis()
        val last = lastClickTimes[id]
        // A gap equal to the interval is still rejected. With 300 ms, taps at 1000 and 1300 fire
        // once, and a tap at 1301 fires again.
        if (last == null || abs(now - last) > minimumIntervalMillis) {
            lastClickTimes[id] = now
            onThrottledClick(clickedView)
        }
    }
}
