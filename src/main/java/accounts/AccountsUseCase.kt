package accounts

/** The accounts the switcher may show, filtered: [accounts.viewmodel.AccountListFilter]. */
typealias AccountsUseCase = accounts.viewmodel.AccountListFilter
