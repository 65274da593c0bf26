package app.text.styling

/**
 * The nested String and AnnotatedString hide kotlin.String and richtext.AnnotatedString here, so
 * property types need full names.
 */
sealed interface TextSource {
    // Either an AnnotatedString
    data class AnnotatedString(val annotatedString: richtext.AnnotatedString) : TextSource
    // Or a string res
    data class Res(val textRes: Int) : TextSource
    // Or a string res with args
    data class ResWithArgs(val textRes: Int, val args: List<Any>): TextSource
    // Or a regular string
    data class String(val text: kotlin.String) : TextSource
    // Or a regular string + res string
    data class StringPlusRes(val text: kotlin.String, val textRes: Int): TextSource
    // Or a res string + regular string
    data class ResPlusString(val res: Int, val text: kotlin.String): TextSource
}
