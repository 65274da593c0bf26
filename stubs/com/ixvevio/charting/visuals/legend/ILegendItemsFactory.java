// Stand-in for the ixvevio charting SDK (not served): makes the rows of a legend.
package com.ixvevio.charting.visuals.legend;

public interface ILegendItemsFactory {
    ILegendItem createLegendItem(IxveVioLegend legend);
}
