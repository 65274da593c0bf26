package cashier.infomessage

import app.recyclerview.delegate.DelegateItem
import deposit.offer2.InfoMessageVO

/** The info line shown under the deposit amount. */
data class InfoMessageAdapterItem(
    override val id: String,
    val vo: InfoMessageVO,
) : DelegateItem
