package app.assets.header

import app.asset.IconImageRequests.ImageRequest

/**
 * As a data class, equality compares the name and the image request.
 */
data class AssetHeaderVO constructor(
    val assetName: String,
    val assetIconImageRequest: ImageRequest,
)
