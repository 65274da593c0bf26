/*
 * Describes one form field for display, and reads and writes the field's value through the shared
 * store under its id, so the object holds no value of its own.
 */
package additionalfields

import android.text.method.KeyListener

data class AdditionalFieldVO(
    val id: String,
    val label: String,
    val mask: String?,
    val hasPlaceholder: Boolean,
    val keyListener: KeyListener,
    val error: String,
    val isRequestedFocus: Boolean,
    val background: Int,
    val imeOptions: Int,
    val dropdownItems: List<IdValue>?,
    private val manipulator: KeyValueStore
) {
    fun setValue(text: String){
        manipulator.put(id, text)
    }

    fun getValue() : String = manipulator.get(id)
}
