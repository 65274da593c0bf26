/*
 * Supplies a legend with an observable data set and tells registered observers when that set
 * changes. A listener on the current data set turns every collection change into
 * notifyDataSetChanged, and replacing the data set moves that listener to the new set and notifies
 * as well. notifyDataSetUpdated is only raised by callers and, in the legend, leads to a rebind
 * without changing the number of items. The observer list is guarded by synchronizing on itself.
 */
package com.ixvevio.charting.visuals.legend;

import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;

import java.util.ArrayList;

public abstract class LegendItemsAdapter<TSource>
{
	public interface IAdapterDataObserver
	{
		void onDataSetChanged();
		void onDataSetUpdated();
	}

	/**
	 * Used by the legend to create a new item view for each data entry beyond its current item
	 * count.
	 */
	public final ILegendItemsFactory legendItemsFactory;

	private final ArrayList<IAdapterDataObserver> observers = new ArrayList<IAdapterDataObserver>();
	private final ICollectionObserver<TSource> collectionObserver = new ICollectionObserver<TSource>()
	{
        @Override
        public void onCollectionChanged(ObservableCollection<TSource> tObservableCollection, CollectionChangedEventArgs<TSource> args)
        {
            notifyDataSetChanged();
        }
	};

	private ObservableCollection<TSource> dataSet;

	protected LegendItemsAdapter(ILegendItemsFactory legendItemsFactory)
	{
		this.legendItemsFactory = legendItemsFactory;
		// Starts with an empty collection so getDataSet is not null until null is set explicitly;
		// no observers exist yet, so this first notification reaches no one.
		this.setDataSet(new ObservableCollection<TSource>());
	}

	public final ObservableCollection<TSource> getDataSet()
	{
		return dataSet;
	}

	public final void notifyDataSetChanged()
	{
        synchronized (observers)
        {
            // Observers are called while the lock on the list is held, so a registration from
            // another thread waits until every callback has returned.
            for (int i = 0, size_i = observers.size(); i < size_i; i++)
            {
                observers.get(i).onDataSetChanged();
            }
        }
	}

	public final void notifyDataSetUpdated()
	{
		synchronized (observers)
		{
            for (int i = 0, size_i = observers.size(); i < size_i; i++)
            {
                observers.get(i).onDataSetUpdated();
            }
		}
	}

	public final void registerAdapterDataObserver(IAdapterDataObserver observer)
	{
		synchronized (observers)
		{
			// Duplicates are not checked; an observer added twice gets each notification twice,
			// and one unregister removes only its first entry.
			observers.add(observer);
		}
	}

	public final void setDataSet(ObservableCollection<TSource> value)
	{
		if(dataSet == value)
			return;

        if (dataSet != null)
        {
            // The listener is detached from the old set so later changes there no longer notify
            // this adapter.
            dataSet.removeObserver(collectionObserver);
        }

		dataSet = value;

        if (dataSet != null)
        {
            dataSet.addObserver(collectionObserver);
        }

		// Reached only when the set really changed, including a change to or from null.
		notifyDataSetChanged();
	}

	public final void unregisterAdapterDataObserver(IAdapterDataObserver observer)
	{
		synchronized (observers)
		{
			observers.remove(observer);
		}
	}
}
