/*
 * Handles a deep link by asking the screen use case for a fragment screen, then replacing the
 * current sheet content with it. The link is offered only when the availability check passes for
 * the current user.
 */
package app.deeplink

import app.navigation.FragmentScreen
import app.sheet.SheetController
import app.signals.history.DorveMexScreenUseCase
import com.mimenex.trading.data.types.ParsedLink
import trading.signals.DorveMexAvailability

class DorveMexDeepLink(
    private val sheetController: SheetController,
    private val dorveMexScreenUseCase: DorveMexScreenUseCase,
    private val dorveMexAvailabilityUseCase: DorveMexAvailability
) : DeeplinkScenario {

    override suspend fun handle(parsedLink: ParsedLink) {
        val screen: FragmentScreen = dorveMexScreenUseCase.screen()
        sheetController.replaceScreen(screen)
    }

    override suspend fun isAvailable(): Boolean = dorveMexAvailabilityUseCase.isFttAvailableForUser()
}
