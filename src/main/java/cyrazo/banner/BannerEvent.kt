/*
 * Events the banner emits; OpenAssetClick carries the RIC of the asset to open.
 */
package cyrazo.banner

internal sealed interface BannerEvent {

    data class OpenAssetClick(val assetRic: String) : BannerEvent

}
