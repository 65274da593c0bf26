/*
 * Gates and shows the welcome deposit proposal. canShowWelcome and showWelcomeSheet are
 * independent: showing neither re-checks the gate nor records a show time. Callers therefore call
 * canShowWelcome first and limit repeats themselves.
 */
package app.deposit.sheet

import app.trading.screens.DepositProposalScreen
import app.sheet.SheetController
import app.payments2.PaymentAvailability
import app.session.UserSessionUseCase

/**
 * Shows the welcome deposit proposal bottom sheet for new users.
 *
 * Gated by [DepositProposalAvailability], an authorized user session
 * and payment availability.
 */
class WelcomeDepositSheetController(
    private val sheetController: SheetController,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val depositProposalMapper: DepositSheetFactory,
    private val userSessionUseCase: UserSessionUseCase,
    private val welcomeDepositProposalAvailabilityConfig: DepositProposalAvailability
) {

    fun canShowWelcome(): Boolean {
        // Config availability is checked first, and the session and payment checks run only if it
        // passes.
        return welcomeDepositProposalAvailabilityConfig.isDepositProposalAvailable() &&
            userSessionUseCase.isAuthorized() &&
            paymentsAvailabilityUseCase.isAvailable
    }

    fun showWelcomeSheet() {
        // Opens the sheet with showScreen, whereas DepositProposalManager uses replaceScreen.
        sheetController.showScreen(
            DepositProposalScreen(depositProposalMapper.createWelcomeSheet())
        )
    }
}
