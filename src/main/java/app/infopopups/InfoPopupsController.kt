package app.infopopups

/** The name the support DI factory gives the info popup handler. */
typealias InfoPopupsController = r6BnSohcocX23gl0Kt9EshyMjZGIB.InfoPopupHandler
