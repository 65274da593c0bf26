// Stand-in for the ixvevio charting SDK (not served): a line from (x1, y1) to (x2, y2).
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

public class LineAnnotation extends LineAnnotationBase {
    public LineAnnotation(Context context) {
        super(context);
    }

    public LineAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineAnnotation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
