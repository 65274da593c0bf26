/*
 * A category axis whose data values are bar indices, with dates obtained through the label
 * provider. The default range is 0 to 10 with three minor ticks per major tick, and it uses a
 * category tick provider and a trade-chart label provider. Both date conversions require the
 * current label provider to be an ICategoryLabelProvider, which Guard.instanceOf checks.
 */
package com.ixvevio.charting.visuals.axes;

import android.content.Context;

import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.numerics.labelProviders.ICategoryLabelProvider;
import com.ixvevio.charting.numerics.labelProviders.TradeChartAxisLabelProvider;
import com.ixvevio.charting.numerics.tickProviders.CategoryTickProvider;
import com.ixvevio.core.framework.NotifiableSmartPropertyDouble;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.IRange;

import java.util.Date;

public class CategoryDateAxis extends CategoryAxisBase implements ICategoryDateAxis {

	/**
	 * Defaults to -1; a change to it invalidates the element through invalidateElement.
	 */
	protected final SmartPropertyDouble barTimeFrameProperty = new NotifiableSmartPropertyDouble(invalidateElement, -1d);

	public CategoryDateAxis(Context context) {
		this(new DoubleRange(0d, 10d), new AxisModifierSurface(context));
	}

	protected CategoryDateAxis(IRange<Double> doubleRange, IAxisModifierSurface modifierSurface) {
		super(doubleRange, modifierSurface);
		minorsPerMajorProperty.setWeakValue(3);

		setTickProvider(new CategoryTickProvider());

		setLabelProvider(new TradeChartAxisLabelProvider());
	}

	@Override
	public double getBarTimeFrame() {
		return barTimeFrameProperty.getValue();
	}

	public void setBarTimeFrame(double barTimeFrame) {
		barTimeFrameProperty.setStrongValue(barTimeFrame);
	}

	@Override
	public Date transformCoordinateToDate(float x) {
		final ICoordinateCalculator calculator = getCurrentCoordinateCalculator();
		if (calculator != null) {
			final double dataValue = calculator.getDataValue(x);
			final ICategoryLabelProvider labelProvider = Guard.instanceOf(getLabelProvider(), ICategoryLabelProvider.class);
			final double time = labelProvider.transformIndexToData((int) dataValue);
			return new Date((long) time);
		}
		return null;
	}

	@Override
	public float transformDateToCoordinate(Date value) {
		final ICategoryLabelProvider labelProvider = Guard.instanceOf(getLabelProvider(), ICategoryLabelProvider.class);
		final double index = labelProvider.transformDataToIndex(value.getTime());
		return getCoordinate(index);
	}
}
