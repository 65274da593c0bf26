/*
 * Declares an interface for updating a tree of virtual autofill views, addressed by AutofillId or
 * virtual child id, and for copying it into a platform ViewStructure.
 */
package app.translation

import androidx.core.view.ViewStructureCompat
import android.view.ViewStructure
import android.view.autofill.AutofillId

interface AutofillVirtualStructure {
    fun hideView(id: AutofillId)
    fun setVirtualText(id: AutofillId, text: CharSequence?)
    /**
     * A null result means no child structure was produced for that parent.
     */
    fun createChild(parentId: AutofillId, virtualId: Long): ViewStructureCompat?
    fun getAutofillId(virtualChildId: Long): AutofillId?
    fun flush()
    fun populateStructure(structure: ViewStructure)
}
