/*
 * Builds a small navigator chart from a parent surface and lets the user drag a selection on it to
 * change the parent's visible x-range. setParentSurface watches the parent's series collection and
 * calls setupOverview, which rebuilds the axes, copied series and the box, shade and grip
 * annotations; any later change to that collection rebuilds everything again. A numeric or date
 * helper, chosen from the type of the parent's first x-axis, holds the parent and overview data
 * extents and the parent's visible range. Changes to the parent range go through
 * setVisibleRangeFromParent, which moves the selection, while the touch listener turns drags on
 * the selection into writes on the parent range.
 */
package com.ixvevio.charting.visuals.overview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.R;
import com.ixvevio.charting.model.dataSeries.IXyDataSeries;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.IxveVioSurface;
import com.ixvevio.charting.visuals.annotations.AnnotationCoordinateMode;
import com.ixvevio.charting.visuals.annotations.BoxAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalLineAnnotation;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.CategoryDateAxis;
import com.ixvevio.charting.visuals.axes.DateAxis;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.charting.visuals.axes.IndexDateAxis;
import com.ixvevio.charting.visuals.axes.NumericAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.data.model.DateRange;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.SolidPenStyle;

import java.util.Collections;
import java.util.Date;

public class IxveVioOverview extends IxveVioSurface
{
    /**
     * Surface whose series are copied; null until setParentSurface, and collection changes are
     * ignored while it is null.
     */
    private IxveVioSurface parentSurface;
    /**
     * Created by the instance initializer, so the same object can be added to a parent's
     * collection and later removed from it.
     */
    private ICollectionObserver collectionObserver;
    /**
     * Replaced on each setupOverview by a new helper, so extents from an earlier rebuild never
     * carry over; every numeric/date branch below dispatches on its runtime type.
     */
    private IIxveVioOverviewAxis overviewAxis;
    /**
     * The overview's own x-axis, hidden; null until setupOverview finds a parent x-axis.
     */
    private IAxis overviewXAxis;

    /**
     * Both shades use the gray drawable and span full height, since createBoxAnnotation sets
     * RelativeY from 0 to 1.
     */
    final BoxAnnotation leftShade = createBoxAnnotation(R.drawable.example_grayed_out_box_annotation_background);
    final BoxAnnotation rightShade = createBoxAnnotation(R.drawable.example_grayed_out_box_annotation_background);
    /**
     * Resource id 0 gives the selection box no drawable; its X1..X2 span is the area that drags
     * the whole selection.
     */
    final BoxAnnotation rangeBox = createBoxAnnotation(0);

    /**
     * Not final because applyGrips swaps in caller-supplied grips; setupOverview re-adds whichever
     * objects these fields hold.
     */
    private VerticalLineAnnotation leftGrip = createGripAnnotation();
    private VerticalLineAnnotation rightGrip = createGripAnnotation();

    /**
     * Pixel distance: a touch counts as hitting a grip when its x is less than this far from the
     * grip line on screen.
     */
    private double gripThreshold = 20d;

    /**
     * The default passes each copied series through unchanged; a replacement may return null to
     * leave a series out, which setupOverview checks.
     */
    private IIxveVioOverviewTransformation overviewTransformation = new IIxveVioOverviewTransformation()
    {
        @Override
        public IRenderableSeries transformRenderableSeries(IRenderableSeries candidate)
        {
            return candidate;
        }
    };

    /**
     * Grips span the middle 40% of the chart height (relative Y 0.3 to 0.7) as a thick gray line;
     * their X values are overwritten by updateOverviewGrip.
     */
    private VerticalLineAnnotation createGripAnnotation()
    {
        VerticalLineAnnotation grip = new VerticalLineAnnotation(getContext());

        grip.setX1(0);
        grip.setX2(0.8);
        grip.setY1(0.3);
        grip.setY2(0.7);
        grip.setCoordinateMode(AnnotationCoordinateMode.RelativeY);
        grip.setVerticalGravity(Gravity.CENTER_VERTICAL);
        grip.setStroke(new SolidPenStyle(0xFF808080, true, 20f, null));

        return grip;
    }

