// Stand-in for the ixvevio charting SDK (not served): a chart annotation: a view placed by x/y values on a chart surface.
package com.ixvevio.charting.visuals.annotations;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IInvalidatableElement;
import com.ixvevio.core.framework.ISuspendable;

public interface IAnnotation extends ISuspendable, IInvalidatableElement {
    Comparable getX1();

    void setX1(Comparable value);

    Comparable getY1();

    void setY1(Comparable value);

    Comparable getX2();

    void setX2(Comparable value);

    Comparable getY2();

    void setY2(Comparable value);

    String getXAxisId();

    void setXAxisId(String value);

    String getYAxisId();

    void setYAxisId(String value);

    IAxis getXAxis();

    IAxis getYAxis();

    AnnotationCoordinateMode getCoordinateMode();

    void setCoordinateMode(AnnotationCoordinateMode value);

    AnnotationSurfaceEnum getAnnotationSurface();

    void setAnnotationSurface(AnnotationSurfaceEnum value);

    boolean isHidden();

    void setIsHidden(boolean hidden);

    /** The same as setIsHidden, under the setter name that pairs with isHidden(). */
    default void setHidden(boolean hidden) { setIsHidden(hidden); }

    boolean getIsEditable();

    void setIsEditable(boolean value);

    boolean isSelected();

    void setSelected(boolean selected);

    boolean isAttached();

    void attachTo(IServiceContainer services);

    void detach();

    void updateAnnotationPlacement();

    OnAnnotationSelectionChangeListener getOnAnnotationSelectionChangeListener();

    void setOnAnnotationSelectionChangeListener(OnAnnotationSelectionChangeListener listener);

    OnAnnotationDragListener getOnAnnotationDragListener();

    void setOnAnnotationDragListener(OnAnnotationDragListener listener);
}
