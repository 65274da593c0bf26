package app.core2

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import reporting.ErrorReporter

/**
 * The parsed intent may not name a component or selector, and is limited to browsable activities.
 */
private fun parseIntent(url: String): Intent {
    return Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
        component = null
        selector = null
    }
}

fun AppCompatActivity.registerLauncher(
    callback: ActivityResultCallback<ActivityResult>,
): ActivityResultLauncher<IntentSenderRequest> {
    return this.registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        callback,
    )
}

/**
 * Launches the first candidate intent for [url] that starts: the parsed intent, a store page
 * for its package, its browser fallback URL and a plain view intent, in this order.
 */
@Throws(NoActivityException::class)
fun ActivityResultLauncher<Intent>.launchUrl(url: String) {
    val parsedIntent = parseIntent(url)
    listOfNotNull(
        parsedIntent,
        createMarketIntent(parsedIntent),
        getFallbackIntent(parsedIntent),
        createViewIntent(url),
    ).forEach { intent ->
        try {
            launch(intent)
            return
        } catch (exception: Exception) {
            ErrorReporter.report(exception)
        }
    }
    throw NoActivityException(url)
}

private fun getFallbackIntent(intent: Intent): Intent? {
    val fallbackUrl: String? = intent.getStringExtra("browser_fallback_url")
    return if (fallbackUrl != null) {
        Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl))
    } else {
        null
    }
}

private fun createViewIntent(url: String): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(url))
}

private fun createMarketIntent(originalIntent: Intent): Intent? {
    return originalIntent.`package`?.let { packageName ->
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(String.format("market://details?id=%s", packageName))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
