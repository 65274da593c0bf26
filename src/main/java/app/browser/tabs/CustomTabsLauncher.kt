/*
 * Opens web links in a custom tab, either full-screen or as a bottom sheet, and falls back to the
 * context's plain link opener when that isn't possible. bindService must run first so that the
 * connection callback can store a client. Until then, or after a disconnect, every launch goes to
 * the fallback. Each launch starts a new session, warms up the client and asks for relationship
 * validation. The session's callback then builds and launches the tab with the shared toolbar
 * colors and the caller's headers.
 */
package app.browser.tabs

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import app.activity.ActivityTracker
import app.bundleutil.toBundle
import app.contextutil.getColor
import app.contextutil.openUriLink
import com.mimenex.trading.R
import kotlin.math.roundToInt

/**
 * The tracker supplies the resumed activity that a tab must be launched from.
 */
class CustomTabsLauncher(
    private val context: Context,
    private val displayMetrics: DisplayMetrics,
    private val resumedActivityProvider: ActivityTracker
) {

    companion object

    /**
     * Written only by the connection callback; null means no service is connected.
     */
    private var client: CustomTabsClient? = null

    private val connectionCallback = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(
            name: ComponentName,
            client: CustomTabsClient
        ) {
            this@CustomTabsLauncher.client = client
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            client = null
        }
    }

    /**
     * Built once at construction, so the toolbar color is read from the context's resources at
     * that time.
     */
    private val customTabsIntent: CustomTabColorSchemeParams =
        CustomTabColorSchemeParams.Builder()
            .setToolbarColor(getColor(context, R.color.backgroundSurface))
            .build()

    fun bindService() {
        CustomTabsClient.bindCustomTabsService(
            context.applicationContext,
            "com.android.chrome",
            connectionCallback
        )
    }

    fun openUri(uri: Uri, headers: Map<String, String> = emptyMap()) =
        launchUrl(uri, headers, false)

    fun openUrl(url: String, headers: Map<String, String> = emptyMap()) =
        openUri(Uri.parse(url), headers)

    fun openBottomSheetUrl(url: String, headers: Map<String, String> = emptyMap()) =
        openBottomSheet(Uri.parse(url), headers)

    fun openBottomSheet(uri: Uri, headers: Map<String, String> = emptyMap()) =
        launchUrl(uri, headers, true)

    /**
     * Uses 90 percent of the screen height, rounded to the nearest pixel; for example, a
     * 2400-pixel-high display gives 2160.
     */
    private fun getBottomSheetHeight(): Int =
        (displayMetrics.heightPixels * 0.9).roundToInt()

    private fun launchUrl(uri: Uri, headers: Map<String, String>, isBottomSheet: Boolean) {
        val activity = resumedActivityProvider.currentActivity
        // Read once into a local so that the null check below covers the same value that is passed
        // on.
        val autClient = client

        if (activity == null || autClient == null) {
            context.openUriLink(uri)
            return
        }

        launchCustomTab(autClient, uri, activity, headers, isBottomSheet)
    }

    private fun launchCustomTab(
        client: CustomTabsClient,
        uri: Uri,
        activity: Activity,
        headers: Map<String, String>,
        isBottomSheet: Boolean
    ) {
        // Declared before newSession so the callback can hand the session to the intent builder;
        // it is assigned only once newSession returns.
        var session: CustomTabsSession? = null

        // The tab is launched once the relationship validation has answered
        session = client.newSession(
            object : CustomTabsCallback() {
                override fun onRelationshipValidationResult(
                    relation: Int,
                    requestedOrigin: Uri,
                    result: Boolean,
                    extras: Bundle?
                ) {
                    val builder = CustomTabsIntent.Builder(session)
                        .setShowTitle(true)
                        .setDefaultColorSchemeParams(customTabsIntent)

                    if (isBottomSheet) {
                        // 2: fixed activity height
                        builder.setInitialActivityHeightPx(
                            getBottomSheetHeight(),
                            2
                        )
                    }

                    val tab = builder.build()

                    // The headers are added as a bundle to the built intent, so they travel with
                    // the launch.
                    tab.intent.putExtra(
                        "com.android.browser.headers",
                        headers.toBundle()
                    )

                    tab.launchUrl(activity, uri)
                }
            }
        )

        // When no session could be created, the link opens through the fallback and no validation
        // is requested.
        if (session == null) {
            context.openUriLink(uri)
            return
        }

        // Warm-up is requested before validation so the browser can start ahead of the launch.
        client.warmup(0)
        // 1: use the url as origin
        if (!session.validateRelationship(
                1,
                uri,
                null
            )
        ) {
            // If the validation request is not accepted, the link opens through the fallback
            // instead.
            context.openUriLink(uri)
        }
    }
}
