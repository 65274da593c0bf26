/*
 * Tracks whether a get-started session is active and tells a SimpleCallback about each change:
 * start logs a session-start analytics event and calls onSuccess, and stop calls onDone.
 */
package app.auth.popup

import com.mimenex.trading.common.analitycs.AppAnalytics

class GetStartedController(
    private val appAnalytics: AppAnalytics
) {
    private var getStarted: Boolean = false
    private var listener: SimpleCallback? = null

    fun getStarted() = getStarted

    fun stop() {
        if (getStarted) {
            // With no listener set, stop does nothing and the flag stays true.
            listener?.apply {
                onDone()
                getStarted = false
            }
        }
    }

    fun start() {
        if (!getStarted) {
            // With no listener set, nothing is tracked and the flag stays false, so a later start
            // still fires.
            listener?.apply {
                appAnalytics.trackAppSessionStart()
                onSuccess()
                getStarted = true
            }
        }
    }

    fun setListener(listener: SimpleCallback?) {
        this.listener = listener
    }
}
