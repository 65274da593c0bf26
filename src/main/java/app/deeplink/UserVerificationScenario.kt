package app.deeplink

import app.navigation.Navigation.TabType
import app.tabs.TabNavigationController
import app.verification.VerificationFragmentProvider
import app.verification.VerificationStatusChecker
import com.mimenex.trading.data.types.ParsedLink
import kotlinx.coroutines.flow.first

class UserVerificationScenario(
    private val userVerificationAvailabilityUseCase: VerificationStatusChecker,
    private val tabNavigationController: TabNavigationController
) : DeeplinkScenario {

    /**
     * Link parameters are ignored; a new verification provider is shown on the account tab.
     */
    override suspend fun handle(parsedLink: ParsedLink): Unit =
        tabNavigationController.showScreen(VerificationFragmentProvider(), TabType.ACCOUNT)

    /**
     * Suspends until verification is visible: it is not while the status is still unknown, as
     * after a link that starts the app.
     */
    override suspend fun isAvailable(): Boolean =
        userVerificationAvailabilityUseCase.observeVisibility().first { it }
}
