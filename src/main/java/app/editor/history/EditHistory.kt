/*
 * Keeps undo and redo history as two singly linked stacks of HistoryNode, newest first. recordAt
 * throttles by time before calling pushValue, undo and redo move entries between current and
 * redoStack, and any new push clears redoStack.
 */
package app.editor.history

import zXm9TyLrGeNKEnl2srATG.DQkmNR6NzjReUL7tzKql

class EditHistory(
    private val maxStoredCharacters: Int = 100_000,
) {
    private var current: HistoryNode? = null
    private var redoStack: HistoryNode? = null
    private var lastRecordedAt: Long? = null
    /**
     * Set by forceNext so the next recordAt skips the time check; every pushValue call clears it.
     */
    private var forceNextRecord: Boolean = false
    private var storedChars: Int = 0

    // Drops the oldest entry of the history.
    private fun trimOldest() {
        var lastNode = current
        // With fewer than two entries nothing is dropped, so the newest entry always survives.
        if (lastNode?.next == null) return
        // Stops at the second-to-last node so that its tail, the oldest entry, can be unlinked.
        while (lastNode?.next?.next != null) {
            lastNode = lastNode?.next
        }
        storedChars -= lastNode?.next?.value?.Z64So7u6f05IxfAdDT()?.length ?: 0
        lastNode?.next = null
    }

    // Replaces the latest entry when its text is unchanged, otherwise pushes a new entry.
    fun pushValue(value: DQkmNR6NzjReUL7tzKql) {
        forceNextRecord = false
        if (value == current?.value) return
        val newCursor = value.Z64So7u6f05IxfAdDT()
        val currentCursor = current?.value?.Z64So7u6f05IxfAdDT()
        if (newCursor == currentCursor) {
            current?.value = value
        } else {
            current = HistoryNode(current, value)
            redoStack = null
            storedChars += value.Z64So7u6f05IxfAdDT().length
            // Only one oldest entry is dropped per push.
            if (storedChars > maxStoredCharacters) trimOldest()
        }
    }

    fun recordAt(
        value: DQkmNR6NzjReUL7tzKql,
        now: Long = currentTime(),
    ) {
        // A null lastRecordedAt counts as 0, so the first call records once now exceeds
        // recordInterval.
        if (forceNextRecord || now > (lastRecordedAt ?: 0L) + recordInterval) {
            lastRecordedAt = now
            pushValue(value)
        }
    }

    fun forceNext() {
        forceNextRecord = true
    }

    fun undo(): DQkmNR6NzjReUL7tzKql? {
        val c = current ?: return null
        // Returns null when there is no older entry, so the first entry is never undone.
        val next = c.next ?: return null
        current = next
        storedChars -= c.value.Z64So7u6f05IxfAdDT().length
        redoStack = HistoryNode(redoStack, c.value)
        return next.value
    }

    fun redo(): DQkmNR6NzjReUL7tzKql? {
        val r = redoStack ?: return null
        redoStack = r.next
        current = HistoryNode(current, r.value)
        storedChars += r.value.Z64So7u6f05IxfAdDT().length
        return r.value
    }

    private class HistoryNode(
        var next: HistoryNode?,
        var value: DQkmNR6NzjReUL7tzKql,
    )
}
