/*
 * Restarts the app by starting its own launch activity. restartApp needs a callback registered
 * earlier through setFinishActivityListener: with one, it disconnects sockets, runs the callback
 * and relaunches; clearFinishListener removes it again. relaunchApp and the companion function
 * only build and start the launch intent, so they work without a callback.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.network4.ConnectionManager
import kotlin.system.exitProcess

class AppRestarter(
    private val context: Context,
    private val connectionManager: ConnectionManager
) {
    private var onFinishActivityListener: (() -> Unit)? = null

    fun setFinishActivityListener(onFinishActivityListener: () -> Unit) {
        this.onFinishActivityListener = onFinishActivityListener
    }

    fun clearFinishListener() {
        onFinishActivityListener = null
    }

    fun restartApp(url: Uri? = null) {
        // Without a listener to finish the current activity, the process is terminated instead.
        onFinishActivityListener?.run {
            connectionManager.disconnectSockets()
            invoke()
            // Both clear flags are off here, so only FLAG_ACTIVITY_NEW_TASK is set, unlike
            // relaunchApp's defaults of true.
            relaunchApp(isClearTask = false, isClearTop = false, url = url)
        } ?: exitProcess(0)
    }

    fun relaunchApp(
        isClearTask: Boolean = true,
        isClearTop: Boolean = true,
        url: Uri? = null
    ) {
        startLaunchActivity(
            context = context,
            isClearTask = isClearTask,
            isClearTop = isClearTop,
            url = url
        )
    }

    companion object {
        fun startLaunchActivity(
            context: Context,
            isClearTask: Boolean,
            isClearTop: Boolean,
            url: Uri? = null
        ) {
            // Throws IllegalArgumentException when the package declares no launch activity.
            val launchIntent = context.packageManager
                .getLaunchIntentForPackage(context.packageName)
                ?: throw IllegalArgumentException("Launch Intent not found")

            with(launchIntent) {
                // Assignment replaces any flags the launch intent already had. NEW_TASK is needed
                // because the context may not be an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (isClearTask) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                if (isClearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                url?.run {
                    data = this
                }
            }

            context.startActivity(launchIntent)
        }
    }
}
