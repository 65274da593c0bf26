package TaskQueue

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread through one handler of the main looper.
 */
object MainThreadDispatcher {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        handler.post(task)
    }

    @JvmStatic
    fun postDelayed(delayMillis: Long, task: Runnable) {
        handler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        handler.removeCallbacks(task)
    }

    /** Runs [task] at once when called on the main thread, else posts it there. */
    @JvmStatic
    fun schedule(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
    }

    /** Same as [schedule]: at once on the main thread, else posted there. */
    @JvmStatic
    fun runOnMainThread(task: Runnable) = schedule(task)

    /** Same as [schedule], under the name the chart animators call. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) = schedule(task)

    /** Same as [post]: always posted to the main thread, even from it. */
    @JvmStatic
    fun postToUiThread(task: Runnable) = post(task)

    /** Same as [postDelayed], delay first. */
    @JvmStatic
    fun runOnMainThreadDelayed(delayMillis: Long, task: Runnable) = postDelayed(delayMillis, task)
}

/** Posts [task] to the main thread, to run after [delayMillis] (none by default). */
fun postDelayed(delayMillis: Long = 0L, task: Runnable) = MainThreadDispatcher.postDelayed(delayMillis, task)
