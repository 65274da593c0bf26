/*
 * Row data for the payback banner; as a data class, equality compares both id and text.
 */
package app.banner

import app.recyclerview.delegate.DelegateItem

data class PaybackBannerItem(
    override val id: String,
    val cryptoPaybackText: String
) : DelegateItem {

    override fun toString(): String = "PaybackBannerAdapterItem(id=$id, payback=$cryptoPaybackText)"
}
