package app.payment

/**
 * Exact match on the group key string; any other string, including a translated label, yields
 * false.
 */
val PaymentGroupVO.isCryptoWallets: Boolean
    get() = this.groupName == "deposit.method_types.crypto_wallets"

/**
 * Есть ли в группе хотя бы один способ оплаты с положительным кэшбэком.
 */
fun PaymentGroupVO.containsPositivePayback(): Boolean = this.methods.any { it.hasPositivePayback }
