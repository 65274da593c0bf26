package app.redirect

import android.content.Context
import android.content.Intent
import android.net.Uri

import app.core2.BuildInfo

import com.mimenex.trading.data.types.BundleData

import app.contextutil.startActivitySafely

import reporting.ErrorReporter

abstract class BaseRedirect(private val context: Context, protected val bundleData: BundleData) :

    ReviewerModeGate {

    /**
     * All three flags are computed once, when the redirect is constructed. Only this flag checks
     * build. With version 10, minBuild 8 and build 12, an update is required but not blocked.
     */
    private val updateRequired: Boolean =
        BuildInfo.getPlayServicesVersion() < bundleData.build ||
                BuildInfo.getPlayServicesVersion() < bundleData.minBuild ||
                BuildInfo.getPlayServicesVersion() in bundleData.defectiveBuild ||
                BuildInfo.getSdkInt() < bundleData.minSdk

    private val updateBlocked: Boolean =
        BuildInfo.getPlayServicesVersion() < bundleData.minBuild ||
                BuildInfo.getPlayServicesVersion() in bundleData.defectiveBuild ||
                BuildInfo.getSdkInt() < bundleData.minSdk

    private val sdkUnsupported: Boolean =
        BuildInfo.getSdkInt() < bundleData.minSdk

    /**
     * Update required
     */
    override fun isReviewerModeEnabled(): Boolean = updateRequired

    /**
     * Start target
     */
    override fun start() {
        // A null intent launches nothing and is only reported to ErrorReporter.
        createIntent()?.let {
            context.startActivitySafely(it)
        } ?: run {
            ErrorReporter.log(UpdateFailedException())
        }
    }

    /**
     * Update blocked
     */
    override val isNotReviewerMode: Boolean
        get() = updateBlocked

    /**
     * Sdk not supported
     */
    override val isReviewer: Boolean
        get() = sdkUnsupported

    /**
     * Create intent
     */
    protected abstract fun createIntent(): Intent?

    /**
     * Create view intent
     */
    protected fun createViewIntent(url: String): Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        ).apply {
            // NEW_TASK is needed because the context passed in may not be an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }


    /**
     * Exception
     */
    private class UpdateFailedException : Throwable("Update failed: Intent must not be null.")
}
