package app.providers3

import app.popup.Popup
import app.popup.PopupType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The popup stack keeps high-priority popups on top, the newest first among equals. */
class PopupQueueTest {

    @Test
    fun popupsStackByPriorityNewestFirstAndAreRemovedFromTheStack() {
        val queue = PopupQueue()
        val deposit = Popup(PopupType.MAKE_DEPOSIT, Popup.Priority.MEDIUM)
        val update = Popup(PopupType.SOFT_UPDATE, Popup.Priority.HIGH)
        val info = Popup(PopupType.INFO, Popup.Priority.MEDIUM)
        queue.addPopup(deposit)
        queue.addPopup(update)
        queue.addPopup(info)

        assertEquals(listOf(update, info, deposit), queue.popupDataFlow.value)
        assertTrue(queue.hasPopupOfType(PopupType.MAKE_DEPOSIT))

        // A swipe removes the popup at its position.
        queue.removePopupAt(2)
        assertFalse(queue.hasPopupOfType(PopupType.MAKE_DEPOSIT))
        assertEquals(listOf(update, info), queue.popupDataItems)
    }
}
