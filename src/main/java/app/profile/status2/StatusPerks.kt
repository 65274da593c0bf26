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

class StatusPerks(
    context: Context,
) {
    /**
     * Resolved to text once, when the object is built, from the Context passed in, while most
     * other entries carry resource ids through resSource. The quantity 3 picks the plural form,
     * and "3" is the number shown, so the two must change together.
     */
    private val daysLabel = context.getQuantityTextWithArgs(R.plurals.days, 3, "3")
    /**
     * Used only by the gold tier. The quantity 24 and the argument 24 must match, or the plural
     * form will not agree with the number shown.
     */
    private val hoursLabel = context.getQuantityTextWithArgs(R.plurals.hours_placeholder, 24, 24)
    /**
     * Shared by the VIP and premium tiers as their withdrawal time. The quantity and the argument
     * are both 4.
     */
    private val withdrawHoursLabel = context.getQuantityTextWithArgs(R.plurals.hours_placeholder, 4, 4)

    /**
     * The caller passes percent already formatted, including the "%" sign. Unlike the
     * profitability item, this one sets an ssid and info texts.
     */
    private fun buildCashbackItem(percent: String) = FeatureInfo.ImportantInfo(
        iconRes = R.drawable.ic_refresh,
        ssid = "cashback",
        value = stringSource(percent),
        description = resSource(R.string.status_cashback),
        info = resSource(R.string.cashback),
        infoDescription = resSource(R.string.status_cashback_info),
    )

    /**
     * The percent is inserted into a placeholder string, so callers pass it with its sign, as in
     * "85%". The same placeholder string also formats the invite and deposit-bonus values in the
     * tier lists. This item has a null ssid and no info texts.
     */
    private fun buildProfitabilityItem(percent: String) = FeatureInfo.ImportantInfo(
        iconRes = R.drawable.ic_chevron_up,
        ssid = null,
        value = resWithArgs(R.string.status_profitability_title_ph, percent),
        description = resSource(R.string.status_profitability_text),
    )

    /**
     * The count is shown as given, so it can be a preformatted string such as "100+".
     */
    private fun buildAssetsItem(count: String) = FeatureInfo.ImportantInfo(
        iconRes = R.drawable.ic_assets,
        ssid = "assets",
        value = stringSource(count),
        description = resSource(R.string.status_assets),
        info = resSource(R.string.assets),
        infoDescription = resSource(R.string.assets_info),
    )

    private fun freePerks(): List<FeatureInfo> {
        // One value feeds both the title and the info text, so the two always show the same number
        // of days.
        val trialDays = 30
        val demoTrades = FeatureInfo.ImportantInfo(
            iconRes = R.drawable.ic_education,
            ssid = "demo_account",
            value = resWithArgs(R.string.status_demo_trades_title_ph, trialDays),
            description = resSource(R.string.status_demo_trades_text),
            info = resSource(R.string.demo_account),
            infoDescription = resWithArgs(R.string.status_demo_trades_info_ph, trialDays),
        )

        // Free has no profitability or cashback item, and its three common rows show "—". Every
        // tier lists the same ten advantages in the same order and differs only in the flag. Here
        // all ten flags are false.
        return listOf(
            demoTrades,
            buildAssetsItem("100+"),
            FeatureInfo.CommonInfo(resSource(R.string.withdrawals), stringSource("—")),
            FeatureInfo.CommonInfo(resSource(R.string.if_button_invite), stringSource("—")),
            FeatureInfo.CommonInfo(resSource(R.string.deposit_bonuses), stringSource("—")),
            // Advantages
            FeatureInfo.Advantage(resSource(R.string.status_advanced_payment), false),
            FeatureInfo.Advantage(resSource(R.string.status_rft), false),
            FeatureInfo.Advantage(resSource(R.string.status_tournaments), false),
            FeatureInfo.Advantage(resSource(R.string.personal_manager), false),
            FeatureInfo.Advantage(resSource(R.string.status_insurance), false),
            FeatureInfo.Advantage(resSource(R.string.signals_main_title), false),
            FeatureInfo.Advantage(resSource(R.string.status_crypto_calendar), false),
            FeatureInfo.Advantage(resSource(R.string.status_cashback_plus), false),
            FeatureInfo.Advantage(resSource(R.string.statuses_title_high_priority_service), false),
            FeatureInfo.Advantage(resSource(R.string.status_deposit_insurance_title), false),
        )
    }

    private fun standardPerks(): List<FeatureInfo> {
        return listOf(
            buildProfitabilityItem("85%"),
            buildAssetsItem("120+"),
            FeatureInfo.CommonInfo(resSource(R.string.withdrawals), stringSource(daysLabel)),
            FeatureInfo.CommonInfo(resSource(R.string.if_button_invite), resWithArgs(R.string.status_profitability_title_ph, "$50")),
            FeatureInfo.CommonInfo(resSource(R.string.deposit_bonuses), resWithArgs(R.string.status_profitability_title_ph, "100%")),
            // Advantages
            FeatureInfo.Advantage(resSource(R.string.status_advanced_payment), false),
            FeatureInfo.Advantage(resSource(R.string.status_rft), false),
            FeatureInfo.Advantage(resSource(R.string.status_tournaments), false),
            FeatureInfo.Advantage(resSource(R.string.personal_manager), false),
            FeatureInfo.Advantage(resSource(R.string.status_insurance), false),
            FeatureInfo.Advantage(resSource(R.string.signals_main_title), false),
            FeatureInfo.Advantage(resSource(R.string.status_crypto_calendar), false),
            FeatureInfo.Advantage(resSource(R.string.status_cashback_plus), false),
            FeatureInfo.Advantage(resSource(R.string.statuses_title_high_priority_service), false),
            FeatureInfo.Advantage(resSource(R.string.status_deposit_insurance_title), false),
        )
    }

    /**
     * The cashback text is the gold value's toString() followed by "%". If cashbackPercentages or
     * its gold field is null, the text becomes "—%". Only the first advantage is enabled.
     */
    private fun goldPerks(cashbackPercentages: CashbackPercentages?): List<FeatureInfo> {
        return listOf(
            buildProfitabilityItem("90%"),
            buildAssetsItem("130+"),
            buildCashbackItem((cashbackPercentages?.gold?.toString() ?: "—") + "%"),
            FeatureInfo.CommonInfo(resSource(R.string.withdrawals), stringSource(hoursLabel)),
            FeatureInfo.CommonInfo(resSource(R.string.if_button_invite), resWithArgs(R.string.status_profitability_title_ph, "$50")),
            FeatureInfo.CommonInfo(resSource(R.string.deposit_bonuses), resWithArgs(R.string.status_profitability_title_ph, "150%")),
            // Advantages
            FeatureInfo.Advantage(resSource(R.string.status_advanced_payment), true),
            FeatureInfo.Advantage(resSource(R.string.status_rft), false),
            FeatureInfo.Advantage(resSource(R.string.status_tournaments), false),
            FeatureInfo.Advantage(resSource(R.string.personal_manager), false),
            FeatureInfo.Advantage(resSource(R.string.status_insurance), false),
            FeatureInfo.Advantage(resSource(R.string.signals_main_title), false),
            FeatureInfo.Advantage(resSource(R.string.status_crypto_calendar), false),
            FeatureInfo.Advantage(resSource(R.string.status_cashback_plus), false),
            FeatureInfo.Advantage(resSource(R.string.statuses_title_high_priority_service), false),
            FeatureInfo.Advantage(resSource(R.string.status_deposit_insurance_title), false),
        )
    }

    /**
     * A TopFeatures block comes first, ahead of the shared rows. Cashback reads the vip field, and
     * a null falls back to "—%". The first seven advantages are enabled and the last three are
     * not.
     */
    private fun vipPerks(cashbackPercentages: CashbackPercentages?): List<FeatureInfo> {
        return listOf(
            FeatureInfo.TopFeatures(
                listOf(
                    FeatureInfo.ImportantInfo(
                        iconRes = R.drawable.ic_gauge,
                        value = resSource(R.string.status_top_features_withdraw_title),
                        description = resSource(R.string.status_top_features_withdraw_text),
                    ),
                    FeatureInfo.ImportantInfo(
                        iconRes = R.drawable.ic_check_shield,
                        value = resSource(R.string.free_deals),
                        description = resSource(R.string.statuses_text_zero_risk),
                    ),
                )
            ),
            buildProfitabilityItem("90%"),
            buildAssetsItem("140+"),
            buildCashbackItem((cashbackPercentages?.vip?.toString() ?: "—") + "%"),
            FeatureInfo.CommonInfo(resSource(R.string.withdrawals), stringSource(withdrawHoursLabel)),
            FeatureInfo.CommonInfo(resSource(R.string.if_button_invite), resWithArgs(R.string.status_profitability_title_ph, "$850")),
            FeatureInfo.CommonInfo(resSource(R.string.deposit_bonuses), resWithArgs(R.string.status_profitability_title_ph, "200%")),
            // Advantages
            FeatureInfo.Advantage(resSource(R.string.status_advanced_payment), true),
            FeatureInfo.Advantage(resSource(R.string.status_rft), true),
            FeatureInfo.Advantage(resSource(R.string.status_tournaments), true),
            FeatureInfo.Advantage(resSource(R.string.personal_manager), true),
            FeatureInfo.Advantage(resSource(R.string.status_insurance), true),
            FeatureInfo.Advantage(resSource(R.string.signals_main_title), true),
            FeatureInfo.Advantage(resSource(R.string.status_crypto_calendar), true),
            FeatureInfo.Advantage(resSource(R.string.status_cashback_plus), false),
            FeatureInfo.Advantage(resSource(R.string.statuses_title_high_priority_service), false),
            FeatureInfo.Advantage(resSource(R.string.status_deposit_insurance_title), false),
        )
    }

    /**
     * Same layout as VIP, but with different top features, a 300% deposit bonus and cashback from
     * the premium field. All ten advantages are enabled.
     */
    private fun premiumPerks(cashbackPercentages: CashbackPercentages?): List<FeatureInfo> {
        return listOf(
            FeatureInfo.TopFeatures(
                listOf(
                    FeatureInfo.ImportantInfo(
                        iconRes = R.drawable.ic_plus,
                        value = resSource(R.string.statuses_title_cashback_plus),
                        description = resSource(R.string.statuses_text_cashback_plus),
                    ),
                    FeatureInfo.ImportantInfo(
                        iconRes = R.drawable.ic_safe_money,
                        value = resSource(R.string.status_deposit_insurance_title),
                        description = resSource(R.string.status_deposit_insurance_text),
                    ),
                )
            ),
            buildProfitabilityItem("90%"),
            buildAssetsItem("140+"),
            buildCashbackItem((cashbackPercentages?.premium?.toString() ?: "—") + "%"),
            FeatureInfo.CommonInfo(resSource(R.string.withdrawals), stringSource(withdrawHoursLabel)),
            FeatureInfo.CommonInfo(resSource(R.string.if_button_invite), resWithArgs(R.string.status_profitability_title_ph, "$850")),
            FeatureInfo.CommonInfo(resSource(R.string.deposit_bonuses), resWithArgs(R.string.status_profitability_title_ph, "300%")),
            // Advantages
            FeatureInfo.Advantage(resSource(R.string.status_advanced_payment), true),
            FeatureInfo.Advantage(resSource(R.string.status_rft), true),
            FeatureInfo.Advantage(resSource(R.string.status_tournaments), true),
            FeatureInfo.Advantage(resSource(R.string.personal_manager), true),
            FeatureInfo.Advantage(resSource(R.string.status_insurance), true),
            FeatureInfo.Advantage(resSource(R.string.signals_main_title), true),
            FeatureInfo.Advantage(resSource(R.string.status_crypto_calendar), true),
            FeatureInfo.Advantage(resSource(R.string.status_cashback_plus), true),
            FeatureInfo.Advantage(resSource(R.string.statuses_title_high_priority_service), true),
            FeatureInfo.Advantage(resSource(R.string.status_deposit_insurance_title), true),
        )
    }

    /**
     * The predicates are checked in order, and the first match wins. If a status satisfied more
     * than one, the earlier tier would be used. A status that matches none makes error() throw an
     * IllegalStateException. cashbackPercentages may be null and is read only for gold, VIP and
     * premium.
     */
    fun perksForStatus(
        status: Status,
        cashbackPercentages: CashbackPercentages?,
    ): List<FeatureInfo> {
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
