/*
 * Builds styled text in which the first match of a substring is colored.
 */
package compose.ext

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

 fun highlightText(
    text: String,
    highlightedText: String,
    highlightColor: Color
): AnnotatedString {
    return buildAnnotatedString {
        append(text)
        // Only the first occurrence is styled; for example, text "hello world" with highlight
        // "world" gives start 6 and end 11.
        val startIndex = text.indexOf(highlightedText)
        if (startIndex >= 0) {
            addStyle(
                SpanStyle(color = highlightColor),
                start = startIndex,
                end = startIndex + highlightedText.length
            )
        }
    }
}
