package app.coupons2

/** The texts of the decline-bonus dialog ([DeclensionAlertVO]), under the name its factory uses. */
typealias DeclensionAlert = DeclensionAlertVO
