// Stand-in for the ixvevio charting SDK (not served): the ChartModifier items of a surface.
package com.ixvevio.charting.model;

import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.core.observable.ObservableCollection;

public class ChartModifierCollection extends ObservableCollection<IChartModifier> {
}
