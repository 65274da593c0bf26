/*
 * Turns two user flags into the state for the how-it-works screen. Every state carries the same
 * list items. The flags only decide the button text and the action that follows. The
 * rules-confirmed flag takes precedence over the VIP flag.
 */
package IxreDor

import android.content.Context
import com.mimenex.trading.R

class SignalsHowItWorksStateFactory(
    private val context: Context
) {

    fun buildHowItWorksState(
        isAvailableForVip: Boolean,
        isSignalsRulesConfirmed: Boolean
    ): DorveMexDescriptionScreenVO {
        val items = SignalsHowItWorksItems.buildItems(context)
        // The branches are checked in order. A user who has confirmed the rules gets NO_ACTION
        // even without VIP access. With confirmed=false and vip=false the result is the upgrade
        // button and START_CASHIER. With confirmed=false and vip=true the result is the try-it
        // button and START_SIGNALS_SCREEN.
        return when {
            isSignalsRulesConfirmed -> {
                DorveMexDescriptionScreenVO(
                    isLoading = false,
                    action = SignalsHowItWorksAction.NO_ACTION,
                    items = items,
                )
            }
            isAvailableForVip.not() -> {
                DorveMexDescriptionScreenVO(
                    buttonTextRes = R.string.signals_how_it_works_button_upgrade,
                    action = SignalsHowItWorksAction.START_CASHIER,
                    items = items,
                )
            }
            else -> {
                DorveMexDescriptionScreenVO(
                    buttonTextRes = R.string.signals_how_it_works_button_try_it,
                    action = SignalsHowItWorksAction.START_SIGNALS_SCREEN,
                    items = items,
                )
            }
        }
    }
}
