// Stand-in for the ixvevio charting SDK (not served): a nearest-point provider.
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

public class NearestXyyPointProvider implements INearestPointProvider {
}
