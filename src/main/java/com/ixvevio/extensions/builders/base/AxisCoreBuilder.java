package com.ixvevio.extensions.builders.base;

import android.util.DisplayMetrics;

import com.ixvevio.charting.numerics.labelProviders.ILabelProvider;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.AxisCore;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;
import com.ixvevio.drawing.common.AxisBorderStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;

/**
 * An abstract base class for building axes of different types.
 *
 * @param <TAxisCore> the type of the built entity
 * @param <TBuilder>  the type of this builder itself
 */
public abstract class AxisCoreBuilder<TAxisCore extends AxisCore<?>, TBuilder extends AxisCoreBuilder<TAxisCore, TBuilder>>
{

    /**
     * The axis given to the constructor is configured in place. Every with* call writes straight
     * onto it, and build() hands back this same instance rather than a new one, so calls made
     * after build() still change the axis already returned.
     */
    protected final TAxisCore axis;
    /**
     * Only the color-based grid line and tick line overloads read this. They pass it to
     * SolidPenStyleBuilder to turn thicknesses from dp into pixels; the other setters never touch
     * it.
     */
    protected final DisplayMetrics displayMetrics;

    /**
     * Initializes a new instance of the <see cref="AxisCoreBuilder{TAxisCore,TBuilder}"/> class
     *
     * @param axis axis to configure
     */
    protected AxisCoreBuilder(final TAxisCore axis, final DisplayMetrics displayMetrics)
    {
        // Neither argument is checked here. A null axis fails on the first with* call, and a null
        // displayMetrics fails only when a color-based pen overload converts a thickness.
        this.axis = axis;
        this.displayMetrics = displayMetrics;
    }

    /**
     * Returns built entity
     *
     * @return built entity
     */
    public TAxisCore build()
    {
        // Nothing is validated or copied here. Whatever the chain set is already on the axis, so
        // build() may be called at any point, and more than once.
        return axis;
    }

    /**
     * Returns this builder instance 
     * <remarks>Method is necessary to automatically return derived builder class if inherited methods were invoked in chain of method calls</remarks>
     *
     * @return this builder instance.
     */
    protected abstract TBuilder getThis();

