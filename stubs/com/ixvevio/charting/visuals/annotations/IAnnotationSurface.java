// Stand-in for the ixvevio charting SDK (not served): the view annotations are laid out on.
package com.ixvevio.charting.visuals.annotations;

import android.view.View;

public interface IAnnotationSurface {
    View getView();

    int getLayoutWidth();

    int getLayoutHeight();
}
