/*
 * Builds two IxdaRexViewModel instances through the factory in the component's assisted factory
 * map and sends each the Action intent. With OPEN_CASHIER, an activity must start whose
 * CashierOpeningArguments carry the payment action and source. With OPEN_PAYMENT_METHODS, the
 * model must only emit OpenPaymentMethods as a side effect. Before that, the test runs remote
 * config and cookie setup, saves a token and stores a profile, polling for each; an unconfined
 * scope runs these launches and is cancelled at the end.
 */
package com.mimenex.trading.modules.cyraZo.info

import app.cashier.CashierOpeningArguments
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.viewModelFactoryHolder
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import presentation.IncreasedProfitInfoEffect
import presentation.IncreasedProfitInfoIntent
import com.mimenex.trading.ServerRule

/**
 * The increased-profit info screen's view model (from the app's assisted factory): its button opens the
 * cashier for a deposit when the screen was opened to deposit, and the payment methods when opened from the cashier.
 */
@RunWith(AppHostRunner::class)
class IxdaRexViewModelTest {

    /**
     * Polls for up to 10 seconds, then asserts, naming the step that failed.
     */
    private fun waitFor(what: String = "condition", condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun theButtonDepositsThroughTheCashierOrOpensThePaymentMethods() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val app = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            // signed in, after the splash's setup of the remote config and the server's services
            val setup = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            waitFor("setup") { setup.isCompleted }
            root.tokenManager.saveToken("session-token")
            val passport = PassportProfile(
                id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = null, registeredAt = Date(0),
                email = "ada@example.com", isEmailVerified = true, phone = null, isPhoneVerified = false, isDocsVerified = null,
                isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
            )
            scope.launch { root.userProfileManager.updateProfiles(passport, MonolithProfile("USD", "free", 0, "TR", "Turkey", false)) }
            // Waits until the profile update has landed before any view model is created.
            waitFor("profile") { root.userProfileManager.getPassportProfile() == passport }
            // getValue throws if no factory is registered for this class; the cast gives the
            // screen's own factory type.
            val factory = root.viewModelFactoryHolder.assistedFactoryMap.getValue(IxdaRexViewModel.Factory::class.java)
                as IxdaRexViewModel.Factory

            factory.create(IxdaRexScreen.ActionType.OPEN_CASHIER, "dashboard").onIntent(IncreasedProfitInfoIntent.Action)
            var cashier: android.content.Intent? = null
            // nextStartedActivity consumes the intent, so the first non-null one is kept in
            // cashier instead of being lost on the next poll.
            waitFor { cashier = cashier ?: shadowOf(app).nextStartedActivity; cashier != null }
            @Suppress("DEPRECATION")
            val arguments = cashier!!.getSerializableExtra("arguments") as CashierOpeningArguments
            assertEquals("payment_action", arguments.action)
            assertEquals("increase_profit_info_screen", arguments.openFrom)

            val fromCashier = factory.create(IxdaRexScreen.ActionType.OPEN_PAYMENT_METHODS, "cashier")
            val effects = mutableListOf<IncreasedProfitInfoEffect>()
            // Started before the intent is sent, so the effect it produces is collected.
            scope.launch { fromCashier.container.sideEffectFlow.collect { effects += it } }
            fromCashier.onIntent(IncreasedProfitInfoIntent.Action)
            waitFor { effects == listOf(IncreasedProfitInfoEffect.OpenPaymentMethods) }
            // null here means the payment-methods path started no activity, since the cashier
            // intent was already consumed above.
            assertEquals(null, shadowOf(app).nextStartedActivity)
        } finally {
            scope.cancel()
        }
    }
}
