/*
 * Base for legend item views that take their label, visibility checkbox and series marker from one
 * inflated view. Binding copies the legend's checkbox and marker flags onto those child views and
 * then themes the item with the legend's current theme.
 */
package com.ixvevio.charting.visuals.legend;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.ThemeManager;

public abstract class DefaultLegendItemBase extends LegendItemBase
{
    protected final TextView name;
    protected final CheckBox checkBox;
    protected final LegendPointMarker pointMarker;

    protected DefaultLegendItemBase(View view)
    {
        super(view);

        // The three children are looked up once by id, so the inflated layout must contain views
        // with these ids and matching types, or the casts fail.
        name = (TextView) view.findViewById(R.id.name);
        checkBox = (CheckBox) view.findViewById(R.id.isVisible);
        pointMarker = (LegendPointMarker) view.findViewById(R.id.pointMarker);
    }

    protected static int convertToVisibility(boolean visible)
    {
        // GONE rather than INVISIBLE, so a hidden checkbox or marker takes no space in the item's
        // layout.
        return visible ? View.VISIBLE : View.GONE;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        themeProvider.getDefaultLabelTextStyle().initTextView(name);
    }

    @Override
    public void bindSource(Object item, IxveVioLegend legend)
    {
        // The item argument is not read here; only the legend's display flags and theme are
        // applied, so an item must be bound again after those flags change.
        checkBox.setVisibility(convertToVisibility(legend.getShowCheckboxes()));
        pointMarker.setVisibility(convertToVisibility(legend.getShowSeriesMarkers()));

        ThemeManager.applyTheme(this, legend.getTheme(), legend.getContext());
    }
}
