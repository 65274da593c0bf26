package app.cashier.submit

import app.recyclerview.delegate.DelegateItem

/** The submit-button row of a cashier form list; MarginItemDecoration spaces it like the amount rows. */
data class SubmitAdapterItem(override val id: String = "SubmitAdapterItem") : DelegateItem
