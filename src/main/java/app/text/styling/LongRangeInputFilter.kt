package app.text.styling

import android.text.InputFilter
import android.text.Spanned

class LongRangeInputFilter(
    min: Long = Long.MIN_VALUE,
    max: Long = Long.MAX_VALUE
) : InputFilter {
    private var range = LongRange(min, max)

    /**
     * Only later edits see the new range; the current text is not rechecked.
     */
    fun setRange(range: LongRange) {
        this.range = range
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // The new text is checked as the current text with the input in place of the replaced part
        val input = "${dest.subSequence(0, dstart)}${source.subSequence(start, end)}${dest.subSequence(dend, dest.length)}".toLongOrNull()
        // Null accepts the input unchanged and "" rejects it; a lone "-" or a value past Long's
        // limits parses to null.
        if (input != null && range.contains(input)) {
            return null
        }
        return ""
    }
}
