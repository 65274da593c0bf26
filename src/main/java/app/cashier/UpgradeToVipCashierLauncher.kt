package app.cashier

/** Opens the cashier for the VIP upgrade: the deposit still missing for the VIP status ([CashierViewModels.openCashier]). */
typealias UpgradeToVipCashierLauncher = CashierViewModels
