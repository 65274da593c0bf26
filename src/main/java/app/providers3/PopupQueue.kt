/*
 * Keeps an ordered, observable list of popups, exposed both as a snapshot property and as a
 * StateFlow. Every change builds a new list and assigns it through the flow-backed property
 * instead of mutating in place.
 */
package app.providers3

import solbeVia.FlowDelegates
import app.popup.Popup
import app.popup.PopupType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PopupQueue {
    private val popupDataItemsState = MutableStateFlow<List<Popup>>(emptyList())
    private val popupDataItemsFlow: StateFlow<List<Popup>> = popupDataItemsState
    var popupDataItems: List<Popup> by FlowDelegates.stateFlowProperty(popupDataItemsState)
        private set

    fun hasPopupOfType(popupType: PopupType): Boolean {
        if (popupDataItems.isEmpty()) return false
        return popupDataItems.any { it.type == popupType }
    }

    val popupDataFlow: StateFlow<List<Popup>> get() = popupDataItemsFlow
    fun getPopupAt(index: Int): Popup? = popupDataItems.getOrNull(index)
    val popupCount: Int get() = popupDataItems.size

    fun addPopup(popupData: Popup) {
        val currentPopups = popupDataItems
        val newPopups = mutableListOf(popupData)

        newPopups.addAll(currentPopups)

        // sortedBy is stable and the new popup was put first, so it comes before existing popups
        // of equal priority; lower priority values sort to the front.
        popupDataItems = newPopups.sortedBy { it.priority }
    }

    fun removePopup(popupData: Popup) {
        // minus drops only the first element equal to popupData.
        popupDataItems = popupDataItems.minus(popupData)
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException; unlike getPopupAt, there is no
     * null fallback.
     */
    fun removePopupAt(index: Int) {
        val currentPopups = popupDataItems
        popupDataItems = currentPopups.minus(currentPopups[index])
    }

    fun findPopupByType(popupType: PopupType): Popup? {
        return popupDataItems.find { it.type == popupType }
    }

    fun findPopupById(id: String): Popup? {
        return popupDataItems.find { it.id == id }
    }
}
