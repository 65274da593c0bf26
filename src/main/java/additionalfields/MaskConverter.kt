/*
 * Rewrites a mask one character at a time. Runs of '0' and 'a' are wrapped in brackets, and 'a' is
 * uppercased. '.' and '/' are wrapped in braces. Before this, zeros inside existing bracket groups
 * become nines, so they are not treated as open chars.
 */
package additionalfields

import kotlin.text.MatchResult
import kotlin.text.Regex

/**
 * Converts form input masks into bracketed mask notation; results are cached per mask.
 */
class MaskConverter {
    companion object {
        private val bracketRegex = Regex("""\[.*?\]""")
        private val maskOpenChars = listOf('0', 'a')
        private val separatorChars = listOf('.', '/')

        private fun replaceZerosWithNines(s: MatchResult) = s.value.replace('0', '9')
    }

    private val cache: MutableMap<String, String> = HashMap()

    /**
     * For example, "00/00" becomes "[00]{/}[00]". A bracket opens when an open char follows a
     * non-open char or the start, and it closes before the next other char.
     */
    fun convert(mask: String): String = cache[mask] ?: run {
        val result = StringBuilder()
            .apply {
                var previous: Char? = null

                val iterator = mask
                    .replace(bracketRegex, transform = ::replaceZerosWithNines)
                    .iterator()

                iterator
                    .forEach { c ->
                        if (c == '\\') { // next is escaped; so, next won't be an enclosing symbol
                            // The escaped char is appended as is and previous stays unchanged, so
                            // "0\-0" stays one group, "[0-0]".
                            append(iterator.next())
                        } else {
                            if (c in maskOpenChars && previous !in maskOpenChars) {
                                append('[')
                            } else if (c !in maskOpenChars && previous in maskOpenChars) {
                                append(']')
                            }

                            when {
                                c == 'a' -> append('A')
                                c in separatorChars -> append("{$c}")
                                else -> append(c)
                            }

                            previous = c
                        }
                    }

                // Closes a group that is still open when the mask ends on an open char.
                if (previous in maskOpenChars) {
                    append(']')
                }
            }
            .toString()
            .also { cache[mask] = it }

        result
    }
}
