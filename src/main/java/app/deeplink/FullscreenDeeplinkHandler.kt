package app.deeplink

import app.auth.flow.SignUpScreen
import app.fullscreen.NavigationController
import com.mimenex.trading.data.types.ParsedLink

class FullscreenDeeplinkHandler(
  private val fullscreenController: NavigationController
) : DeeplinkHandler {

  override suspend fun isAvailable(): Boolean = true

  override suspend fun handle(parsedLink: ParsedLink) {
    // Always opens sign-up, whatever the link holds; the source marks where it came from.
    fullscreenController.pushScreen(SignUpScreen(source = DEEPLINK_SOURCE))
  }

  companion object {
    private const val DEEPLINK_SOURCE = "deeplink"
  }
}
