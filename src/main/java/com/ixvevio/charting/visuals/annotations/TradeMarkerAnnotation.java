package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.core.framework.IDisposable;

/**
 * Defines an {@link Annotation} that marks a buy or sell trade at a data point.
 */
public class TradeMarkerAnnotation extends CustomAnnotation {
    /**
     * True it is buy trade. False for sell
     */
    private boolean buy;

    /**
     * Initializes a new instance of {@link TradeMarkerAnnotation}
     */
    public TradeMarkerAnnotation(Context context) {
        // Only the four-argument constructor builds the marker; here buy stays false and no
        // content view is set.
        super(context);
    }

    /**
     * Initializes a new instance of {@link TradeMarkerAnnotation}
     */
    public TradeMarkerAnnotation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Initializes a new instance of {@link TradeMarkerAnnotation}
     */
    public TradeMarkerAnnotation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Builds a buy or sell marker at (x1, y1). Buy markers use the top vertical anchor and sell
     * markers the bottom one, both centred horizontally.
     */
    public TradeMarkerAnnotation(Context context, Comparable<?> x1, Comparable<?> y1, boolean buy) {
        super(context);
        this.buy = buy;

        final TradeMarkerView tradeMarkerView = new TradeMarkerView(context);
        tradeMarkerView.setIsBuy(buy);
        setContentView(tradeMarkerView);
        setVerticalAnchorPoint(buy ? VerticalAnchorPoint.Top : VerticalAnchorPoint.Bottom);
        setHorizontalAnchorPoint(HorizontalAnchorPoint.Center);

        // Both coordinates are set while updates are suspended; disposing in finally ends the
        // suspension even if a setter throws.
        final IDisposable suspender = suspendUpdates();
        try {
            setX1(x1);
            setY1(y1);
        } finally {
            suspender.dispose();
        }
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(final CoordinateSystem coordinateSystem) {
        // True selects anchoring on the data point.
        return new CartesianAnnotationPlacementStrategy(this, true);
    }

    public boolean isBuy() {
        return buy;
    }

    /**
     * An {@link IAnnotationPlacementStrategy} for Cartesian coordinate system.
     */
    protected static class CartesianAnnotationPlacementStrategy extends
            CartesianAnchorPointAnnotationPlacementStrategyBase<TradeMarkerAnnotation> {

        protected CartesianAnnotationPlacementStrategy(final TradeMarkerAnnotation annotation,
                                                       final boolean anchoredOnDataPoint) {
            super(annotation, anchoredOnDataPoint);
        }

    }
}
