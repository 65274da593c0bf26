// Stand-in for the ixvevio charting SDK (not served): an anchor-point annotation showing any view.
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CustomAnnotation extends AnchorPointAnnotation {
    private View contentView;

    public CustomAnnotation(Context context) {
        super(context);
    }

    public CustomAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAnnotation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentId(int layoutId) {
        setContentView(android.view.LayoutInflater.from(getContext()).inflate(layoutId, this, false));
    }

    public void setContentView(View view) {
        if (contentView != null) removeView(contentView);
        contentView = view;
        if (view != null) addView(view);
    }
}
