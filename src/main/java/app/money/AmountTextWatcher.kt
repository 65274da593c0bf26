/*
 * Reformats an EditText's content as a money amount on every edit and keeps the cursor and
 * selection within the digits. beforeTextChanged records the old text's length, digits and cursor.
 * afterTextChanged strips non-digits, formats the number and places the cursor from that record,
 * while the accessibility hook clamps later selection changes. attachTo must run first, since the
 * callbacks check that editText is set.
 */
package app.money

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText

class AmountTextWatcher(private val getMoneyFormattedWithRound: (Long) -> String): TextWatcher, View.AccessibilityDelegate() {

    private lateinit var editText: EditText
    /**
     * Digits of the text before the edit, compared with the new digits to detect a deletion that
     * removed only formatting characters.
     */
    private var previousText: String = ""
    private var previousLength: Int = 0

    private var cursorBefore: Int = 0
    private var isDeletion: Boolean = false

    private fun isPreviousEmpty(): Boolean = previousLength == 0

    private fun digitsOnly(text: CharSequence): String = text.filterTo(StringBuilder()) { char -> char.isDigit() }.toString()

    private fun isDeletingUnchangedAmount(amount: String): Boolean = amount == previousText && isDeletion

    private fun formatAmount(amount: String): String {
        // The digit string is scaled by 100 before formatting, so "1234" passes 123400; strings
        // that do not parse as Long, or whose scaling would overflow, give empty text.
        return amount.toLongOrNull()?.takeIf { it <= Long.MAX_VALUE / 100 }?.let { getMoneyFormattedWithRound(it * 100) } ?: ""
    }

    // Places the cursor relative to where it was before the text was reformatted
    private fun computeCursor(amount: String, money: String): Int {
        val offset = when {
            // Starting from empty puts the cursor just after the last digit, and a deletion that
            // left the digits unchanged steps one left. Otherwise the cursor moves by the change
            // in length: cursor 3 with length going from 5 to 6 gives 4.
            isPreviousEmpty() ->
                money.indexOfLast { it.isDigit() } + 1
            isDeletingUnchangedAmount(amount) ->
                -1
            else ->
                money.length - previousLength
        }

        return (cursorBefore + offset).coerceIn(0, money.length)
    }

    private fun checkInstalled() {
        check(this::editText.isInitialized) { "${this::class.simpleName} must be installed on EditText before use" }
    }

    fun attachTo(editText: EditText) {
        this.editText = editText
        editText.accessibilityDelegate = this
        // Removing first keeps a repeated attach from registering the watcher twice.
        editText.removeTextChangedListener(this)
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(text: Editable) {
        checkInstalled()
        // Detached during setText so the reformatting does not call this watcher again.
        editText.removeTextChangedListener(this)
        val digitsOnly = digitsOnly(text)
        val formattedMoney = formatAmount(digitsOnly)
        editText.setText(formattedMoney)
        editText.setSelection(computeCursor(digitsOnly, formattedMoney))
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, afterCount: Int) {
        checkInstalled()
        previousLength = s.length
        cursorBefore = editText.selectionEnd
        previousText = digitsOnly(s)
        isDeletion = count > 0 && afterCount == 0
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        super.sendAccessibilityEvent(host, eventType)
        if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
            checkInstalled()
            val text = editText.text ?: ""
            if (text.isEmpty()) return
            // Keep the selection inside the digit part of the formatted amount
            val min = text.indexOfFirst { it.isDigit() }
            val max = text.indexOfLast { it.isDigit() } + 1
            val start = editText.selectionStart.coerceIn(min, max)
            val end = editText.selectionEnd.coerceIn(min, max)
            editText.setSelection(start, end)
        }
    }
}
