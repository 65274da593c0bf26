package app.assets.header

import app.asset.ImageRequest

/**
 * As a data class, equality compares the name and the image request.
 */
data class AssetHeaderVO constructor(
    val assetName: String,
    val assetIconImageRequest: ImageRequest,
)

/** The name the signal items and the header view give [AssetHeaderVO]. */
typealias AssetHeader = AssetHeaderVO
