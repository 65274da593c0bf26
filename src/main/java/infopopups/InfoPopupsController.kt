package infopopups

/** The name the quick-reply view model gives the info popup handler. */
typealias InfoPopupsController = r6BnSohcocX23gl0Kt9EshyMjZGIB.InfoPopupHandler
