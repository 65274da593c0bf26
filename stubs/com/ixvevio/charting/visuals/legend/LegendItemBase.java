// Stand-in for the ixvevio charting SDK (not served): the base of legend rows: a view, styled by the legend's theme.
package com.ixvevio.charting.visuals.legend;

import android.view.View;

import com.ixvevio.charting.themes.IThemeable;

public abstract class LegendItemBase implements ILegendItem, IThemeable {
    private final View itemView;

    protected LegendItemBase(View itemView) {
        this.itemView = itemView;
    }

    @Override
    public View getItemView() {
        return itemView;
    }
}
