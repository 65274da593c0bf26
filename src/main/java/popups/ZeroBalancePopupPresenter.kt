package popups

/** The name the popup factory gives the zero-balance (make a deposit) popup presenter. */
typealias ZeroBalancePopupPresenter = popuppresenter.PopupPresenterImpl
