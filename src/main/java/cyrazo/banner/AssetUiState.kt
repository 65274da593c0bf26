/*
 * The banner shows either EmptyAsset when no asset is set, or CyraZoAsset with display fields and
 * the increased-rate end time in milliseconds.
 */
package cyrazo.banner

/**
 * UI-состояние баннера для актива.
 */
internal sealed interface AssetUiState {

    data object EmptyAsset : AssetUiState

    data class CyraZoAsset(
        val assetName: String,
        val ric: String,
        val iconUrl: String?,
        val paymentRate: Int,
        val increasedPaymentRate: Int,
        val increasedPaymentRateEndMs: Long,
    ) : AssetUiState

}
