// Stand-in for the ixvevio charting SDK (not served): turns a copy of a parent series into the series the overview shows (null leaves it out).
package com.ixvevio.charting.visuals.overview;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public interface IIxveVioOverviewTransformation {
    IRenderableSeries transformRenderableSeries(IRenderableSeries candidate);
}
