/*
 * Wraps material3 Text and foundation Image with shorter parameter lists, and adds shortcuts to
 * the theme's colour local and a text-source resolver. The two Text overloads differ only in
 * taking a String or an AnnotatedString; both pass every argument unchanged to material3. Text2
 * leaves out fontSize and routes to the String overload. Image turns a tint colour into a
 * ColorFilter, so callers never build one themselves.
 */
package util.format

import androidx.compose.foundation.Image as FoundationImage
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import ElriDex.AppThemeColors
import ElriDex.LocalAppThemeColors
import app.text.styling.resolveText

// The names the screens give material3's Text, foundation's Image and the theme's colours.

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = MaterialText(
    text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = textAlign,
    overflow = overflow, maxLines = maxLines, style = style,
)

/**
 * The defaults match the String overload, so keep the two in step when changing either one.
 */
@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = MaterialText(
    text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = textAlign,
    overflow = overflow, maxLines = maxLines, style = style,
)

/**
 * fontSize takes the String overload's default, TextUnit.Unspecified. The later arguments are
 * named because fontSize is skipped in the positional list.
 */
@Composable
fun Text2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = Text(text, modifier, color, textAlign = textAlign, overflow = overflow, maxLines = maxLines, style = style)

/** An image; a specified [tint] recolours it. */
@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    tint: Color = Color.Unspecified,
) = FoundationImage(
    painter, contentDescription, modifier, alignment, contentScale,
    colorFilter = if (tint.isSpecified) ColorFilter.tint(tint) else null,
)

/**
 * Color.Unspecified is the default tint, so an untouched tint gives a null ColorFilter and the
 * painter keeps its own colours.
 */
private val Color.isSpecified get() = this != Color.Unspecified

/**
 * The getter returns LocalAppThemeColors itself, so providing and reading LocalColors use the same
 * CompositionLocal.
 */
val LocalColors: ProvidableCompositionLocal<AppThemeColors> get() = LocalAppThemeColors

/** The text [source] stands for, resolved against the resources. */
@Composable
fun annotatedString(source: app.text.styling.TextSource): AnnotatedString = source.resolveText()
