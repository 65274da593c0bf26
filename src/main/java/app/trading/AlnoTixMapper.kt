/*
 * Turns an AlnoTixState into the AlnoTixState2 view state. When the state carries an
 * UnavailableReason, toViewState builds Visible from four per-reason mappers: icon, header,
 * description and button. With no reason it returns Hidden. Only the FTT reason reads the asset's
 * schedule, through AssetScheduleHelper and TradingStartTimeMapper, to say when trading opens
 * again; every other reason uses a fixed string resource.
 */
package app.trading

import android.content.Context
import contextutil.lazyString
import app.text.styling.TextSource
import app.text.styling.AppResources.resSource
import app.text.styling.stringSource
import app.trading.AlnoTixState2.ButtonState.CHOOSE_ASSET
import app.trading.AlnoTixState2.ButtonState.SWITCH_ACCOUNT
import app.trading.AlnoTixState2.ButtonState.SWITCH_TO_DEMO_ACCOUNT
import app.trading.AlnoTixState2.ButtonState.SWITCH_TO_REAL_ACCOUNT
import app.trading.assets.Asset
import app.trading.chart.AssetTabAvailabilityChecker.UnavailableReason
import app.trading.chart.AssetTabAvailabilityChecker.UnavailableReason.UNAVAILABLE_BLITZ_ASSET
import app.trading.chart.AssetTabAvailabilityChecker.UnavailableReason.UNAVAILABLE_CFD_ASSET
import app.trading.chart.AssetTabAvailabilityChecker.UnavailableReason.UNAVAILABLE_DRT_ASSET
import app.trading.chart.AssetTabAvailabilityChecker.UnavailableReason.UNAVAILABLE_FTT_ASSET
import app.trading.schedule.AssetScheduleHelper
import app.trading.starttime.TradingStartTimeMapper
import com.mimenex.trading.R

class AlnoTixMapper(
    context: Context,
    private val tradingStartTimeMapper: TradingStartTimeMapper,
    private val assetScheduleHelper: AssetScheduleHelper,
) {
    /**
     * Shared by both branches of scheduleDescription. It is the whole description when no open
     * time is known, and the second line otherwise.
     */
    private val titleText: String by lazyString(context, R.string.lanterel_use_another_asset)

    /**
     * This and the other mappers below match every UnavailableReason with no else branch, so a new
     * type fails to compile until each one maps it.
     */
    private fun stubDescription(
        alnoTixType: UnavailableReason,
        asset: Asset,
    ): TextSource =
        when (alnoTixType) {
            UNAVAILABLE_FTT_ASSET -> scheduleDescription(asset)
            UNAVAILABLE_BLITZ_ASSET -> resSource(R.string.lanterel_5st_no_tournament)
            UNAVAILABLE_CFD_ASSET -> resSource(R.string.lanterel_cfd_only_demo)
            UNAVAILABLE_DRT_ASSET -> resSource(R.string.drt_is_unavailable_on_demo_description)
        }

    // Prefixes the next trading start time when the asset's schedule has one.
    private fun scheduleDescription(asset: Asset): TextSource =
        assetScheduleHelper.nextOpenDateTime(asset.schedule).let {
            // With an open time, the result is the unavailable message with a period added, a line
            // break, then titleText, giving two lines. A null time leaves titleText alone.
            when (it) {
                null -> titleText.stringSource()
                else ->
                    "%s.\n%s".format(tradingStartTimeMapper.getUnavailableMessage(it), titleText).stringSource()
            }
        }

    private fun buttonStateFor(alnoTixType: UnavailableReason): AlnoTixState2.ButtonState =
        when (alnoTixType) {
            // Only the schedule case points the user to another asset. Every other reason offers
            // an account switch.
            UNAVAILABLE_FTT_ASSET -> CHOOSE_ASSET
            UNAVAILABLE_BLITZ_ASSET -> SWITCH_ACCOUNT
            UNAVAILABLE_CFD_ASSET -> SWITCH_TO_DEMO_ACCOUNT
            UNAVAILABLE_DRT_ASSET -> SWITCH_TO_REAL_ACCOUNT
        }

    private fun iconResFor(alnoTixType: UnavailableReason): Int =
        when (alnoTixType) {
            UNAVAILABLE_FTT_ASSET -> R.drawable.ic_clock_40
            // Blitz and CFD share one icon, so only the header, description and button tell them
            // apart.
            UNAVAILABLE_BLITZ_ASSET, UNAVAILABLE_CFD_ASSET -> R.drawable.ic_assets_slashed_40
            UNAVAILABLE_DRT_ASSET -> R.drawable.ic_attention_40
        }

    private fun headerFor(alnoTixType: UnavailableReason): TextSource =
        resSource(
            when (alnoTixType) {
                UNAVAILABLE_FTT_ASSET -> R.string.lanterel_asset_temporarily_unavailable
                UNAVAILABLE_BLITZ_ASSET -> R.string.lanterel_5st_unavailable
                UNAVAILABLE_CFD_ASSET -> R.string.lanterel_cfd_unavailable
                UNAVAILABLE_DRT_ASSET -> R.string.drt_is_unavailable_on_demo_header
            },
        )

    /**
     * Precondition: when a reason is set, state.tradingState.asset must not be null, or
     * requireNotNull throws IllegalArgumentException. This holds for every reason, even those
     * whose description ignores the asset, because the argument is evaluated before
     * stubDescription runs.
     */
    fun toViewState(state: AlnoTixState): AlnoTixState2 =
        state.alnoTixType?.let {
            when (it) {
                else -> AlnoTixState2.Visible(
                    iconResFor(it),
                    headerFor(it),
                    stubDescription(it, requireNotNull(state.tradingState.asset)),
                    buttonStateFor(it),
                )
            }
        } ?: AlnoTixState2.Hidden

    companion object
}
