/*
 * Popup kinds. Each subclass here fixes one as its type, except DealsPopupData, which takes its
 * type from the caller.
 */
package app.popup

enum class PopupType {
    COUPON,
    DEALS,
    BLITZ_DEAL,
    PAYMENT,
    UNSTABLE_CONNECTION,
    TOURNAMENT_DEALS,
    SOFT_UPDATE,
    TRADING_DISCONTINUANCE,
    DOC_VERIFICATION,
    EMAIL_CONFIRMATION,
    MAKE_DEPOSIT,
    CUSTOM_NOTIFICATION,
    INFO,
    INCREASED_PROFIT,
    CASHBACK
}
