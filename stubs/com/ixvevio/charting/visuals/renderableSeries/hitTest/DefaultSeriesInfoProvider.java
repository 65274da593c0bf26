// Stand-in for the ixvevio charting SDK (not served): a series info provider.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public class DefaultSeriesInfoProvider implements ISeriesInfoProvider {
}
