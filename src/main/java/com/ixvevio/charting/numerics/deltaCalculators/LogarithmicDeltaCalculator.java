/*
 * Computes log-axis tick spacing with NiceLogScale, using a configurable base that starts at 10.
 * The major delta it returns is an exponent step, not a data step.
 */
package com.ixvevio.charting.numerics.deltaCalculators;

public class LogarithmicDeltaCalculator extends NumericDeltaCalculatorBase {

	private double logarithmicBase = 10;

	@Override
	protected IAxisDelta<Double> calculateDeltaInternal(final double min, final double max, final int minorsPerMajor,
														final int majorTickCount) {
		final NiceLogScale niceScale = new NiceLogScale(min, max, this.logarithmicBase, minorsPerMajor, majorTickCount);
		niceScale.calculateNiceRange();
		return niceScale.getDelta();
	}

	public final double getLogarithmicBase() {
		return logarithmicBase;
	}

	/**
	 * The base is read on each calculation, so a change applies from the next call.
	 */
	public final void setLogarithmicBase(final double logarithmicBase) {
		this.logarithmicBase = logarithmicBase;
	}

}
