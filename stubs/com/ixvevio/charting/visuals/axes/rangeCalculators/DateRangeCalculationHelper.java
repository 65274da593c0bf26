// Stand-in for the ixvevio charting SDK (not served): the range calculation of Date axes.
package com.ixvevio.charting.visuals.axes.rangeCalculators;

public class DateRangeCalculationHelper extends RangeCalculationHelperBase {
}
