// Stand-in for the ixvevio charting SDK (not served): a date axis that spaces points by index.
package com.ixvevio.charting.visuals.axes;

import java.util.Date;

public interface ICategoryDateAxis extends IAxis {
    double getBarTimeFrame();

    Date transformCoordinateToDate(float x);

    float transformDateToCoordinate(Date value);
}
