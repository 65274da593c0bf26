// Stand-in for the ixvevio charting SDK (not served): fluent builders of axes, modifiers, annotations and point markers. init(context) must run
// before instance().
package com.ixvevio.extensions.builders;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.ixvevio.charting.ClipMode;
import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.ModifierGroup;
import com.ixvevio.charting.modifiers.PinchZoomModifier;
import com.ixvevio.charting.modifiers.ZoomPanModifier;
import com.ixvevio.charting.visuals.annotations.AnnotationBase;
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode;
import com.ixvevio.charting.visuals.annotations.AnnotationSurfaceEnum;
import com.ixvevio.charting.visuals.annotations.BoxAnnotation;
import com.ixvevio.charting.visuals.annotations.HorizontalAnchorPoint;
import com.ixvevio.charting.visuals.annotations.HorizontalLineAnnotation;
import com.ixvevio.charting.visuals.annotations.TextAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint;
import com.ixvevio.charting.visuals.axes.AxisCore;
import com.ixvevio.charting.visuals.axes.DateAxis;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.extensions.builders.base.AxisCoreBuilder;

import java.util.ArrayList;
import java.util.List;

public final class IxveVioBuilder {
    private static IxveVioBuilder instance;
    private final Context context;
    private final DisplayMetrics displayMetrics;

    private IxveVioBuilder(Context context) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    public static synchronized void init(Context context) {
        instance = new IxveVioBuilder(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized IxveVioBuilder instance() {
        if (instance == null) throw new IllegalStateException("IxveVioBuilder.init(context) was not called");
        return instance;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics));
    }

    public DateAxisBuilder newDateAxis() {
        return new DateAxisBuilder(new DateAxis(context), displayMetrics);
    }

    public NumericAxisBuilder newNumericAxis() {
        return new NumericAxisBuilder(new NumericAxis(context), displayMetrics);
    }

    public ModifierGroupBuilder newModifierGroup() {
        return new ModifierGroupBuilder();
    }

    public TextAnnotationBuilder newTextAnnotation() {
        return new TextAnnotationBuilder(new TextAnnotation(context));
    }

    public HorizontalLineAnnotationBuilder newHorizontalLineAnnotation() {
        return new HorizontalLineAnnotationBuilder(new HorizontalLineAnnotation(context));
    }

    public BoxAnnotationBuilder newBoxAnnotation() {
        return new BoxAnnotationBuilder(new BoxAnnotation(context));
    }

    public <T extends IPointMarker> PointMarkerBuilder<T> newPointMarker(T pointMarker) {
        return new PointMarkerBuilder<>(pointMarker);
    }

    // ---- axes

    public abstract static class AxisBuilder<TAxis extends AxisCore<?>, TBuilder extends AxisBuilder<TAxis, TBuilder>> extends AxisCoreBuilder<TAxis, TBuilder> {
        AxisBuilder(TAxis axis, DisplayMetrics displayMetrics) {
            super(axis, displayMetrics);
        }

        public TBuilder withTickLabelStyle(FontStyle tickLabelStyle) {
            axis.setTickLabelStyle(tickLabelStyle);
            return getThis();
        }
    }

    public static final class DateAxisBuilder extends AxisBuilder<DateAxis, DateAxisBuilder> {
        DateAxisBuilder(DateAxis axis, DisplayMetrics displayMetrics) {
            super(axis, displayMetrics);
        }

        @Override
        protected DateAxisBuilder getThis() {
            return this;
        }
    }

    public static final class NumericAxisBuilder extends AxisBuilder<NumericAxis, NumericAxisBuilder> {
        NumericAxisBuilder(NumericAxis axis, DisplayMetrics displayMetrics) {
            super(axis, displayMetrics);
        }

        @Override
        protected NumericAxisBuilder getThis() {
            return this;
        }
    }

    // ---- modifiers

    public static final class ModifierGroupBuilder {
        private final List<IChartModifier> modifiers = new ArrayList<>();

        public PinchZoomModifierBuilder withPinchZoomModifier() {
            return new PinchZoomModifierBuilder(this);
        }

        public ZoomPanModifierBuilder withZoomPanModifier() {
            return new ZoomPanModifierBuilder(this);
        }

        public ModifierGroup build() {
            return new ModifierGroup(modifiers.toArray(new IChartModifier[0]));
        }
    }

    public static final class PinchZoomModifierBuilder {
        private final ModifierGroupBuilder group;
        private final PinchZoomModifier modifier = new PinchZoomModifier();

        PinchZoomModifierBuilder(ModifierGroupBuilder group) {
            this.group = group;
        }

        public PinchZoomModifierBuilder withXyDirection(Direction2D direction) {
            modifier.setDirection(direction);
            return this;
        }

        public PinchZoomModifierBuilder withScaleFactor(float scaleFactor) {
            modifier.setScaleFactor(scaleFactor);
            return this;
        }

        public PinchZoomModifierBuilder withReceiveHandledEvents(boolean receiveHandledEvents) {
            modifier.setReceiveHandledEvents(receiveHandledEvents);
            return this;
        }

        public PinchZoomModifierBuilder withIsUniformZoom(boolean isUniformZoom) {
            modifier.setIsUniformZoom(isUniformZoom);
            return this;
        }

