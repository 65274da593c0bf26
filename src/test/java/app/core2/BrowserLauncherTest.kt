/*
 * Calls the launchUrl extension on an ActivityResultLauncher with an intent-scheme URI and
 * inspects the single Intent handed to launch. The checks cover the Intent's data, its component
 * and its category.
 */
package app.core2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Opening a link given as an intent URI. */
@RunWith(AppHostRunner::class)
class BrowserLauncherTest {

    @Test
    fun theParsedIntentIsLaunchedAsABrowsableIntentWithoutAComponent() {
        val launched = mutableListOf<Intent>()
        // Records each launched Intent instead of starting an activity, so the test can inspect
        // it.
        val launcher = object : ActivityResultLauncher<Intent>() {
            override val contract = ActivityResultContracts.StartActivityForResult()
            override fun launch(input: Intent, options: ActivityOptionsCompat?) { launched += input }
            override fun unregister() = Unit
        }

        // The URI asks for an explicit component and https as its scheme.
        launcher.launchUrl("intent://example.com/page#Intent;scheme=https;component=com.example.app/.PageActivity;end")

        val intent = launched.single()
        // The intent: URI is rewritten to https with the same host and path.
        assertEquals("https://example.com/page", intent.dataString)
        // The component named in the URI is dropped, so the system chooses the handler.
        assertNull(intent.component)
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
    }
}
