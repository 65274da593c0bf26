package themespan

import android.text.TextPaint
import android.text.style.CharacterStyle
import io.noties.markwon.core.MarkwonTheme

/** Colours text with the theme's link (accent) colour, without the link underline. */
class AccentThemeSpan(private val theme: MarkwonTheme) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) {
        theme.applyLinkStyle(tp)
        tp.isUnderlineText = false
    }
}