        public ModifierGroupBuilder build() {
            group.modifiers.add(modifier);
            return group;
        }
    }

    public static final class ZoomPanModifierBuilder {
        private final ModifierGroupBuilder group;
        private final ZoomPanModifier modifier = new ZoomPanModifier();

        ZoomPanModifierBuilder(ModifierGroupBuilder group) {
            this.group = group;
        }

        public ZoomPanModifierBuilder withXyDirection(Direction2D direction) {
            modifier.setDirection(direction);
            return this;
        }

        public ZoomPanModifierBuilder withClipModeX(ClipMode clipMode) {
            modifier.setClipModeX(clipMode);
            return this;
        }

        public ZoomPanModifierBuilder withZoomExtentsY(boolean zoomExtentsY) {
            modifier.setZoomExtentsY(zoomExtentsY);
            return this;
        }

        public ZoomPanModifierBuilder withReceiveHandledEvents(boolean receiveHandledEvents) {
            modifier.setReceiveHandledEvents(receiveHandledEvents);
            return this;
        }

        public ModifierGroupBuilder build() {
            group.modifiers.add(modifier);
            return group;
        }
    }

    // ---- annotations

    public abstract class AnnotationBuilder<T extends AnnotationBase, TBuilder extends AnnotationBuilder<T, TBuilder>> {
        protected final T annotation;

        AnnotationBuilder(T annotation) {
            this.annotation = annotation;
        }

        protected abstract TBuilder getThis();

        public TBuilder withCoordinateMode(AnnotationCoordinateMode mode) {
            annotation.setCoordinateMode(mode);
            return getThis();
        }

        public TBuilder withX1(Comparable x1) {
            annotation.setX1(x1);
            return getThis();
        }

        public TBuilder withX2(Comparable x2) {
            annotation.setX2(x2);
            return getThis();
        }

        public TBuilder withY1(Comparable y1) {
            annotation.setY1(y1);
            return getThis();
        }

        public TBuilder withY2(Comparable y2) {
            annotation.setY2(y2);
            return getThis();
        }

        public TBuilder withAnnotationSurface(AnnotationSurfaceEnum surface) {
            annotation.setAnnotationSurface(surface);
            return getThis();
        }

        public TBuilder withHorizontalAnchorPoint(HorizontalAnchorPoint anchorPoint) {
            annotation.setHorizontalAnchorPoint(anchorPoint);
            return getThis();
        }

        public TBuilder withVerticalAnchorPoint(VerticalAnchorPoint anchorPoint) {
            annotation.setVerticalAnchorPoint(anchorPoint);
            return getThis();
        }

        /** Padding on all sides, in dp. */
        public TBuilder withPadding(int padding) {
            int px = dp(padding);
            annotation.setPadding(px, px, px, px);
            return getThis();
        }

        public TBuilder withBackgroundColor(int color) {
            annotation.setBackgroundColor(color);
            return getThis();
        }

        public TBuilder withBackgroundDrawableId(int drawableId) {
            annotation.setBackgroundResource(drawableId);
            return getThis();
        }

        public T build() {
            return annotation;
        }
    }

    public final class TextAnnotationBuilder extends AnnotationBuilder<TextAnnotation, TextAnnotationBuilder> {
        TextAnnotationBuilder(TextAnnotation annotation) {
            super(annotation);
        }

        @Override
        protected TextAnnotationBuilder getThis() {
            return this;
        }

        public TextAnnotationBuilder withFontStyle(FontStyle fontStyle) {
            annotation.setFontStyle(fontStyle);
            return this;
        }

        public TextAnnotationBuilder withText(CharSequence text) {
            annotation.setText(text);
            return this;
        }
    }

    public final class HorizontalLineAnnotationBuilder extends AnnotationBuilder<HorizontalLineAnnotation, HorizontalLineAnnotationBuilder> {
        HorizontalLineAnnotationBuilder(HorizontalLineAnnotation annotation) {
            super(annotation);
        }

        @Override
        protected HorizontalLineAnnotationBuilder getThis() {
            return this;
        }

        public HorizontalLineAnnotationBuilder withStroke(PenStyle stroke) {
            annotation.setStroke(stroke);
            return this;
        }
    }

    public final class BoxAnnotationBuilder extends AnnotationBuilder<BoxAnnotation, BoxAnnotationBuilder> {
        BoxAnnotationBuilder(BoxAnnotation annotation) {
            super(annotation);
        }

        @Override
        protected BoxAnnotationBuilder getThis() {
            return this;
        }
    }

    // ---- point markers

    public final class PointMarkerBuilder<T extends IPointMarker> {
        private final T pointMarker;

        PointMarkerBuilder(T pointMarker) {
            this.pointMarker = pointMarker;
        }

        public PointMarkerBuilder<T> withFill(int color) {
            pointMarker.setFillStyle(new SolidBrushStyle(color));
            return this;
        }

        /** Width and height, in dp. */
        public PointMarkerBuilder<T> withSize(int size) {
            pointMarker.setSize(dp(size), dp(size));
            return this;
        }

        public T build() {
            return pointMarker;
        }
    }
}
