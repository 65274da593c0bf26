/*
 * Wraps an AdditionalFieldVO as a list item with an id and a focus flag. Equality and hashCode
 * cover all three values, so list diffing treats a change to the vo, the id or the flag as a
 * changed item.
 */
package app.ui.additionalfield

import additionalfields.AdditionalFieldVO
import app.chart.api.Validatable
import app.recyclerview.delegate.DelegateItem

class AdditionalFieldItem(
    model: AdditionalFieldVO,
    override val id: String,
    requestFocusOnTop: Boolean
) : DelegateItem, Validatable {

    val vo: AdditionalFieldVO = model
    private val isRequestedFocus: Boolean = requestFocusOnTop

    /**
     * isValid returns only the focus request made at construction. The view holder reads it to
     * decide whether to focus the input and show the keyboard.
     */
    override val isValid: Boolean get() {
        return isRequestedFocus
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalFieldItem) return false

        if (vo != other.vo) return false
        if (id != other.id) return false
        return isRequestedFocus == other.isRequestedFocus
    }

    override fun hashCode(): Int {
        var result = vo.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + isRequestedFocus.hashCode()
        return result
    }

    override fun toString(): String {
        return "CashierAdditionalInfoAdapterItem(vo=$vo, id=$id, isRequestedFocus=$isRequestedFocus)"
    }
}
