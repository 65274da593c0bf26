package textmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the text of an [EditText] in the shape of [mask]: in the mask `#` (or `0`, `9`) takes a
 * digit, `A` a letter, `*` any character; every other character is written as it stands. What the
 * user types is poured into the slots; characters that fit no slot are dropped.
 */
class MaskedText private constructor(
    private val editText: EditText,
    val mask: String,
) : TextWatcher {

    private var formatting = false

    /** The mask with each slot shown as `_`, e.g. "+1 (___) ___-____". */
    fun placeholder(): String = mask.map { if (isSlot(it)) PLACEHOLDER else it }.joinToString("")

    /** Sets [text], shaped by the mask, as the field's text. */
    fun setText(text: String) {
        editText.setText(format(text))
        editText.setSelection(editText.text.length)
    }

    /**
     * [input] poured into the mask; stops at the first slot no input is left for. Input that
     * already holds the mask's literals (e.g. text formatted before) keeps its shape.
     */
    fun format(input: String): String {
        val out = StringBuilder()
        val pending = StringBuilder()
        var i = 0
        for (m in mask) {
            if (i >= input.length) break
            if (!isSlot(m)) {
                pending.append(m)
                if (input[i] == m) i++
                continue
            }
            while (i < input.length && !fits(m, input[i])) i++
            if (i >= input.length) break
            out.append(pending).append(input[i])
            pending.clear()
            i++
        }
        return out.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = format(s.toString())
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }

    companion object {
        private const val PLACEHOLDER = '_'

        /** Shapes [editText]'s text by [mask] from now on (it is added as a text watcher). */
        fun create(editText: EditText, mask: String): MaskedText =
            MaskedText(editText, mask).also { editText.addTextChangedListener(it) }

        private fun isSlot(m: Char) = m == '#' || m == '0' || m == '9' || m == 'A' || m == '*'

        private fun fits(m: Char, c: Char) = when (m) {
            'A' -> c.isLetter()
            '*' -> !c.isWhitespace()
            else -> c.isDigit()
        }
    }
}
