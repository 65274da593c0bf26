/*
 * Vertical or horizontal LinearLayout that shows one legend item view per entry in an adapter's
 * observable data set. The adapter reports changes through onDataSetChanged and onDataSetUpdated,
 * which post runnables that either resize the item list to the data set and rebind it, or only
 * rebind it. Changing the orientation, the checkbox or marker flags, or the theme calls refresh,
 * which posts a layout request and a full resync so every item is bound again with the new
 * settings.
 */
package com.ixvevio.charting.visuals.legend;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixvevio.charting.R;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.themes.IThemeable;
import com.ixvevio.charting.themes.ThemeManager;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Dispatcher;

import java.util.ArrayList;
import java.util.List;

public class IxveVioLegend extends LinearLayout implements IThemeable, LegendItemsAdapter.IAdapterDataObserver
{
    /**
     * Keeps items in step with the legend's child views: item i is the child view at index i,
     * which holds only while no other code adds or removes children of the legend.
     */
    private static final class LegendItemCollection
    {
        final ArrayList<ILegendItem> items = new ArrayList<ILegendItem>();

        private final IxveVioLegend legend;

        private LegendItemCollection(IxveVioLegend legend)
        {
            this.legend = legend;
        }

        private void addItem(ILegendItem item)
        {
            items.add(item);
            // The item and its view are appended together to keep both sequences aligned.
            legend.addView(item.getItemView());
        }

        private void removeItem(int index)
        {
            items.remove(index);
            legend.removeViewAt(index);
        }

        final void syncItems(List<?> source)
        {
            // Example: with 5 items and a source of 3, indexes 4 and then 3 are removed, going
            // from the end so the remaining indexes stay valid; with a source of 7, two new items
            // are created from the adapter's factory.
            final int size = source.size();
            final int itemsCount = items.size();

            if (size != itemsCount)
            {
                if (size > itemsCount)
                {
                    final ILegendItemsFactory legendItemsFactory = legend.adapter.legendItemsFactory;
                    for (int i = itemsCount; i < size; i++)
                    {
                        addItem(legendItemsFactory.createLegendItem(legend));
                    }
                }
                else
                {
                    for (int i = itemsCount - 1; i >= size; i--)
                    {
                        removeItem(i);
                    }
                }
            }

            bindItems(source);
        }

        /**
         * Precondition: items must hold at least as many entries as the source, otherwise
         * items.get throws; syncItems guarantees this, while a bare rebind relies on the count
         * being unchanged.
         */
        final void bindItems(List<?> source)
        {
            try
            {
                for (int i = 0, size = source.size(); i < size; i++)
                {
                    Object dataSeries = source.get(i);
                    ILegendItem legendItem = items.get(i);
                    legendItem.bindSource(dataSeries, legend);
                }
            }
            finally
            {
                // Layout is requested even when binding an item throws, so the items already bound
                // are still laid out.
                legend.requestLayout();
            }
        }
    }

    private static abstract class DataSetBaseRunnable implements Runnable
    {
        final LegendItemCollection legendItems;
        final LegendItemsAdapter adapter;

        DataSetBaseRunnable(LegendItemCollection legendItems, LegendItemsAdapter adapter)
        {
            this.legendItems = legendItems;
            this.adapter = adapter;
        }
    }

    private static final class DataSetUpdatedRunnable extends DataSetBaseRunnable
    {
        DataSetUpdatedRunnable(LegendItemCollection legendItems, LegendItemsAdapter adapter)
        {
            super(legendItems, adapter);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run()
        {
            // The data set is read when the runnable runs, not when it is created, so it sees a
            // data set swapped on the adapter in between; a null data set skips the rebind.
            ObservableCollection dataSet = adapter.getDataSet();
            if (dataSet != null)
            {
                legendItems.bindItems(dataSet);
            }
        }
    }

    private static final class DataSetChangedRunnable extends DataSetBaseRunnable
    {
        DataSetChangedRunnable(LegendItemCollection legendItems, LegendItemsAdapter adapter)
        {
            super(legendItems, adapter);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void run()
        {
            ObservableCollection dataSet = adapter.getDataSet();
            if (dataSet != null)
            {
                // Unlike the updated case, this one may add or remove items before binding.
                legendItems.syncItems(dataSet);
            }
        }
    }

    private final LegendItemCollection legendItems;

    private LegendItemsAdapter adapter;
    /**
     * Created in initialize and posted by refresh to request a new layout.
     */
    private Runnable layoutRunnable;

    private Runnable dataSetChangedRunnable;
    private Runnable dataSetUpdatedRunnable;

