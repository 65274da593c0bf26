/*
 * Mirrors changes in an observable collection of views onto a ViewGroup's children. On each
 * change, every removed view is detached from the container and every added view is attached. Each
 * of these steps is wrapped in its own Runnable and handed to Dispatcher.runOnUiThread, rather
 * than touching the container directly from the notifying call.
 */
package com.ixvevio.charting.visuals.layout;

import android.view.View;
import android.view.ViewGroup;

import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.Dispatcher;

import java.util.List;

final class ViewContainerCollectionObserver implements ICollectionObserver<View>
{
    private final ViewGroup container;

    /**
     * The container is fixed for the observer's lifetime; the observer does not register itself
     * with any collection.
     */
    ViewContainerCollectionObserver(ViewGroup container)
    {
        this.container = container;
    }

    @Override
    public void onCollectionChanged(ObservableCollection<View> viewObservableCollection, final CollectionChangedEventArgs<View> args)
    {
        // Removals are handed to the dispatcher before additions, so a view that appears in both
        // lists is detached before it is attached again.
        final List<View> oldItems = args.getOldItems();
        for (int i = 0, size_i = oldItems.size(); i < size_i; i++)
        {
            // Copied into a final local for each pass so that each Runnable captures its own view,
            // not a shared loop variable.
            final View view = oldItems.get(i);
            Dispatcher.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    container.removeView(view);
                }
            });
        }

        final List<View> newItems = args.getNewItems();

        for (int i = 0, size_i = newItems.size(); i < size_i; i++)
        {
            final View view = newItems.get(i);
            Dispatcher.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    container.addView(view);
                }
            });
        }
    }
}
