/*
 * Callbacks that announce when a banner is shown or the current one is hidden.
 */
package BraneVo

interface BannerListener {
    fun onBannerShown(banner: Banner)
    fun onBannerHidden()
}
