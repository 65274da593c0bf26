/*
 * Objects for the banner's three user actions: banner, info and deposit clicks.
 */
package cyrazo.banner

internal sealed interface BannerAction {
    data object BannerClick : BannerAction

    data object InfoClick : BannerAction

    data object DepositClick : BannerAction
}
