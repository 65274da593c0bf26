/*
 * Date version of the overview helper: it keeps the widest dates reported for the parent data and
 * the overview data, their spans as Dates holding millisecond durations, and the two visible
 * ranges. IxveVioOverview feeds extents during setupOverview, then calls updateOverviewGrip to
 * place the box, grips and shades.
 */
package com.ixvevio.charting.visuals.overview;

import com.ixvevio.charting.visuals.annotations.BoxAnnotation;
import com.ixvevio.charting.visuals.annotations.VerticalLineAnnotation;
import com.ixvevio.data.model.IRange;

import java.util.Date;

public class IxveVioOverviewDateAxis implements IIxveVioOverviewAxis<Date>
{
    /**
     * While the set flag is false, the next reported extent is taken as given; after that, extents
     * only widen.
     */
    private Date parentMinX = new Date(0);
    private boolean parentRangeSet = false;
    private Date parentMaxX = new Date(0);
    /**
     * Starts at a zero duration; IxveVioOverview treats a span whose getTime() is 0 as no parent
     * data yet.
     */
    private Date parentSpan = new Date(parentMaxX.getTime() - parentMinX.getTime());

    private IRange parentXAxisVisibleRange;
    private Date overviewMinX = new Date(0);
    private boolean overviewRangeSet = false;
    private Date overviewMaxX = new Date(0);
    private Date overviewSpan = new Date(overviewMinX.getTime()-overviewMaxX.getTime());

    private IRange overviewXAxisVisibleRange;

    /**
     * Returns the given bound unchanged; the second parameter is not used.
     */
    public Date calculateBoxAnnotationX1(Date minX, Date maxX)
    {
        return minX;
    }

    public Date calculateBoxAnnotationX2(Date minX, Date maxX)
    {
        return maxX;
    }

    public Date getoverviewMaxX()
    {
        return overviewMaxX;
    }

    public Date getoverviewMinX()
    {
        return overviewMinX;
    }

    /**
     * Example: a first call with 1000..5000 sets both ends, a second with 500..3000 lowers min to
     * 500 and keeps 5000, so the span is 4500 ms.
     */
    private void updateOverviewRange(Date minX, Date maxX)
    {
        if(!overviewRangeSet || minX.compareTo(overviewMinX) < 0)
        {
            overviewMinX = minX;
        }

        if(!overviewRangeSet || maxX.compareTo(overviewMaxX) > 0)
        {
            overviewMaxX = maxX;
        }

        overviewRangeSet = true;
        overviewSpan = new Date(overviewMaxX.getTime() - overviewMinX.getTime());
    }

    private void updateParentRange(Date minX, Date maxX)
    {

        if(!parentRangeSet || minX.compareTo(parentMinX) < 0)
        {
            parentMinX = minX;
        }

        if(!parentRangeSet || maxX.compareTo(parentMaxX) > 0)
        {
            parentMaxX = maxX;
        }

        parentRangeSet = true;
        parentSpan = new Date(parentMaxX.getTime() - parentMinX.getTime());
    }

    public Comparable<Date> getOverviewRange()
    {
        return overviewSpan;
    }

    public IRange<Date> getOverviewXAxisVisibleRange()
    {
        return overviewXAxisVisibleRange;
    }

    public Comparable<Date> getParentRange()
    {
        return parentSpan;
    }

    public IRange<Date> getParentXAxisVisibleRange()
    {
        return parentXAxisVisibleRange;
    }

    public void setMinMaxOverviewRange(Object min, Object max)
    {
        if((min instanceof Date) && (max instanceof Date))
        {
            updateOverviewRange((Date)min, (Date)max);
        }
    }

    public void setMinMaxParentRange(Object min, Object max)
    {
        if((min instanceof Date) && (max instanceof Date))
        {
            updateParentRange((Date)min, (Date)max);
        }
    }

    public void setOverviewXAxisVisibleRange(IRange<Date> range)
    {
        overviewXAxisVisibleRange = range;
    }

    public void setParentXAxisVisibleRange(IRange<Date> range)
    {
        parentXAxisVisibleRange = range;
    }

    /**
     * The box and grips sit at the parent visible range, and the shades fill the overview range on
     * either side of it. Each grip's X2 lies a small fraction of the overview extent past its X1:
     * for a 100000 ms extent, left X2 is min+100 and right X2 is max+1000.
     */
    public void updateOverviewGrip(IRange<Date> parentVisibleRange, IRange<Date> overviewVisibleRange, BoxAnnotation rangeBox, VerticalLineAnnotation leftGrip, BoxAnnotation leftShade,  VerticalLineAnnotation rightGrip, BoxAnnotation rightShade)
    {
        Date minX = calculateBoxAnnotationX1(parentVisibleRange.getMin(), parentVisibleRange.getMax());
        Date maxX = calculateBoxAnnotationX2(parentVisibleRange.getMin(), parentVisibleRange.getMax());

        final Date overView_maxX = getoverviewMaxX();
        final Date overView_minX = getoverviewMinX();

        rangeBox.setX1(minX);
        rangeBox.setX2(maxX);

        leftGrip.setX1(minX);
        leftGrip.setX2(new Date(minX.getTime() + (overView_maxX.getTime() - overView_minX.getTime()) / 1000));

        leftShade.setX1(overviewVisibleRange.getMin());
        leftShade.setX2(minX);

        rightGrip.setX1(maxX);
        rightGrip.setX2(new Date(maxX.getTime() + (overView_maxX.getTime() - overView_minX.getTime()) / 100));

        rightShade.setX1(maxX);
        rightShade.setX2(overviewVisibleRange.getMax());
    }
}
