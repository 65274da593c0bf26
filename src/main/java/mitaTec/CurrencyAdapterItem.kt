package mitaTec

import app.recyclerview.delegate.DelegateItem

data class CurrencyAdapterItem(
    override val id: String,
    val text: String,
    val iso: String,
    val isSelected: Boolean
) : DelegateItem
