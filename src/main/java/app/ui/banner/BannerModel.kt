/*
 * Holds the banner's preformatted texts and exposes its image request only through
 * getBannerImageRequestValue.
 */
package app.ui.banner

import app.asset.ImageRequest

class BannerModel(
    val sale: String,
    val saleTitle: String,
    val minutesCount: String,
    val secondsCount: String,

    private val bannerImageRequest: ImageRequest
) {

    fun getBannerImageRequestValue(): ImageRequest {
        return bannerImageRequest
    }
}
