package app.ui.util;

import io.noties.markwon.core.spans.TextLayoutSpan;
import io.noties.markwon.core.spans.TextViewSpan;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Provides utilities for getting the render width of a {@link CharSequence}.
 */
public abstract class TextWidthUtils {

    /**
     * Get the width available to {@code charSequence}: the width of its attached layout, else the
     * content width of its attached view, else the width of {@code canvas}.
     *
     * @param canvas canvas whose width is used as the fallback
     * @param charSequence text to have the size measured
     * @return width available to render the text
     */
    public static int measureWidth(@NonNull Canvas canvas, @NonNull CharSequence charSequence) {
        // Only Spanned text can reach a layout or view, so other text falls through to the canvas
        // width.
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            Layout layout = TextLayoutSpan.layoutOf(spanned);
            if (layout != null) {
                // An attached layout takes precedence over an attached view.
                return layout.getWidth();
            }

            View view = TextViewSpan.textViewOf(spanned);
            if (view != null) {
                // Horizontal padding is excluded, e.g. a 300px view with 16px each side gives 268.
                return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            }
        }

        return canvas.getWidth();
    }
}
