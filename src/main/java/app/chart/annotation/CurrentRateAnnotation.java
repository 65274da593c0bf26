/*
 * Pins a label showing the latest chart value to the y axis and keeps a companion line annotation
 * at the same level. onChartUpdate stores the value and calls updateAxisValue, which hit-tests the
 * y axis, formats new label text and posts updateLabel to the view's message queue. updateLabel
 * then calls onRangeChanged. onRangeChanged places the annotation at the value when it is visible.
 * Otherwise it places it at the nearer edge of the visible range and swaps the left marker and
 * line for a top or bottom marker. setY1Internal always moves this annotation and markerLine
 * together, and the nested placement strategy clamps drags and sizes the view to the axis.
 */
package app.chart.annotation;

import app.contextutil.ContextUtilsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.visuals.annotations.AnchorPointAnnotation;
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinates;
import com.ixvevio.charting.visuals.annotations.AnnotationSurfaceEnum;
import com.ixvevio.charting.visuals.annotations.IAnnotationPlacementStrategy;
import com.ixvevio.charting.visuals.annotations.IAnnotationSurface;
import com.ixvevio.charting.visuals.annotations.LineAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalAnchorPoint;
import com.ixvevio.charting.visuals.axes.AxisInfo;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.utility.NumberUtil;
import com.ixvevio.data.model.DoubleRange;
import com.mimenex.trading.R;
import com.mimenex.trading.modules.trading.charts.ChartUpdateListener;

import java.text.DecimalFormat;

import app.ui.DimensionUtils;