    /**
     * Sets <see cref="AxisCore.AutoRange"/> property
     *
     * @param autoRangeMode mode to set
     * @return this builder
     */
    public TBuilder withAutoRangeMode(final AutoRange autoRangeMode)
    {
        // Each setter is applied to the axis immediately, so when two calls touch the same
        // property the later one wins. This also holds across overloads: withAxisBorderStyle and
        // either withAxisBorder replace one another, as do the PenStyle and color forms of each
        // line style setter.
        axis.setAutoRange(autoRangeMode);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.AutoTicks"/> property
     *
     * @param autoTicks autoTicks value to set
     * @return this builder
     */
    public TBuilder withAutoTicks(final boolean autoTicks)
    {
        axis.setAutoTicks(autoTicks);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.AxisBandsStyle"/> property
     *
     * @param fillColor fill color to set
     * @return this builder
     */
    public TBuilder withAxisBandsFill(final int fillColor)
    {
        // A new SolidBrushStyle is made from the color on every call, so only a solid fill can be
        // set through this method.
        axis.setAxisBandsStyle(new SolidBrushStyle(fillColor));
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.AxisBorderStyle"/> property
     *
     * @param axisBorderStyle axis border style to set
     * @return this builder
     */
    public TBuilder withAxisBorderStyle(final AxisBorderStyle axisBorderStyle)
    {
        axis.setAxisBorderStyle(axisBorderStyle);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.AxisId"/> property
     *
     * @param axisId string identifier of the axis
     * @return this builder
     */
    public TBuilder withAxisId(final String axisId)
    {
        axis.setAxisId(axisId);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.AxisTitle"/> property
     *
     * @param axisTitle text to set
     * @return this builder
     */
    public TBuilder withAxisTitle(final String axisTitle)
    {
        axis.setAxisTitle(axisTitle);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.CursorTextFormatting"/> property
     *
     * @param cursorTextFormatting formatting to set
     * @return this builder
     */
    public TBuilder withCursorTextFormating(final String cursorTextFormatting)
    {
        axis.setCursorTextFormatting(cursorTextFormatting);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.DrawLabels"/> property
     *
     * @param drawLabels draw labels value to set
     * @return this builder
     */
    public TBuilder withDrawLabels(final boolean drawLabels)
    {
        axis.setDrawLabels(drawLabels);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.DrawMajorBands"/> property
     *
     * @param drawMajorBands draw major bands value to set
     * @return this builder
     */
    public TBuilder withDrawMajorBands(final boolean drawMajorBands)
    {
        axis.setDrawMajorBands(drawMajorBands);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.DrawMajorGridLines"/> property
     *
     * @param drawMajorGridLines draw major grid lines value to set
     * @return this builder
     */
    public TBuilder withDrawMajorGridLines(final boolean drawMajorGridLines)
    {
        axis.setDrawMajorGridLines(drawMajorGridLines);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.DrawMajorTicks"/> property
     *
     * @param drawMajorTicks draw major ticks value to set
     * @return this builder
     */
    public TBuilder withDrawMajorTicks(final boolean drawMajorTicks)
    {
        axis.setDrawMajorTicks(drawMajorTicks);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.DrawMinorGridLines"/> property
     *
     * @param drawMinorGridLines draw minor grid lines value to set
     * @return this builder
     */
    public TBuilder withDrawMinorGridLines(final boolean drawMinorGridLines)
    {
        axis.setDrawMinorGridLines(drawMinorGridLines);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.DrawMinorTicks"/> property
     *
     * @param drawMinorTicks draw minor ticks value to set
     * @return this builder
     */
    public TBuilder withDrawMinorTicks(final boolean drawMinorTicks)
    {
        axis.setDrawMinorTicks(drawMinorTicks);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.FlipCoordinates"/> property
     *
     * @param flipCoordinates flip coordinates value to set
     * @return this builder
     */
    public TBuilder withFlipCoordinates(final boolean flipCoordinates)
    {
        axis.setFlipCoordinates(flipCoordinates);
        return getThis();
    }

    /**
     * Configures <see cref="AxisCore.GrowBy"/> property
     *
     * @param growBy range to set
     * @return this builder
     */
    public TBuilder withGrowBy(final DoubleRange growBy)
    {
        // The range object is passed to the axis as given. The overload below builds a new one
        // from two bounds instead.
        axis.setGrowBy(growBy);
        return getThis();
    }

    /**
     * Configures <see cref="AxisCore.GrowBy"/> property
     *
     * @param min the lower bound for this range
     * @param max the upper bound for this range
     * @return this builder
     */
    public TBuilder withGrowBy(final double min, final double max)
    {
        // A fresh DoubleRange is built from the two bounds. For example, withGrowBy(0.1, 0.2) sets
        // a range with min 0.1 and max 0.2; no check is made that min is not above max.
        axis.setGrowBy(new DoubleRange(min, max));
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.LabelProvider"/> property
     *
     * @param labelProvider label provider to set
     * @return this builder
     */
    public TBuilder withLabelProvider(final ILabelProvider labelProvider)
    {
        axis.setLabelProvider(labelProvider);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MajorDelta"/> property
     *
     * @param majorDelta major delta to set
     * @return this builder
     */
    public TBuilder withMajorDelta(final Comparable majorDelta)
    {
        // The raw Comparable type lets any delta type through at compile time. Nothing here checks
        // that it suits the axis' value type.
        axis.setMajorDelta(majorDelta);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MajorGridLineStyle"/> property
     *
     * @param majorGridLineStyle pen style to set
     * @return this builder
     */
    public TBuilder withMajorGridLineStyle(final PenStyle majorGridLineStyle)
    {
        axis.setMajorGridLineStyle(majorGridLineStyle);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MajorTickLineLength"/> property
     *
     * @param majorTickLineLength major tick line length to set
     * @return this builder
     */
    public TBuilder withMajorTickLineLength(final int majorTickLineLength)
    {
        // Unlike the pen thickness overloads, this length is passed on as given and is not
        // converted through displayMetrics.
        axis.setMajorTickLineLength(majorTickLineLength);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MajorTickLineStyle"/> property
     *
     * @param majorTickLineStyle pen style to set
     * @return this builder
     */
    public TBuilder withMajorTickLineStyle(final PenStyle majorTickLineStyle)
    {
        axis.setMajorTickLineStyle(majorTickLineStyle);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MaxAutoTicks"/> property
     *
     * @param maxAutoTicks max auto ticks value to set
     * @return this builder
     */
    public TBuilder withMaxAutoTicks(final int maxAutoTicks)
    {
        // No lower bound is enforced here; zero or negative values go straight to the axis.
        axis.setMaxAutoTicks(maxAutoTicks);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MinorDelta"/> property
     *
     * @param minorDelta minor delta to set
     * @return this builder
     */
    public TBuilder withMinorDelta(final Comparable minorDelta)
    {
        // Passed through unchecked, as with withMajorDelta.
        axis.setMinorDelta(minorDelta);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MinorGridLineStyle"/> property
     *
     * @param minorGridLineStyle pen style to set
     * @return this builder
     */
    public TBuilder withMinorGridLineStyle(final PenStyle minorGridLineStyle)
    {
        axis.setMinorGridLineStyle(minorGridLineStyle);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MinorTickLineLength"/> property
     *
     * @param minorTickLineLength minor tick line length to set
     * @return this builder
     */
    public TBuilder withMinorTickLineLength(final int minorTickLineLength)
    {
        // Passed on as given, like the major tick length, with no dp conversion.
        axis.setMinorTickLineLength(minorTickLineLength);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MinorTickLineStyle"/> property
     *
     * @param minorTickLineStyle pen style to set
     * @return this builder
     */
    public TBuilder withMinorTickLineStyle(final PenStyle minorTickLineStyle)
    {
        axis.setMinorTickLineStyle(minorTickLineStyle);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MinorsPerMajor"/> property
     *
     * @param minorsPerMajor minor per major value to set
     * @return this builder
     */
    public TBuilder withMinorsPerMajor(final int minorsPerMajor)
    {
        axis.setMinorsPerMajor(minorsPerMajor);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.TextFormatting"/> property
     *
     * @param textFormatting formatting to set
     * @return this builder
     */
    public TBuilder withTextFormatting(final String textFormatting)
    {
        axis.setTextFormatting(textFormatting);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.Visibility"/> property
     *
     * @param visibility visibility to set
     * @return this builder
     */
    public TBuilder withVisibility(final int visibility)
    {
        axis.setVisibility(visibility);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.VisibleRange"/> property
     *
     * @param visibleRange range to set
     * @return this builder
     */
    public TBuilder withVisibleRange(final IRange visibleRange)
    {
        // This builder does not check the range against VisibleRangeLimit or GrowBy before setting
        // it.
        axis.setVisibleRange(visibleRange);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.VisibleRangeLimit"/> property
     *
     * @param visibleRangeLimit range to set
     * @return this builder
     */
    public TBuilder withVisibleRangeLimit(final IRange visibleRangeLimit)
    {
        axis.setVisibleRangeLimit(visibleRangeLimit);
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.AxisBorderStyle"/> property as <see cref="AxisBorderStyle"/>
     *
     * @param borderColor     color to use as border color
     * @param leftThickness   first border value passed to the style
     * @param topThickness    second border value passed to the style
     * @param rightThickness  third border value passed to the style
     * @param bottomThickness fourth border value passed to the style
     * @return this builder
     */
    public TBuilder withAxisBorder(final int borderColor,
                                   final float leftThickness,
                                   final float topThickness,
                                   final float rightThickness,
                                   final float bottomThickness)
    {
        // Defaults antiAliasing to true, matching the other overloads that omit it.
        return withAxisBorder(borderColor, leftThickness, topThickness, rightThickness, bottomThickness, true);
    }

    /**
     * Sets <see cref="AxisCore.AxisBorderStyle"/> property as <see cref="AxisBorderStyle"/>
     *
     * @param borderColor     color to use as border color
     * @param leftThickness   first border value passed to the style
     * @param topThickness    second border value passed to the style
     * @param rightThickness  third border value passed to the style
     * @param bottomThickness fourth border value passed to the style
     * @param antiAliasing    specifies whether this style is anti-aliased or not
     * @return this builder
     */
    public TBuilder withAxisBorder(final int borderColor,
                                   final float leftThickness,
                                   final float topThickness,
                                   final float rightThickness,
                                   final float bottomThickness,
                                   final boolean antiAliasing)
    {
        // AxisBorderStyle takes antiAliasing second, ahead of the four thicknesses, so the
        // argument order differs from this method's signature. Thicknesses are passed as given,
        // without the dp conversion the pen overloads apply.
        axis.setAxisBorderStyle(new AxisBorderStyle(borderColor, antiAliasing,
                leftThickness, topThickness, rightThickness, bottomThickness));
        return getThis();
    }

    /**
     * Sets <see cref="AxisCore.MajorGridLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param majorGridLineColor color to use
     * @return this builder
     */
    public TBuilder withMajorGridLineStyle(final int majorGridLineColor)
    {
        // Defaults to a thickness of 1, which SolidPenStyleBuilder.withThickness(float) treats as
        // dp. On a display with density 2.0 the line ends up 2 pixels wide.
        return getThis().withMajorGridLineStyle(majorGridLineColor, 1f);
    }

    /**
     * Sets <see cref="AxisCore.MajorGridLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param majorGridLineColor color to use as major grid line color
     * @param majorGridLineThickness pen thickness to set
     * @return this builder
     */
    public TBuilder withMajorGridLineStyle(final int majorGridLineColor, final float majorGridLineThickness)
    {
        // Defaults antiAliasing to true.
        return getThis().withMajorGridLineStyle(majorGridLineColor, majorGridLineThickness, true);
    }

    /**
     * Sets <see cref="AxisCore.MajorGridLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param majorGridLineColor color to use as major grid line color
     * @param majorGridLineThickness pen thickness to set
     * @param antiAliasing specifies whether this style is anti-aliased or not
     * @return this builder
     */
    public TBuilder withMajorGridLineStyle(final int majorGridLineColor, final float majorGridLineThickness,
                                           boolean antiAliasing)
    {
        // Each color overload ends here and then in the PenStyle overload, so all of them set the
        // property through one setter. The built pen keeps the builder's defaults for anything not
        // named, so it has no dash array. This is where displayMetrics is first read.
        return getThis().withMajorGridLineStyle(new PenStyleBuilder.SolidPenStyleBuilder(displayMetrics)
                .withThickness(majorGridLineThickness)
                .withColor(majorGridLineColor)
                .withAntiAliasing(antiAliasing)
                .build());
    }

    /**
     * Sets <see cref="AxisCore.MajorTickLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param majorTickLineColor color to use as major tick color
     * @return this builder
     */
    public TBuilder withMajorTickLineStyle(final int majorTickLineColor)
    {
        // Same defaults as the grid line overloads: thickness 1 dp, anti-aliased.
        return getThis().withMajorTickLineStyle(majorTickLineColor, 1f);
    }

    /**
     * Sets <see cref="AxisCore.MajorTickLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param majorTickLineColor color to use as major tick color
     * @param majorTickLineThickness pen thickness to set
     * @return this builder
     */
    public TBuilder withMajorTickLineStyle(final int majorTickLineColor, final float majorTickLineThickness)
    {
        return getThis().withMajorTickLineStyle(majorTickLineColor, majorTickLineThickness, true);
    }

    /**
     * Sets <see cref="AxisCore.MajorTickLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param majorTickLineColor color to use as major tick color
     * @param majorTickLineThickness pen thickness to set
     * @param antiAliasing specifies whether this style is anti-aliased or not
     * @return this builder
     */
    public TBuilder withMajorTickLineStyle(final int majorTickLineColor, final float majorTickLineThickness,
                                           boolean antiAliasing)
    {
        // Mirrors the major grid line overload; only the target property differs.
        return getThis().withMajorTickLineStyle(new PenStyleBuilder.SolidPenStyleBuilder(displayMetrics)
                .withThickness(majorTickLineThickness)
                .withColor(majorTickLineColor)
                .withAntiAliasing(antiAliasing)
                .build());
    }

    /**
     * Sets <see cref="AxisCore.MinorGridLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param minorGridLineColor color to use as minor grid line color
     * @return this builder
     */
    public TBuilder withMinorGridLineStyle(final int minorGridLineColor)
    {
        return getThis().withMinorGridLineStyle(minorGridLineColor, 1f);
    }

    /**
     * Sets <see cref="AxisCore.MinorGridLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param minorGridLineColor color to use as minor grid line color
     * @param minorGridLineThickness pen thickness to set
     * @return this builder
     */
    public TBuilder withMinorGridLineStyle(final int minorGridLineColor, final float minorGridLineThickness)
    {
        return getThis().withMinorGridLineStyle(minorGridLineColor, minorGridLineThickness, true);
    }

    /**
     * Sets <see cref="AxisCore.MinorGridLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param minorGridLineColor color to use as minor grid line color
     * @param minorGridLineThickness pen thickness to set
     * @param antiAliasing specifies whether this style is anti-aliased or not
     * @return this builder
     */
    public TBuilder withMinorGridLineStyle(final int minorGridLineColor, final float minorGridLineThickness,
                                           boolean antiAliasing)
    {
        // Same steps as the major grid line overload: thickness in dp, no dash array, and
        // displayMetrics must be non-null.
        return getThis().withMinorGridLineStyle(new PenStyleBuilder.SolidPenStyleBuilder(displayMetrics)
                .withThickness(minorGridLineThickness)
                .withColor(minorGridLineColor)
                .withAntiAliasing(antiAliasing)
                .build());
    }

    /**
     * Sets <see cref="AxisCore.MinorTickLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param minorTickLineColor color to use as minor tick color
     * @return this builder
     */
    public TBuilder withMinorTickLineStyle(final int minorTickLineColor)
    {
        return getThis().withMinorTickLineStyle(minorTickLineColor, 1f);
    }

    /**
     * Sets <see cref="AxisCore.MinorTickLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param minorTickLineColor color to use as minor tick color
     * @param minorTickLineThickness pen thickness to set
     * @return this builder
     */
    public TBuilder withMinorTickLineStyle(final int minorTickLineColor, final float minorTickLineThickness)
    {
        return getThis().withMinorTickLineStyle(minorTickLineColor, minorTickLineThickness, true);
    }

    /**
     * Sets <see cref="AxisCore.MinorTickLineStyle"/> property as <see cref="SolidPenStyle"/>
     *
     * @param minorTickLineColor color to use as minor tick color
     * @param minorTickLineThickness pen thickness to set
     * @param antiAliasing specifies whether this style is anti-aliased or not
     * @return this builder
     */
    public TBuilder withMinorTickLineStyle(final int minorTickLineColor, final float minorTickLineThickness,
                                           boolean antiAliasing)
    {
        // Same steps as the major tick overload, applied to the minor tick style.
        return getThis().withMinorTickLineStyle(new PenStyleBuilder.SolidPenStyleBuilder(displayMetrics)
                .withThickness(minorTickLineThickness)
                .withColor(minorTickLineColor)
                .withAntiAliasing(antiAliasing)
                .build());
    }

    /**
     * Sets <see cref="AxisCore.AxisBorderStyle"/> property as <see cref="AxisBorderStyle"/>
     *
     * @param borderColor      color to use as border color
     * @param borderThickness  border thickness to set
     * @return this builder
     */
    public TBuilder withAxisBorder(final int borderColor, final float borderThickness)
    {
        // Defaults antiAliasing to true.
        return withAxisBorder(borderColor, borderThickness, true);
    }

    /**
     * Sets <see cref="AxisCore.AxisBorderStyle"/> property as <see cref="AxisBorderStyle"/>
     *
     * @param borderColor      color to use as border color
     * @param borderThickness  border thickness to set
     * @param antiAliasing specifies whether this style is anti-aliased or not
     * @return this builder
     */
    public TBuilder withAxisBorder(final int borderColor, final float borderThickness, final boolean antiAliasing)
    {
        // Uses the single-thickness AxisBorderStyle constructor. The value is passed as given, not
        // converted through displayMetrics.
        axis.setAxisBorderStyle(new AxisBorderStyle(borderColor, antiAliasing, borderThickness));
        return getThis();
    }
}
