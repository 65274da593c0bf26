package app.cashier.country

/** The cashier country kept in step with the profile ([cashier.ConnectionManager]) under the name the cashier uses. */
typealias CashierCountrySync = cashier.ConnectionManager