/**
 * The only constructor takes a LineAnnotation and a layout resource, so the standard view
 * constructors that lint expects are absent and the view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class CurrentRateAnnotation extends AnchorPointAnnotation implements ChartUpdateListener {

    /**
     * LEFT is used while the value lies inside the visible y range; TOP and BOTTOM are used when
     * it lies above or below it.
     */
    private enum MarkerPosition {
        TOP,
        BOTTOM,
        LEFT
    }

    private static class CurrentRatePlacementStrategy<T extends CurrentRateAnnotation> extends CartesianAnchorPointAnnotationPlacementStrategyBase<T> {

        CurrentRatePlacementStrategy(T annotation) {
            super(annotation, true);
        }

        /**
         * Adds the anchor coordinate and the offset, then constrains the sum to
         * 0..layoutDimension-1 when isCoordinateValid rejects it; e.g. 380 + 50 on a 400 px layout
         * gives 430, which becomes 399.
         */
        private float clampToLayout(CurrentRateAnnotation annotation, float v1, float v2, int layoutDimension) {
            float newCoord = v1 + v2;
            if (!annotation.isCoordinateValid(newCoord, layoutDimension)) {
                newCoord = NumberUtil.constrain(newCoord, 0.0F, layoutDimension - 1.0F);
            }
            return newCoord;
        }

        @Override
        protected void internalMoveAnnotationTo(AnnotationCoordinates coordinatesProvider, float canvasX, float canvasY, @NonNull IAnnotationSurface surface) {
            // Only the vertical move is applied and canvasX is ignored; the new y is the anchor's
            // current y plus canvasY, kept inside the surface height.
            canvasY = clampToLayout((CurrentRateAnnotation) annotation, coordinatesProvider.pt1.y, canvasY, surface.getLayoutHeight());

            // Converts the clamped pixel back to a data value on this annotation's y axis; the
            // cast below requires that axis to yield Double values.
            Comparable<?> newX1Data = annotation.fromCoordinate(canvasY, ((CurrentRateAnnotation)annotation).getYAxis());

            ((CurrentRateAnnotation)annotation).setY1Internal((Double) newX1Data);
        }

        @Override
        public boolean isInBounds(@NonNull AnnotationCoordinates coordinatesProvider, @NonNull IAnnotationSurface surface) {
            // Only y is checked, inclusive at both ends of the surface height.
            final float y = coordinatesProvider.pt1.y;
            return y >= 0 && y <= surface.getLayoutHeight();
        }

        @Override
        public void placeAnnotation(AnnotationCoordinates coordinatesProvider, CanvasLayout.LayoutParams layoutParams) {
            super.placeAnnotation(coordinatesProvider, layoutParams);

            IAxis axis = ((CurrentRateAnnotation)annotation).getYAxis();
            // Adds translationX so the view, shifted right by the margin set in the constructor,
            // still spans the full axis width.
            layoutParams.setWidth(axis.getLayoutWidth() + (int)(annotation.getTranslationX()));
            
            
            // Zeroes one inset depending on axis alignment; Auto is handled like Right, and any
            // other alignment throws.
            switch (axis.getAxisAlignment()) {
                case Right:
                    // adjust insets
                    layoutParams.setLeft(0);
                    break;
                case Left:
                    // adjust insets
                    layoutParams.setRight(0);
                    break;
                case Top:
                    // adjust insets
                    layoutParams.setBottom(0);
                    break;
                case Bottom:
                    // adjust insets
                    layoutParams.setTop(0);
                    break;
                case Auto:
                    layoutParams.setLeft(0);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    private final TextView rateLabel;
    private final View topMarker;
    private final View bottomMarker;
    private final View leftMarker;
    private final int topPadding;
    private final int bottomPadding;

    /**
     * Fraction digits are set only through setDecimalPlaces; before that the default DecimalFormat
     * pattern applies.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat();
    /**
     * Cached hit-test result, updated in place while the y axis stays the same object and replaced
     * by a fresh hitTest otherwise.
     */
    private AxisInfo axisInfo;
    /**
     * Data value last formatted into the label, used to skip reformatting when the hit-test value
     * has not changed.
     */
    private Comparable<?> lastValue;
    private MarkerPosition markerPosition;
    /**
     * Latest value received; -1 marks the reset state set by the constructor and by
     * setDecimalPlaces with refresh.
     */
    private double currentValue;

    protected final LineAnnotation markerLine;

    public CurrentRateAnnotation(Context context, LineAnnotation markerLine, @LayoutRes int resId) {
        super(context, null);

        // The layout must contain all four view ids looked up below, or the later calls on those
        // fields fail with a NullPointerException.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(resId, this, true);
        }
        this.markerLine = markerLine;

        rateLabel = findViewById(R.id.currentRateTextView);
        leftMarker = findViewById(R.id.leftMarker);
        topMarker = findViewById(R.id.topMarker);
        bottomMarker = findViewById(R.id.bottomMarker);

        setAnnotationSurface(AnnotationSurfaceEnum.YAxis);
        setVerticalAnchorPoint(VerticalAnchorPoint.Center);

        setTranslationX((int) ContextUtilsKt.getDimen(getContext(), R.dimen.margin_xxs));

        // Converted once to pixels; these paddings are applied only in the TOP and BOTTOM marker
        // positions.
        topPadding = (int) DimensionUtils.dpToPx(30.0F);
        bottomPadding = (int) DimensionUtils.dpToPx(10.0F);

        // Runs while markerPosition is still null, so the LEFT branch executes and shows
        // markerLine.
        setMarkerPosition(MarkerPosition.LEFT);

        currentValue = -1;
        setY1Internal(0.);
    }

    /**
     * A null prefix leaves the current text unchanged; the visible range is then re-read so
     * placement follows the latest axis range.
     */
    private void updateLabel(String ratePrefix, IAxis axis) {
        if (ratePrefix != null) {
            rateLabel.setText(ratePrefix);
        }
        onRangeChanged((DoubleRange) axis.getVisibleRange());
    }

    /**
     * Does nothing when there is no y axis; otherwise refreshes axisInfo and queues a label
     * update.
     */
    private void updateAxisValue(double value) {
        final IAxis axis = getYAxis();
        if (axis != null) {
            if (axisInfo != null && axisInfo.getAxis() == axis) {
                axisInfo.update(value);
            } else {
                axisInfo = axis.hitTest(value);
            }

            String ratePrefix = null;
            if (lastValue == null || lastValue != axisInfo.dataValue) {
                lastValue = axisInfo.dataValue;
                ratePrefix = decimalFormat.format(lastValue);
            }

            String finalRatePrefix = ratePrefix;
            // The lambda needs an effectively final copy of the prefix and runs later on the
            // view's message queue, not inside this call.
            post(() -> updateLabel(finalRatePrefix, axis));
        }
    }

    private void setMarkerPosition(MarkerPosition markerPosition) {
        // Returning early avoids padding changes and a relayout when the position is unchanged.
        if (this.markerPosition != null && this.markerPosition == markerPosition) return;
        this.markerPosition = markerPosition;
        switch (markerPosition) {
            case TOP:
                setPadding(0, topPadding, 0, 0);
                markerLine.hide();
                topMarker.setVisibility(View.VISIBLE);
                bottomMarker.setVisibility(View.GONE);
                leftMarker.setVisibility(View.INVISIBLE);
                break;
            case BOTTOM:
                setPadding(0, 0, 0, bottomPadding);
                markerLine.hide();
                bottomMarker.setVisibility(View.VISIBLE);
                topMarker.setVisibility(View.GONE);
                leftMarker.setVisibility(View.INVISIBLE);
                break;
            case LEFT:
                setPadding(0, 0, 0, 0);
                markerLine.show();
                leftMarker.setVisibility(View.VISIBLE);
                topMarker.setVisibility(View.GONE);
                bottomMarker.setVisibility(View.GONE);
                break;
            default:
                throw new IllegalArgumentException();
        }
        requestLayout();
        invalidate();
    }

    /**
     * Example: with a visible range of 1.10–1.20 and currentValue 1.25, the marker moves to TOP
     * and y1 becomes 1.20; with 1.05 it moves to BOTTOM at 1.10.
     */
    public void onRangeChanged(@NonNull DoubleRange visibleRange) {
        if (visibleRange.isValueWithinRange(currentValue)) {
            setMarkerPosition(MarkerPosition.LEFT);
            setY1Internal(currentValue);
        } else {
            if (visibleRange.getMaxAsDouble() < currentValue) {
                setMarkerPosition(MarkerPosition.TOP);
                setY1Internal(visibleRange.getMaxAsDouble());
            } else if (visibleRange.getMinAsDouble() > currentValue) {
                setMarkerPosition(MarkerPosition.BOTTOM);
                setY1Internal(visibleRange.getMinAsDouble());
            }
        }
    }

    public void setDecimalPlaces(int decimalPlaces, boolean refresh) {
        // Reformats only when either bound differs from the requested digit count, so repeated
        // calls with the same value only act on refresh.
        if (decimalFormat.getMinimumFractionDigits() != decimalPlaces
                || decimalFormat.getMaximumFractionDigits() != decimalPlaces) {
            decimalFormat.setMinimumFractionDigits(decimalPlaces);
            decimalFormat.setMaximumFractionDigits(decimalPlaces);
            updateAxisValue(currentValue);
        }

        if (refresh) {
            // Refresh puts the annotation back into its initial state, with currentValue at -1 and
            // y1 at 0, as the constructor leaves it.
            currentValue = -1;
            updateAxisValue(-1.);
            setY1Internal(0.);
        }
    }

    @Override
    public void onChartUpdate(double x, double value, boolean refresh) {
        // x and refresh are not used; an unchanged value causes no hit-test and no posted label
        // update.
        if (currentValue != value) {
            currentValue = value;
            updateAxisValue(currentValue);
        }
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(CoordinateSystem coordinateSystem) {
        return new CurrentRatePlacementStrategy<>(this);
    }

    @Override
    public void setBackgroundColor(int color) {
        rateLabel.setBackgroundColor(color);
        leftMarker.getBackground().setTint(color);
        topMarker.getBackground().setTint(color);
        bottomMarker.getBackground().setTint(color);
    }

    public void setTextColor(int color) {
        rateLabel.setTextColor(color);
    }

    /**
     * Keeps markerLine at the same y as the label; calling setY1 alone would leave the line
     * behind.
     */
    public void setY1Internal(double v) {
        setY1(v);
        markerLine.setY1(v);
    }

    @Override
    protected void tryUpdate(@Nullable ICoordinateCalculator xCalculator, @Nullable ICoordinateCalculator iCoordinateCalculator) {
        if (iCoordinateCalculator != null) {
            update(xCalculator, iCoordinateCalculator);
        }
    }

}
