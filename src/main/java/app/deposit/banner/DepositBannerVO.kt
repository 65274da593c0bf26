/*
 * Immutable value holding the banner's visibility flag and its display text.
 */
package app.deposit.banner

data class DepositBannerVO(val isVisible: Boolean, val text: String)
