// Stand-in for the ixvevio charting SDK (not served): the text label of a line annotation.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.widget.TextView;

import com.ixvevio.drawing.common.FontStyle;

public class AnnotationLabel extends TextView {
    private LabelPlacement labelPlacement = LabelPlacement.Auto;
    private FontStyle fontStyle = FontStyle.DEFAULT_FONT_STYLE;

    public AnnotationLabel(Context context) {
        super(context);
        fontStyle.initTextView(this);
    }

    public LabelPlacement getLabelPlacement() {
        return labelPlacement;
    }

    public void setLabelPlacement(LabelPlacement labelPlacement) {
        this.labelPlacement = labelPlacement;
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
        fontStyle.initTextView(this);
    }
}
