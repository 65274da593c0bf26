package viewmodel

import accounts.viewmodel.CashierCouponsRepository as AccountsViewModel
import app.lanterel.LanterelBalanceViewModel
import prize.CaldeRiaPrizeViewModel

// The names screens of other packages give view models that stand elsewhere.

typealias LanterelUiViewModel = LanterelBalanceViewModel
typealias LootboxPrizeUiViewModel = CaldeRiaPrizeViewModel
typealias CashierCouponsRepository = AccountsViewModel
typealias ConversationExtensionViewModelFactory = ElleLorViewModelFactory
