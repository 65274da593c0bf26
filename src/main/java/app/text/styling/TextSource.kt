package app.text.styling

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/** The app's text sources and their helpers, as callers name them. */
object AppResources {
    /**
     * The nested String and AnnotatedString hide kotlin.String and compose's AnnotatedString here, so
     * property types need full names.
     */
    sealed interface TextSource {
        // Either an AnnotatedString
        data class AnnotatedString(val annotatedString: androidx.compose.ui.text.AnnotatedString) : TextSource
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

    fun resSource(textRes: Int): TextSource = TextSource.Res(textRes)

    fun text(textRes: Int): TextSource = TextSource.Res(textRes)

    @Composable
    fun resolveText(source: TextSource): AnnotatedString = source.resolveText()
}

typealias TextSource = AppResources.TextSource
