/*
 * Builds the ordered list of perk rows that a status screen shows for one account status, as
 * FeatureInfo items holding resource or literal text. The public perksForStatus picks one of five
 * private tier builders. Each builder combines the shared row factories with tier-specific
 * literals and the three labels resolved from the Context at construction. Only the gold, VIP and
 * premium builders read the optional cashback percentages. A null value there shows up as a dash
 * rather than failing. Every tier ends with the same ten Advantage rows in the same order,
 * differing only in their flags.
 */
package app.profile.status2

import android.content.Context
import app.contextutil.getQuantityTextWithArgs
import app.text.styling.resSource
import app.text.styling.resWithArgs
import app.text.styling.stringSource
import app.ui.statusinfo.FeatureInfo
import com.mimenex.trading.R
import com.mimenex.trading.data.types.cashback.CashbackPercentages
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.isFree
import com.mimenex.trading.data.types.status.isGold
import com.mimenex.trading.data.types.status.isPremium
import com.mimenex.trading.data.types.status.isStandard
import com.mimenex.trading.data.types.status.isVip

/**
 * Both names refer to the same class, so callers written against either one construct and call the
 * same mapper.
 */
typealias StatusInfoMapper = StatusPerks

/**
 * The Context is used only in the field initializers, so it is not kept. The labels are resolved
 * once per instance and reused by every call to perksForStatus.
 */
