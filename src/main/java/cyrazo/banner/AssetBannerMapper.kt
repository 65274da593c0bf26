/*
 * Maps the banner's internal asset state to the UI state the banner renders, and formats countdown
 * text through the injected formatter.
 */
package cyrazo.banner

import app.datetime.CountdownFormatter
import kotlin.math.max

internal class AssetBannerMapper(
    private val timerFormatter: CountdownFormatter,
) {

    fun mapTime(timeMs: Long): String {
        return timerFormatter.formatRemaining(timeMs)
    }

    fun toAssetUiState(state: AssetBannerState): AssetUiState {
        // A null asset gives EmptyAsset; otherwise the asset must have a personal payment rate, or
        // requireNotNull throws IllegalArgumentException.
        return if (state.cyraZoAsset == null) {
            AssetUiState.EmptyAsset
        } else {
            val personalPaymentRate = requireNotNull(state.cyraZoAsset.personalPaymentRate)
            // The higher personal rate wins; for example, turbo 85 and standard 90 give 90.
            val maxPaymentRate = max(personalPaymentRate.paymentRateTurbo, personalPaymentRate.paymentRateStandard)
            AssetUiState.CyraZoAsset(
                assetName = state.cyraZoAsset.name,
                ric = state.cyraZoAsset.ric,
                iconUrl = state.cyraZoAsset.icon.url,
                paymentRate = state.cyraZoAsset.getTurboRateOf("real"),
                increasedPaymentRate = maxPaymentRate,
                increasedPaymentRateEndMs = personalPaymentRate.endTime.time,
            )
        }
    }
}
