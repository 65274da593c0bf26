package cashier.additionalinfo2

/**
 * Display model for the asset panel.
 */
data class AssetPanelVO(
    val label: String,
    val assetName: String,
    val badgeDrawableRes: Int,
    val isEnabled: Boolean,
)