    {
        // Runs after the super constructor and field initializers, so the observer exists before
        // setParentSurface can register it.
        initCollectionObserver();
    }

    public IxveVioOverview(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void initCollectionObserver()
    {
        collectionObserver = new ICollectionObserver()
        {
            @Override
            public void onCollectionChanged(ObservableCollection sender, CollectionChangedEventArgs args)
            {
                IxveVioOverview.this.onCollectionChanged(sender, args);
            }
        };
    }

    /**
     * Any kind of change to the parent's series rebuilds the whole overview instead of patching
     * it.
     */
    private void onCollectionChanged(ObservableCollection<?> sender, CollectionChangedEventArgs args)
    {
        if (parentSurface != null)
        {
            setupOverview(parentSurface);
        }
    }

    /**
     * Needs a no-argument constructor on the series' concrete class; if reflection fails for any
     * reason the original instance is returned and then sits in both surfaces.
     */
    @SuppressWarnings("unchecked")
    private IRenderableSeries copySeries(IRenderableSeries original)
    {
        try
        {
            IRenderableSeries result = original.getClass().getDeclaredConstructor().newInstance();

            result.setDataSeries(original.getDataSeries());
            result.setStrokeStyle(original.getStrokeStyle());
            result.setPaletteProvider(original.getPaletteProvider());
            result.setPointMarker(original.getPointMarker());

            return result;
        }
        catch (Exception e)
        {
            return original;
        }
    }

    /**
     * Listener on the parent x-axis; only the new range is used, the old value and animation flag
     * are ignored.
     */
    private void onVisibleRangeChanged(IAxisCore sender, IRange oldValue, IRange newValue, boolean isAnimated)
    {
        setVisibleRangeFromParent(newValue);
    }

    private void setVisibleRangeFromParent(IRange newValue)
    {
        // Does nothing until setupOverview has recorded a parent data extent with a non-zero span,
        // e.g. with no data or a series whose first and last x are equal.
        if ((overviewAxis instanceof IxveVioOverviewNumericAxis) && ((double) overviewAxis.getParentRange() == (double) 0)
                || (overviewAxis instanceof IxveVioOverviewDateAxis) && ((Date) overviewAxis.getParentRange()).getTime() == 0)
        {
            return;
        }

        double minX = newValue.getMinAsDouble();
        double maxX = newValue.getMaxAsDouble();

        if (overviewAxis instanceof IxveVioOverviewNumericAxis)
        {
            // An overview range of exactly 0..10 is treated as not yet fitted, so the parent range
            // is stored without a limit; otherwise the overview range is passed as the limit.
            if (!overviewAxis.getOverviewXAxisVisibleRange().equals(new DoubleRange(new Double(0), new Double(10))))
            {
                overviewAxis.getParentXAxisVisibleRange().setMinMaxWithLimit(minX, maxX, overviewAxis.getOverviewXAxisVisibleRange());
            }
            else
            {
                overviewAxis.getParentXAxisVisibleRange().setMinMax(minX, maxX);
            }
        }
        else if (overviewAxis instanceof IxveVioOverviewDateAxis)
        {
            // Same rule for dates, where an empty range at Date(0) means the overview axis is not
            // fitted yet.
            if (!overviewAxis.getOverviewXAxisVisibleRange().equals(new DateRange(new Date(0), new Date(0))))
            {
                overviewAxis.getParentXAxisVisibleRange().setMinMaxWithLimit(minX, maxX, overviewAxis.getOverviewXAxisVisibleRange());
            }
            else
            {
                overviewAxis.getParentXAxisVisibleRange().setMinMax(minX, maxX);
            }
        }

        // Repositions the box, shades and grips from the parent range just stored.
        overviewAxis.updateOverviewGrip(
                overviewAxis.getParentXAxisVisibleRange(),
                overviewAxis.getOverviewXAxisVisibleRange(),
                rangeBox,
                leftGrip,
                leftShade,
                rightGrip,
                rightShade
        );
    }

    /**
     * Each new grip takes the old grip's X and Y before replacing it, so it appears in the same
     * place; the old field value must be removed before the field is reassigned. The touch
     * listener reads the fields on every event, so the new grips are hit-tested without
     * re-registering.
     */
    private void applyGrips(VerticalLineAnnotation left, VerticalLineAnnotation right)
    {
        left.setX1(leftGrip.getX1());
        left.setX2(leftGrip.getX2());
        left.setY1(leftGrip.getY1());
        left.setY2(leftGrip.getY2());

        getAnnotations().remove(leftGrip);

        leftGrip = left;

        getAnnotations().add(leftGrip);

        right.setX1(rightGrip.getX1());
        right.setX2(rightGrip.getX2());
        right.setY1(rightGrip.getY1());
        right.setY2(rightGrip.getY2());

        getAnnotations().remove(rightGrip);

        rightGrip = right;

        getAnnotations().add(rightGrip);
    }

    /**
     * X positions are left unset here and filled in by updateOverviewGrip.
     */
    private BoxAnnotation createBoxAnnotation(int drawableId)
    {
        final BoxAnnotation boxAnnotation = new BoxAnnotation(getContext());

        boxAnnotation.setBackgroundResource(drawableId);

        boxAnnotation.setCoordinateMode(AnnotationCoordinateMode.RelativeY);
        boxAnnotation.setY1(0);
        boxAnnotation.setY2(1);

        return boxAnnotation;
    }

    private void disableGridLines(IAxis... axes)
    {
        for (IAxisCore axis : axes)
        {
            axis.setDrawMajorGridLines(false);
            axis.setDrawMajorTicks(false);
            axis.setDrawMajorBands(false);
            axis.setDrawMinorGridLines(false);
            axis.setDrawMinorTicks(false);
        }
    }

    /**
     * A null coordinate reads as data value 0; a non-Number value throws ClassCastException at the
     * cast.
     */
    private double toDouble(Comparable value)
    {
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupOverview(final IxveVioSurface parent)
    {
        // Without a parent x-axis nothing is rebuilt and the previous overview stays as it was.
        if (parent.getXAxes().isEmpty())
        {
            return;
        }

        final IAxis axis = parent.getXAxes().get(0);

        // The overview x-axis copies the parent axis type, and the helper is numeric only for
        // NumericAxis; the three date-based axis types all use the date helper.
        if (axis instanceof NumericAxis)
        {
            overviewXAxis = new NumericAxis(getContext());
            overviewAxis = new IxveVioOverviewNumericAxis();
        }
        else if (axis instanceof CategoryDateAxis)
        {
            overviewXAxis = new CategoryDateAxis(getContext());
            overviewAxis = new IxveVioOverviewDateAxis();
            ((CategoryDateAxis) overviewXAxis).setBarTimeFrame(300.0);
        }
        else if (axis instanceof IndexDateAxis)
        {
            overviewXAxis = new IndexDateAxis(getContext());
            overviewAxis = new IxveVioOverviewDateAxis();
        }
        else if (axis instanceof DateAxis)
        {
            overviewXAxis = new DateAxis(getContext());
            overviewAxis = new IxveVioOverviewDateAxis();
        }

        // Once fits the hidden x-axis to the copied data a single time; GONE removes it from
        // layout, while the y-axis below is INVISIBLE and keeps its space.
        overviewXAxis.setAutoRange(AutoRange.Once);
        overviewXAxis.setDrawMinorGridLines(false);
        overviewXAxis.setVisibility(View.GONE);
        // The helper keeps the range object returned by the parent axis; drags and
        // setVisibleRangeFromParent write their new min and max into this object.
        overviewAxis.setParentXAxisVisibleRange(axis.getVisibleRange());
        overviewAxis.setOverviewXAxisVisibleRange(overviewXAxis.getVisibleRange());

        final NumericAxis overviewYAxis = new NumericAxis(getContext());

        // Always re-fits y to whatever data is visible, so series heights stay readable as the
        // data changes.
        overviewYAxis.setAutoRange(AutoRange.Always);
        overviewYAxis.setVisibility(View.INVISIBLE);

        disableGridLines(overviewXAxis, overviewYAxis);

        final IxveVioOverview self = this;

        // All clearing and refilling happen inside one UpdateSuspender block instead of as
        // separate collection updates.
        UpdateSuspender.using(this, new Runnable()
        {
            @Override
            public synchronized void run()
            {
                // Every collection is emptied, including annotations and modifiers added from
                // outside, so each rebuild starts from nothing.
                self.getXAxes().clear();
                self.getYAxes().clear();
                self.getRenderableSeries().clear();
                self.getAnnotations().clear();
                self.getChartModifiers().clear();

                Collections.addAll(self.getXAxes(), overviewXAxis);
                Collections.addAll(self.getYAxes(), overviewYAxis);

                // First pass: each kept series reports its first and last x as the parent extent,
                // so x values are taken to be in ascending order.
                for (final IRenderableSeries originalRs : parent.getRenderableSeries())
                {
                    final IRenderableSeries newRs = overviewTransformation.transformRenderableSeries(copySeries(originalRs));

                    if(newRs != null)
                    {
                        Collections.addAll(self.getRenderableSeries(), newRs);

                        if (newRs.getDataSeries() instanceof IXyDataSeries)
                        {
                            final IXyDataSeries newDs = (IXyDataSeries) newRs.getDataSeries();
                            // Empty data series contribute nothing; non-Number, non-Date x values
                            // are skipped too.
                            if (newDs.getCount() > 0)
                            {
                                if (newDs.getXValues().get(0) instanceof Number)
                                {
                                    Number minx = (Number) newDs.getXValues().get(0);
                                    Number maxx = (Number) newDs.getXValues().get(newDs.getCount() - 1);

                                    double minX = minx.doubleValue();
                                    double maxX = maxx.doubleValue();

                                    overviewAxis.setMinMaxParentRange(minX, maxX);
                                }
                                else if (newDs.getXValues().get(0) instanceof Date)
                                {
                                    Date minx = (Date) newDs.getXValues().get(0);
                                    Date maxx = (Date) newDs.getXValues().get(newDs.getCount() - 1);

                                    overviewAxis.setMinMaxParentRange(minx, maxx);
                                }
                            }
                        }
                    }
                }

                // Second pass over the overview's own series feeds the overview extent, so both
                // extents come from the same copied data.
                for (final IRenderableSeries newRs : self.getRenderableSeries())
                {
                    if (newRs.getDataSeries() instanceof IXyDataSeries)
                    {
                        final IXyDataSeries newDs = (IXyDataSeries) newRs.getDataSeries();
                        if (newDs.getCount() > 0)
                        {
                            if (newDs.getXValues().get(0) instanceof Number)
                            {
                                Number minx = (Number) newDs.getXValues().get(0);
                                Number maxx = (Number) newDs.getXValues().get(newDs.getCount() - 1);

                                double minX = minx.doubleValue();
                                double maxX = maxx.doubleValue();

                                overviewAxis.setMinMaxOverviewRange(minX, maxX);
                            }
                            else if (newDs.getXValues().get(0) instanceof Date)
                            {
                                Date minx = (Date) newDs.getXValues().get(0);
                                Date maxx = (Date) newDs.getXValues().get(newDs.getCount() - 1);

                                overviewAxis.setMinMaxOverviewRange(minx, maxx);
                            }
                        }
                    }
                }

                // The same annotation objects are re-added on each rebuild, so positions and
                // custom grips survive it.
                Collections.addAll(self.getAnnotations(), rangeBox, leftShade, rightShade, leftGrip, rightGrip);
                Collections.addAll(self.getChartModifiers());
            }
        });

        // Drops listeners from an earlier rebuild; the grips get none of their own, so all touches
        // go through the surface listener below.
        setOnTouchListener(null);
        leftGrip.setOnTouchListener(null);
        rightGrip.setOnTouchListener(null);

        setOnTouchListener(new View.OnTouchListener()
        {
            // Which item is being dragged: -1 left grip, 1 right grip, 0 selection box, -2
            // nothing; lastTouchX holds the previous event's x in pixels.
            private int gripIndex = -2;
            private float lastTouchX = 0f;

            private int findGrip(float x, float y)
            {
                // Grips are tested before the box, so a touch near a grip at the box edge drags
                // that grip rather than the whole box.
                if (isHit(-1, x, y))
                {
                    return -1;
                }
                else if (isHit(1, x, y))
                {
                    return 1;
                }
                else if (isHit(0, x, y))
                {
                    return 0;
                }
                else
                {
                    return -2;
                }
            }

            private boolean isHit(int grip, float x, float y)
            {
                if (self.getXAxes().isEmpty())
                {
                    return false;
                }

                if (self.getYAxes().isEmpty())
                {
                    return false;
                }

                ICoordinateCalculator xCalc = self.getXAxes().get(0).getCurrentCoordinateCalculator();
                ICoordinateCalculator yCalc = self.getYAxes().get(0).getCurrentCoordinateCalculator();

                // Numeric grips are compared in pixels by converting the grip's X1 to a screen
                // coordinate; the box test compares data values.
                if (overviewAxis instanceof IxveVioOverviewNumericAxis)
                {
                    double dataValueX = xCalc.getDataValue(x);

                    if (grip == -1)
                    {
                        return Math.abs(x - xCalc.getCoordinate(toDouble(leftGrip.getX1()))) < gripThreshold;
                    }
                    else if (grip == 1)
                    {
                        return Math.abs(x - xCalc.getCoordinate(toDouble(rightGrip.getX1()))) < gripThreshold;
                    }
                    else if (grip == 0)
                    {
                        return dataValueX >= toDouble(rangeBox.getX1()) && dataValueX <= toDouble(rangeBox.getX2());
                    }
                    else
                    {
                        return false;
                    }
                }
                else if (overviewAxis instanceof IxveVioOverviewDateAxis)
                {
                    // Date grips and box only count as hit when their X values are already Dates,
                    // i.e. after updateOverviewGrip has placed them.
                    Date x1 = new Date((long) xCalc.getDataValue(x));
                    if (grip == -1)
                    {
                        return leftGrip.getX1() instanceof Date && Math.abs(x - xCalc.getCoordinate(((Date) leftGrip.getX1()).getTime())) < gripThreshold;
                    }
                    else if (grip == 1)
                    {
                        return rightGrip.getX1() instanceof Date && Math.abs(x - xCalc.getCoordinate(((Date) rightGrip.getX1()).getTime())) < gripThreshold;
                    }
                    else if (grip == 0)
                    {
                        return rangeBox.getX1() instanceof Date && rangeBox.getX2() instanceof Date
                                && x1.compareTo(((Date) rangeBox.getX1())) >= 0 && x1.compareTo(((Date) rangeBox.getX2())) <= 0;
                    }
                    else
                    {
                        return false;
                    }
                }

                return false;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                float x = event.getX();
                float y = event.getY();

                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        // Returning true only when something was hit claims the gesture; otherwise
                        // the event is left to other handlers.
                        gripIndex = findGrip(x, y);

                        if (gripIndex != -2)
                        {
                            lastTouchX = x;

                            return true;
                        }
                        else
                        {
                            return false;
                        }

                    case MotionEvent.ACTION_UP:
                        // Resets the drag state so later moves are ignored until the next hit on
                        // ACTION_DOWN.
                        if (gripIndex != -2)
                        {
                            gripIndex = -2;
                            lastTouchX = 0f;

                            return true;
                        }
                        else
                        {
                            return false;
                        }

                    case MotionEvent.ACTION_MOVE:
                        if (gripIndex != -2)
                        {
                            float delta = (event.getX() - lastTouchX);
                            int width = self.getWidth();
                            if (overviewAxis instanceof IxveVioOverviewNumericAxis)
                            {
                                // Pixel delta scaled by the parent data span over the view width:
                                // span 100, width 500 px, 50 px drag gives 10, so the left grip
                                // raises min by 10 and the box shifts both ends by 10.
                                double dataDelta = delta * ((double) overviewAxis.getParentRange()) / width;
                                IRange range = overviewAxis.getParentXAxisVisibleRange();

                                if (gripIndex == -1)
                                {
                                    range.setMin(((Double) range.getMin()).doubleValue() + dataDelta);
                                }
                                else if (gripIndex == 1)
                                {
                                    range.setMax(((Double) range.getMax()).doubleValue() + dataDelta);
                                }
                                else if (gripIndex == 0)
                                {
                                    range.setMinMax(((Double) range.getMin()).doubleValue() + dataDelta, ((Double) range.getMax()).doubleValue() + dataDelta);
                                }
                            }
                            else if (overviewAxis instanceof IxveVioOverviewDateAxis)
                            {
                                // Date grips jump to the data value under the finger instead of
                                // moving by a delta.
                                ICoordinateCalculator xCalc = overviewXAxis.getCurrentCoordinateCalculator();
                                Date dataValueX = (Date) overviewXAxis.getDataValue(event.getX());
                                IRange range = overviewAxis.getParentXAxisVisibleRange();

                                if (gripIndex == -1)
                                {
                                    range.setMin(dataValueX);
                                }
                                else if (gripIndex == 1)
                                {
                                    range.setMax(dataValueX);
                                }
                                else if (gripIndex == 0)
                                {
                                    // The box moves by the data distance between the previous and
                                    // current touch positions, applied to both ends so its width
                                    // is kept.
                                    long tdelta = (long) (xCalc.getDataValue(event.getX()) - xCalc.getDataValue(lastTouchX));
                                    final Date min = ((Date) range.getMin());
                                    final Date max = ((Date) range.getMax());
                                    range.setMinMax(new Date(min.getTime() + tdelta), new Date(max.getTime() + tdelta));
                                }
                            }

                            // Storing the latest x makes every move step relative to the previous
                            // event, not to the first touch.
                            lastTouchX = x;

                            return true;
                        }
                        else
                        {
                            return false;
                        }

                    default:
                        return false;
                }
            }
        });

        // From here on, every change of the parent's visible range redraws the selection.
        axis.setVisibleRangeChangeListener((sender, oldValue, newValue, isAnimated) -> onVisibleRangeChanged(sender, oldValue, newValue, isAnimated));

        // One sync on the parent's message queue after 100 ms, so the selection appears without
        // waiting for the parent range to change.
        parent.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                setVisibleRangeFromParent(axis.getVisibleRange());
            }
        }, 100);
    }

    public IxveVioSurface getParentSurface()
    {
        return parentSurface;
    }

    /**
     * Null until setupOverview has found a parent x-axis.
     */
    public IAxis getxAxis()
    {
        return overviewXAxis;
    }

    /**
     * Detaches from the previous parent's series, attaches to the new one and rebuilds at once;
     * later collection changes rebuild through the observer.
     */
    public void setParentSurface(IxveVioSurface parentSurface)
    {
        if (this.parentSurface != null)
        {
            this.parentSurface.getRenderableSeries().removeObserver(collectionObserver);
        }
        this.parentSurface = parentSurface;
        parentSurface.getRenderableSeries().addObserver(collectionObserver);
        setupOverview(parentSurface);
    }

    /**
     * Read on every touch, so it applies from the next touch on.
     */
    public void setGripThreshold(double gripThreshold)
    {
        this.gripThreshold = gripThreshold;
    }

    /**
     * The swap runs in an update-suspended block; positions come from the old grips, while stroke
     * and coordinate mode stay as the caller set them.
     */
    public void setGrips(final VerticalLineAnnotation leftGrip,
                         final VerticalLineAnnotation rightGrip)
    {
        final IxveVioOverview self = this;

        UpdateSuspender.using(this, new Runnable()
        {
            @Override
            public void run()
            {
                self.applyGrips(leftGrip, rightGrip);
            }
        });
    }

    /**
     * Only read by setupOverview, so it affects the next rebuild, not the series already shown.
     */
    public void setOverviewTransformation(IIxveVioOverviewTransformation overviewTransformation)
    {
        this.overviewTransformation = overviewTransformation;
    }
}
