package mitaTec

import app.recyclerview.delegate.DelegateItem

data class CurrencyAdapterItem(
    override val id: String,
    val text: String,
    val iso: String,
    val isSelected: Boolean,
    val contentDescription: String = text,
) : DelegateItem {
    /** An item keyed by its currency ISO code, as the currency picker builds it. */
    constructor(text: String, contentDescription: String, iso: String, isSelected: Boolean) :
        this(iso, text, iso, isSelected, contentDescription)
}
