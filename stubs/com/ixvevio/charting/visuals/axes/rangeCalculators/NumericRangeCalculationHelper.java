// Stand-in for the ixvevio charting SDK (not served): the range calculation of Numeric axes.
package com.ixvevio.charting.visuals.axes.rangeCalculators;

public class NumericRangeCalculationHelper extends RangeCalculationHelperBase {
}
