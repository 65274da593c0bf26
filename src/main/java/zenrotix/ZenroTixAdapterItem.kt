/*
 * Footer list item. Its default id makes every instance equal.
 */
package zenrotix

import app.recyclerview.delegate.DelegateItem

data class ZenroTixAdapterItem(override val id: String = "ZenroTixAdapterItem") :
    DelegateItem {
    companion object
}
