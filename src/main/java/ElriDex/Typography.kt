/*
 * Builds the app's text styles, taking every font size and line height from dimension resources so
 * they can differ by resource qualifier. Each of the seventeen styles uses the default font family
 * and shares one line height style. Headings, buttons and the Medium paragraph and caption
 * variants use FontWeight.Bold, while the plain paragraphs and captions leave the weight unset.
 * Each Medium variant reads the same size and line height resources as its plain counterpart, so
 * the two differ only in weight.
 */
package ElriDex

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import com.mimenex.trading.R
import compose.ext.fontSize

@Composable
fun appThemeTypography(): AppThemeTypography {
    // Center splits the extra space that the line height adds beyond the font's own line box
    // evenly above and below the text. Trim.None keeps that space on the first line's top and the
    // last line's bottom as well. For example, a 14sp line box on a 20sp line height gets 3sp
    // above and 3sp below. This single instance is shared by every style below, so changing it
    // changes all of them.
    val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    // Font size and line height come from separate resources for each style, so changing one size
    // usually means checking its paired line height resource. The Medium variants pick up both
    // changes because they share the same ids. The plain paragraph and caption styles leave
    // fontWeight unset, so their weight comes from whatever style they are merged with and falls
    // back to the default.
    return AppThemeTypography(
        h1 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_h1),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_h1),
            lineHeightStyle = lineHeightStyle
        ),
        h2 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_h2),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_h2),
            lineHeightStyle = lineHeightStyle
        ),
        h3 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_h3),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_h3),
            lineHeightStyle = lineHeightStyle
        ),
        h4 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_h4),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_h4),
            lineHeightStyle = lineHeightStyle
        ),
        h5 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_h5),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_h5),
            lineHeightStyle = lineHeightStyle
        ),
        paragraph1 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_body_1),
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_body_1),
            lineHeightStyle = lineHeightStyle
        ),
        paragraph2 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_body_2),
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_body_2),
            lineHeightStyle = lineHeightStyle
        ),
        paragraphMedium1 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_body_1),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_body_1),
            lineHeightStyle = lineHeightStyle
        ),
        paragraphMedium2 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_body_2),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_body_2),
            lineHeightStyle = lineHeightStyle
        ),
        caption1 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_caption_1),
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_caption_1),
            lineHeightStyle = lineHeightStyle
        ),
        caption2 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_caption_2),
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_caption_2),
            lineHeightStyle = lineHeightStyle
        ),
        captionMedium1 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_caption_1),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_caption_1),
            lineHeightStyle = lineHeightStyle
        ),
        captionMedium2 = TextStyle(
            fontSize = fontSize(R.dimen.text_size_caption_2),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_caption_2),
            lineHeightStyle = lineHeightStyle
        ),
        buttonL = TextStyle(
            fontSize = fontSize(R.dimen.text_size_button_1),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_button_1),
            lineHeightStyle = lineHeightStyle
        ),
        buttonM = TextStyle(
            fontSize = fontSize(R.dimen.text_size_button_2),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_button_2),
            lineHeightStyle = lineHeightStyle
        ),
        buttonS = TextStyle(
            fontSize = fontSize(R.dimen.text_size_button_3),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_button_3),
            lineHeightStyle = lineHeightStyle
        ),
        buttonXs = TextStyle(
            fontSize = fontSize(R.dimen.text_size_button_4),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Default,
            lineHeight = fontSize(R.dimen.text_line_height_button_4),
            lineHeightStyle = lineHeightStyle
        )
    )
}
