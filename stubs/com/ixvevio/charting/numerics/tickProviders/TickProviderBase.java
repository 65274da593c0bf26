// Stand-in for the ixvevio charting SDK (not served): ticks at multiples of a step picked for about maxAutoTicks major ticks over the visible range;
// updateTicks fills them and may be overridden.
package com.ixvevio.charting.numerics.tickProviders;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.model.DoubleValues;

public abstract class TickProviderBase implements ITickProvider {
    protected IAxisCore axis;
    private final AxisTicks ticks = new AxisTicks();

    @Override
    public void attachTo(IAxisCore axis) {
        this.axis = axis;
    }

    @Override
    public AxisTicks getTicks() {
        ticks.getMajorTicks().clear();
        ticks.getMinorTicks().clear();
        updateTicks(ticks.getMinorTicks(), ticks.getMajorTicks());
        return ticks;
    }

    /** A 1, 2 or 5 times power-of-ten step giving at most count ticks over the span. */
    protected static double niceStep(double span, int count) {
        if (span <= 0 || count <= 0) return 0;
        double raw = span / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
        return nice * magnitude;
    }

    protected void updateTicks(DoubleValues minorTicks, DoubleValues majorTicks) {
        if (axis == null) return;
        double min = axis.getVisibleRange().getMinAsDouble();
        double max = axis.getVisibleRange().getMaxAsDouble();
        double step = niceStep(max - min, Math.max(axis.getMaxAutoTicks(), 1));
        if (step <= 0) return;
        int minorsPerMajor = Math.max(axis.getMinorsPerMajor(), 1);
        double minorStep = step / minorsPerMajor;
        for (double v = Math.ceil(min / minorStep) * minorStep; v <= max; v += minorStep) minorTicks.add(v);
        for (double v = Math.ceil(min / step) * step; v <= max; v += step) majorTicks.add(v);
    }
}