    private boolean showCheckboxes = true;
    private boolean showSeriesMarkers = true;
    /**
     * Kept apart from the LinearLayout's own orientation because the stored value may be anything
     * passed in, while the layout itself is only ever VERTICAL or HORIZONTAL.
     */
    private int legendOrientation = VERTICAL;
    private int theme = ThemeManager.DEFAULT_THEME;

    public IxveVioLegend(Context context)
    {
        super(context);

        legendItems = new LegendItemCollection(this);

        initialize(context);
    }

    private void initialize(Context context)
    {
        // layoutRunnable is set before the default theme is applied, so a refresh reached while
        // theming has a non-null runnable to post.
        setOrientation(VERTICAL);
        layoutRunnable = new Dispatcher.RequestLayoutRunnable(this);
        ThemeManager.applyDefaultTheme(this, context);
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IxveVioLegend, defStyleAttr, defStyleRes);
        try
        {
            // Defaults to -1 when the attribute is absent; only a non-negative value replaces the
            // vertical orientation set in initialize.
            int orientation = a.getInt(R.styleable.IxveVioLegend_android_orientation, -1);
            if (orientation >= 0)
            {
                legendOrientation = orientation;
                setOrientation(orientation);
            }
        }
        finally
        {
            a.recycle();
        }
    }

    public IxveVioLegend(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        legendItems = new LegendItemCollection(this);

        initialize(context);
        applyAttributes(context, attrs, 0, 0);
    }

    public IxveVioLegend(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        legendItems = new LegendItemCollection(this);

        initialize(context);
        applyAttributes(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IxveVioLegend(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);

        legendItems = new LegendItemCollection(this);

        initialize(context);
        applyAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private void refresh()
    {
        // The resync that follows is a no-op until an adapter is set, because the posted runnables
        // are still null.
        post(layoutRunnable);

        onDataSetChanged();
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        this.theme = themeProvider.getThemeId();

        setBackgroundResource(themeProvider.getLegendBackground());

        refresh();
    }

    public final LegendItemsAdapter getAdapter()
    {
        return adapter;
    }

    public final int getLegendOrientation()
    {
        return legendOrientation;
    }

    public final boolean getShowCheckboxes()
    {
        return showCheckboxes;
    }

    public final boolean getShowSeriesMarkers()
    {
        return showSeriesMarkers;
    }

    public final int getTheme()
    {
        return theme;
    }

    @Override
    public final void onDataSetChanged()
    {
        if (dataSetChangedRunnable != null)
        {
            Dispatcher.postOnUiThread(dataSetChangedRunnable);
        }
    }

    @Override
    public final void onDataSetUpdated()
    {
        if (dataSetUpdatedRunnable != null)
        {
            Dispatcher.postOnUiThread(dataSetUpdatedRunnable);
        }
    }

    /**
     * Setting the same adapter again changes nothing. The old runnables are cleared and new ones
     * are built before registering, so a callback arriving after registration finds runnables
     * bound to the new adapter. No resync is posted here; the new adapter's data appears after its
     * next notification or a refresh.
     */
    public final void setAdapter(LegendItemsAdapter value)
    {
        if (adapter != value)
        {
            if (adapter != null)
            {
                adapter.unregisterAdapterDataObserver(this);

                dataSetChangedRunnable = dataSetUpdatedRunnable = null;
            }

            adapter = value;

            if (adapter != null)
            {
                dataSetUpdatedRunnable = new DataSetUpdatedRunnable(legendItems, adapter);
                dataSetChangedRunnable = new DataSetChangedRunnable(legendItems, adapter);

                adapter.registerAdapterDataObserver(this);
            }
        }
    }

    public final void setLegendOrientation(int legendOrientation)
    {
        if (this.legendOrientation == legendOrientation)
            return;

        this.legendOrientation = legendOrientation;

        // Any value other than HORIZONTAL lays the items out vertically; for example 5 is stored
        // as is but gives a vertical layout.
        setOrientation(legendOrientation == HORIZONTAL ? HORIZONTAL : VERTICAL);

        refresh();
    }

    public final void setShowCheckboxes(boolean showCheckboxes)
    {
        if (this.showCheckboxes == showCheckboxes)
            return;

        this.showCheckboxes = showCheckboxes;

        refresh();
    }

    public final void setShowSeriesMarkers(boolean showSeriesMarkers)
    {
        if (this.showSeriesMarkers == showSeriesMarkers)
            return;

        this.showSeriesMarkers = showSeriesMarkers;

        refresh();
    }

    public final void setTheme(int theme)
    {
        if (this.theme == theme)
            return;

        // The theme field is not assigned here; it changes only in applyThemeProvider.
        ThemeManager.applyTheme(this, theme, getContext());
    }
}
