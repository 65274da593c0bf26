/*
 * Turns each TextSource variant into an AnnotatedString during composition, looking resources up
 * through stringResource or getString and joining plain text before or after resource text. The
 * extension builders wrap ints, strings and AnnotatedStrings in the matching variant.
 */
package app.text.styling

import androidx.compose.runtime.Composable
import app.text.styling.AppResources.TextSource
import app.resources.getString
import app.resources.stringResource
import androidx.compose.ui.text.AnnotatedString

@Composable
fun TextSource.resolveText(): AnnotatedString = when(this) {
    is TextSource.AnnotatedString -> annotatedString
    is TextSource.String -> AnnotatedString(text)
    is TextSource.Res -> AnnotatedString(stringResource(textRes))
    is TextSource.ResPlusString -> AnnotatedString(stringResource(res) + text)
    is TextSource.ResWithArgs -> AnnotatedString(getString(textRes, *args.toTypedArray()))
    is TextSource.StringPlusRes -> AnnotatedString(text + stringResource(textRes))
}

fun Int.resSource(): TextSource = TextSource.Res(this)
/**
 * The vararg array is copied to a List, so the data class compares arguments by content;
 * resolveText spreads them back into getString.
 */
fun Int.resWithArgs(vararg args: Any): TextSource = TextSource.ResWithArgs(this, args.toList())
fun String.stringSource(): TextSource = TextSource.String(this)
fun AnnotatedString.annotatedSource(): TextSource = TextSource.AnnotatedString(this)

@Composable
fun TextSource.resolve(): AnnotatedString = resolveText()
