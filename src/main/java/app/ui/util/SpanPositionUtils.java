package app.ui.util;

import android.text.Spanned;

/**
 * Utils for item position checking.
 */
public abstract class SpanPositionUtils {

    /**
     * @return true if the span start index matches the specified position
     */
    public static boolean isSpanStartAt(int position, CharSequence text, Object span) {
        // Non-Spanned text is always false. A span not attached to the text reports -1, so
        // position -1 matches it.
        return text instanceof Spanned && ((Spanned)text).getSpanStart(span) == position;
    }

    /**
     * @return true if the span end index matches the specified position
     */
    public static boolean isSpanEndAt(int position, CharSequence text, Object span) {
        return text instanceof Spanned && ((Spanned)text).getSpanEnd(span) == position;
    }

}
