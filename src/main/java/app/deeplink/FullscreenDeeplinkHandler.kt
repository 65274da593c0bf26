/*
 * Two handlers that ignore the parsed link and always report themselves available. Each pushes an
 * auth screen onto the fullscreen navigation stack, marked as opened from a deeplink: one opens
 * sign-up, the other sign-in.
 */
package app.deeplink

import app.auth.flow.SignInScreen
import app.auth.flow.SignUpScreen
import app.fullscreen.NavigationController
import com.mimenex.trading.data.types.ParsedLink

class FullscreenDeeplinkHandler(
  private val fullscreenController: NavigationController
) : DeeplinkHandler {

  override suspend fun isAvailable(): Boolean = true

  override suspend fun handle(parsedLink: ParsedLink) {
    fullscreenController.pushScreen(SignUpScreen(openedFrom = DEEPLINK_SOURCE))
  }

  companion object {
    private const val DEEPLINK_SOURCE = "deeplink"
  }
}

/**
 * Differs from the handler above only in pushing the sign-in screen instead of the sign-up screen.
 */
internal class FullscreenPagedDeeplinkHandler(
    private val fullscreenController: NavigationController,
) : DeeplinkHandler {
    override suspend fun handle(parsedLink: ParsedLink) {
        fullscreenController.pushScreen(SignInScreen(openedFrom = "deeplink"))
    }

    override suspend fun isAvailable(): Boolean {
        return true
    }

    companion object Default
}
