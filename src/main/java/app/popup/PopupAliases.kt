package app.popup

/** The names the popup views, mappers and queue give the popup classes of this package. */
typealias PopupData = Popup
typealias CashbackPopupData = CashbackPopup
typealias CouponPopup = CouponPopupData
typealias InfoPopupData = InfoPopup
typealias LiveTimes = Defaults
typealias PopupLifeTime = Defaults
