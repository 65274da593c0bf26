package app.profile

import android.content.Context
import app.contextutil.ColorResolver

/*
 * Builds the app id parameter string with the install source
 */
class UnseenWhatsNewPostsUseCase(private val context: Context) {

    fun buildAppIdParams(): String {
        // An empty referrer source falls back to googlePlay.
        val source = ColorResolver.referrerTracker.getSource(context).ifEmpty {
            SOURCE_GOOGLE_PLAY
        }
        // Example: source googlePlay gives
        // app_id=com.example.trading,source=googlePlay,type=native.
        return sourceFormat.format("com.example.trading", source)
    }

    // companion

    companion object {
        private const val sourceFormat = "app_id=%s,source=%s,type=native"
        private const val SOURCE_GOOGLE_PLAY = "googlePlay"
    }
}

/** The App-Info header builder, under the name the auth module uses. */
typealias NativeSourceParams = UnseenWhatsNewPostsUseCase
