// Stand-in for the ixvevio charting SDK (not served): a date axis.
package com.ixvevio.charting.visuals.axes;

public interface IDateAxis extends IAxis {
    String getSubDayTextFormatting();

    void setSubDayTextFormatting(String value);
}
