/*
 * Holds banners in a min-priority queue whose head, the lowest priority value, is the visible
 * banner. It tells a single listener whenever that head changes.
 */
package BraneVo

import java.util.PriorityQueue
import java.util.Queue

class BannerQueue {
    private val queue: Queue<Banner> = PriorityQueue<Banner>(10) { p0, p1 -> p0.compareTo(p1) }
    private var listener: BannerListener? = null
    companion object {}

    fun enqueue(banner: Banner) {
        if (!queue.contains(banner)) {
            val headBefore = queue.peek()
            queue.offer(banner)
            // Offer only adds, so a changed head must be the new banner. The old head, if any, is
            // hidden first.
            if (headBefore != queue.peek()) {
                headBefore?.let {
                    listener?.onBannerHidden()
                }
                listener?.onBannerShown(banner)
            }
        }
    }

    fun setListener(manipulator: BannerListener) {
        listener = manipulator
    }

    fun remove(banner: Banner) {
        // Removing the visible head goes through showNext, so the listener hears the hide and the
        // next show.
        if (banner == queue.peek()) {
            showNext()
        } else {
            queue.remove(banner)
        }
    }

    fun showNext() {
        if (!queue.isEmpty()) {
            listener?.onBannerHidden()
            queue.poll()
            queue.peek()?.let {
                listener?.onBannerShown(it)
            }
        }
    }
}
