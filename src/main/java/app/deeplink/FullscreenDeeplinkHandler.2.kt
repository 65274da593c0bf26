package app.deeplink

import app.auth.flow.SignInScreen
import app.fullscreen.NavigationController
import com.mimenex.trading.data.types.ParsedLink

internal class FullscreenDeeplinkHandler(
    private val fullscreenController: NavigationController,
) : DeeplinkHandler {
    /**
     * Ignores the link contents and always pushes the sign-in screen, tagged with reason
     * "deeplink".
     */
    override suspend fun handle(parsedLink: ParsedLink) {
        fullscreenController.pushScreen(SignInScreen(reason = "deeplink"))
    }

    override suspend fun isAvailable(): Boolean {
        return true
    }

    companion object Default
}
