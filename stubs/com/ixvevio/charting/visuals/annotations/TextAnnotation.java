// Stand-in for the ixvevio charting SDK (not served): an anchor-point annotation showing text.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.widget.TextView;

import com.ixvevio.drawing.common.FontStyle;

public class TextAnnotation extends AnchorPointAnnotation {
    private final TextView textView;
    private FontStyle fontStyle = FontStyle.DEFAULT_FONT_STYLE;

    public TextAnnotation(Context context) {
        super(context);
        textView = new TextView(context);
        fontStyle.initTextView(textView);
        addView(textView);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        invalidateElement();
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        fontStyle.initTextView(textView);
    }

    public TextView getTextView() {
        return textView;
    }
}