class StatusPerks(
    context: Context,
) {
    /**
     * The quantity 3 selects the plural form and "3" is the text placed into it. Only the standard
     * tier's withdrawal row uses this label.
     */
    private val daysLabel = context.getQuantityTextWithArgs(R.plurals.days, 3, "3")
    /**
     * Here the quantity and the argument are both the Int 24. Only the gold tier's withdrawal row
     * uses this label.
     */
    private val hoursLabel = context.getQuantityTextWithArgs(R.plurals.hours_placeholder, 24, 24)
    /**
     * Same plural resource as hoursLabel with 4 hours. Both the VIP and premium withdrawal rows
     * share this label.
     */
    private val withdrawHoursLabel = context.getQuantityTextWithArgs(R.plurals.hours_placeholder, 4, 4)

    /**
     * The title shows the given text verbatim, so callers must append the percent sign themselves.
     * For example, a gold value of 5 becomes "5%", and a missing value becomes "—%". Unlike the
     * profitability row, it carries an analytics key and a description title and text.
     */
    private fun buildCashbackItem(percent: String) = FeatureInfo.Important(
        iconRes = R.drawable.ic_refresh,
        analyticsInfo = "cashback",
        title = percent.stringSource(),
        text = R.string.status_cashback.resSource(),
        descriptionTitle = R.string.cashback.resSource(),
        descriptionText = R.string.status_cashback_info.resSource(),
    )

    /**
     * The percent is substituted into a placeholder string instead of being shown raw. The row has
     * no analytics key and no description fields, so it offers no detail text.
     */
    private fun buildProfitabilityItem(percent: String) = FeatureInfo.Important(
        iconRes = R.drawable.ic_chevron_up,
        analyticsInfo = null,
        title = R.string.status_profitability_title_ph.resWithArgs(percent),
        text = R.string.status_profitability_text.resSource(),
    )

    /**
     * The count is shown as given, such as "100+". The asset count rises by tier, from 100+ for
     * free to 140+ for VIP and premium.
     */
    private fun buildAssetsItem(count: String) = FeatureInfo.Important(
        iconRes = R.drawable.ic_assets,
        analyticsInfo = "assets",
        title = count.stringSource(),
        text = R.string.status_assets.resSource(),
        descriptionTitle = R.string.assets.resSource(),
        descriptionText = R.string.assets_info.resSource(),
    )

    /**
     * Free is the only tier that opens with a demo-trades row instead of a profitability row. Its
     * withdrawal, invite and deposit-bonus values are plain dashes, and all ten advantages are
     * false.
     */
    private fun freePerks(): List<FeatureInfo> {
        // The same value feeds both the title and the description placeholders, so the two texts
        // cannot disagree about the trial length.
        val trialDays = 30
        val demoTrades = FeatureInfo.Important(
            iconRes = R.drawable.ic_education,
            analyticsInfo = "demo_account",
            title = R.string.status_demo_trades_title_ph.resWithArgs(trialDays),
            text = R.string.status_demo_trades_text.resSource(),
            descriptionTitle = R.string.demo_account.resSource(),
            descriptionText = R.string.status_demo_trades_info_ph.resWithArgs(trialDays),
        )

        // The Advantage block lists the same ten rows in the same order as the other four
        // builders. A new advantage has to be added to all five lists to keep tiers comparable.
        return listOf(
            demoTrades,
            buildAssetsItem("100+"),
            FeatureInfo.Common(R.string.withdrawals.resSource(), "—".stringSource()),
            FeatureInfo.Common(R.string.if_button_invite.resSource(), "—".stringSource()),
            FeatureInfo.Common(R.string.deposit_bonuses.resSource(), "—".stringSource()),
            // Advantages
            FeatureInfo.Advantage(R.string.status_advanced_payment.resSource(), false),
            FeatureInfo.Advantage(R.string.status_rft.resSource(), false),
            FeatureInfo.Advantage(R.string.status_tournaments.resSource(), false),
            FeatureInfo.Advantage(R.string.personal_manager.resSource(), false),
            FeatureInfo.Advantage(R.string.status_insurance.resSource(), false),
            FeatureInfo.Advantage(R.string.signals_main_title.resSource(), false),
            FeatureInfo.Advantage(R.string.status_crypto_calendar.resSource(), false),
            FeatureInfo.Advantage(R.string.status_cashback_plus.resSource(), false),
            FeatureInfo.Advantage(R.string.statuses_title_high_priority_service.resSource(), false),
            FeatureInfo.Advantage(R.string.status_deposit_insurance_title.resSource(), false),
        )
    }

    /**
     * Standard has no cashback row, and its withdrawal value is the days label. The invite and
     * deposit-bonus values reuse the profitability placeholder string with "$50" and "100%". All
     * ten advantages are still false.
     */
    private fun standardPerks(): List<FeatureInfo> {
        return listOf(
            buildProfitabilityItem("85%"),
            buildAssetsItem("120+"),
            FeatureInfo.Common(R.string.withdrawals.resSource(), daysLabel.stringSource()),
            FeatureInfo.Common(R.string.if_button_invite.resSource(), R.string.status_profitability_title_ph.resWithArgs("$50")),
            FeatureInfo.Common(R.string.deposit_bonuses.resSource(), R.string.status_profitability_title_ph.resWithArgs("100%")),
            // Advantages
            FeatureInfo.Advantage(R.string.status_advanced_payment.resSource(), false),
            FeatureInfo.Advantage(R.string.status_rft.resSource(), false),
            FeatureInfo.Advantage(R.string.status_tournaments.resSource(), false),
            FeatureInfo.Advantage(R.string.personal_manager.resSource(), false),
            FeatureInfo.Advantage(R.string.status_insurance.resSource(), false),
            FeatureInfo.Advantage(R.string.signals_main_title.resSource(), false),
            FeatureInfo.Advantage(R.string.status_crypto_calendar.resSource(), false),
            FeatureInfo.Advantage(R.string.status_cashback_plus.resSource(), false),
            FeatureInfo.Advantage(R.string.statuses_title_high_priority_service.resSource(), false),
            FeatureInfo.Advantage(R.string.status_deposit_insurance_title.resSource(), false),
        )
    }

    /**
     * Gold is the first tier with a cashback row, which reads the gold field. Only the first
     * advantage is true. The withdrawal time comes from hoursLabel.
     */
    private fun goldPerks(cashbackPercentages: CashbackPercentages?): List<FeatureInfo> {
        return listOf(
            buildProfitabilityItem("90%"),
            buildAssetsItem("130+"),
            buildCashbackItem((cashbackPercentages?.gold?.toString() ?: "—") + "%"),
            FeatureInfo.Common(R.string.withdrawals.resSource(), hoursLabel.stringSource()),
            FeatureInfo.Common(R.string.if_button_invite.resSource(), R.string.status_profitability_title_ph.resWithArgs("$50")),
            FeatureInfo.Common(R.string.deposit_bonuses.resSource(), R.string.status_profitability_title_ph.resWithArgs("150%")),
            // Advantages
            FeatureInfo.Advantage(R.string.status_advanced_payment.resSource(), true),
            FeatureInfo.Advantage(R.string.status_rft.resSource(), false),
            FeatureInfo.Advantage(R.string.status_tournaments.resSource(), false),
            FeatureInfo.Advantage(R.string.personal_manager.resSource(), false),
            FeatureInfo.Advantage(R.string.status_insurance.resSource(), false),
            FeatureInfo.Advantage(R.string.signals_main_title.resSource(), false),
            FeatureInfo.Advantage(R.string.status_crypto_calendar.resSource(), false),
            FeatureInfo.Advantage(R.string.status_cashback_plus.resSource(), false),
            FeatureInfo.Advantage(R.string.statuses_title_high_priority_service.resSource(), false),
            FeatureInfo.Advantage(R.string.status_deposit_insurance_title.resSource(), false),
        )
    }

    /**
     * VIP opens with a TopFeatures group of two Important rows that have no analytics key or
     * description. The first seven advantages are true and the last three are false. The cashback
     * row reads the vip field.
     */
    private fun vipPerks(cashbackPercentages: CashbackPercentages?): List<FeatureInfo> {
        return listOf(
            FeatureInfo.TopFeatures(
                listOf(
                    FeatureInfo.Important(
                        iconRes = R.drawable.ic_gauge,
                        title = R.string.status_top_features_withdraw_title.resSource(),
                        text = R.string.status_top_features_withdraw_text.resSource(),
                    ),
                    FeatureInfo.Important(
                        iconRes = R.drawable.ic_check_shield,
                        title = R.string.free_deals.resSource(),
                        text = R.string.statuses_text_zero_risk.resSource(),
                    ),
                )
            ),
            buildProfitabilityItem("90%"),
            buildAssetsItem("140+"),
            buildCashbackItem((cashbackPercentages?.vip?.toString() ?: "—") + "%"),
            FeatureInfo.Common(R.string.withdrawals.resSource(), withdrawHoursLabel.stringSource()),
            FeatureInfo.Common(R.string.if_button_invite.resSource(), R.string.status_profitability_title_ph.resWithArgs("$850")),
            FeatureInfo.Common(R.string.deposit_bonuses.resSource(), R.string.status_profitability_title_ph.resWithArgs("200%")),
            // Advantages
            FeatureInfo.Advantage(R.string.status_advanced_payment.resSource(), true),
            FeatureInfo.Advantage(R.string.status_rft.resSource(), true),
            FeatureInfo.Advantage(R.string.status_tournaments.resSource(), true),
            FeatureInfo.Advantage(R.string.personal_manager.resSource(), true),
            FeatureInfo.Advantage(R.string.status_insurance.resSource(), true),
            FeatureInfo.Advantage(R.string.signals_main_title.resSource(), true),
            FeatureInfo.Advantage(R.string.status_crypto_calendar.resSource(), true),
            FeatureInfo.Advantage(R.string.status_cashback_plus.resSource(), false),
            FeatureInfo.Advantage(R.string.statuses_title_high_priority_service.resSource(), false),
            FeatureInfo.Advantage(R.string.status_deposit_insurance_title.resSource(), false),
        )
    }

    /**
     * Premium has its own TopFeatures pair, a 300% deposit bonus, and all ten advantages set to
     * true. It shares its asset count, withdrawal label and invite amount with VIP.
     */
    private fun premiumPerks(cashbackPercentages: CashbackPercentages?): List<FeatureInfo> {
        return listOf(
            FeatureInfo.TopFeatures(
                listOf(
                    FeatureInfo.Important(
                        iconRes = R.drawable.ic_plus,
                        title = R.string.statuses_title_cashback_plus.resSource(),
                        text = R.string.statuses_text_cashback_plus.resSource(),
                    ),
                    FeatureInfo.Important(
                        iconRes = R.drawable.ic_safe_money,
                        title = R.string.status_deposit_insurance_title.resSource(),
                        text = R.string.status_deposit_insurance_text.resSource(),
                    ),
                )
            ),
            buildProfitabilityItem("90%"),
            buildAssetsItem("140+"),
            buildCashbackItem((cashbackPercentages?.premium?.toString() ?: "—") + "%"),
            FeatureInfo.Common(R.string.withdrawals.resSource(), withdrawHoursLabel.stringSource()),
            FeatureInfo.Common(R.string.if_button_invite.resSource(), R.string.status_profitability_title_ph.resWithArgs("$850")),
            FeatureInfo.Common(R.string.deposit_bonuses.resSource(), R.string.status_profitability_title_ph.resWithArgs("300%")),
            // Advantages
            FeatureInfo.Advantage(R.string.status_advanced_payment.resSource(), true),
            FeatureInfo.Advantage(R.string.status_rft.resSource(), true),
            FeatureInfo.Advantage(R.string.status_tournaments.resSource(), true),
            FeatureInfo.Advantage(R.string.personal_manager.resSource(), true),
            FeatureInfo.Advantage(R.string.status_insurance.resSource(), true),
            FeatureInfo.Advantage(R.string.signals_main_title.resSource(), true),
            FeatureInfo.Advantage(R.string.status_crypto_calendar.resSource(), true),
            FeatureInfo.Advantage(R.string.status_cashback_plus.resSource(), true),
            FeatureInfo.Advantage(R.string.statuses_title_high_priority_service.resSource(), true),
            FeatureInfo.Advantage(R.string.status_deposit_insurance_title.resSource(), true),
        )
    }

    /**
     * A new list is built on every call, so callers may hold on to the result. The
     * cashbackPercentages argument is ignored for the free and standard tiers.
     */
    fun perksForStatus(
        status: Status,
        cashbackPercentages: CashbackPercentages?,
    ): List<FeatureInfo> {
        // The when branches are checked top to bottom, and the first true flag wins. If a status
        // reports more than one flag, the lower tier listed first is chosen. A status matching
        // none of the five throws IllegalStateException through error.
        return when {
            status.isFree -> freePerks()
            status.isStandard -> standardPerks()
            status.isGold -> goldPerks(cashbackPercentages)
            status.isVip -> vipPerks(cashbackPercentages)
            status.isPremium -> premiumPerks(cashbackPercentages)
            else -> error("Unsupported status: $status")
        }
    }

    companion object
}
