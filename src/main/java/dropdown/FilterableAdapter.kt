package dropdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

/**
 * An [ArrayAdapter][android.widget.ArrayAdapter] with [Filter] functionality.
 **/
abstract class FilterableAdapter<T>(
    context: Context, resource: Int, objects: List<T>
) : ArrayAdapter<T>(context, resource, objects.toMutableList()) {

    /** The original list of items. This is replaced via [updateItems]. */
    private val allItems = mutableListOf<T>()

    /** The list of items that is filtered out of [allItems] on each filter operation. */
    private val filteredItems = mutableListOf<T>()

    /**
     * Replace the items of [allItems], filter them with [country] and add the
     * matching items to the adapter.
     **/

    fun updateItems(data: Collection<T>, country: String){
        // allItems is replaced, not appended to, so later filtering sees only this data.
        synchronized(allItems) {
            allItems.clear()
            allItems.addAll(data)
        }
        // With empty data applyFilter does nothing, so filteredItems keeps its previous contents.
        applyFilter(country)

        clear()
        addAll(filteredItems)
        notifyDataSetChanged()
    }

    /** Return a custom filter for this adapter. */
    override fun getFilter(): Filter = itemFilter

    /**
     * Return whether the filter [constraint] matches the given [item].
     *
     * This function should contain the matching logic of your adapter and your filter.
     * The return value will determine which [items][allItems] are contained in [filteredItems]
     * after a filter operation.

     * To access the current [allItems], call [getAllItems]. If your filter needs any other
     * metadata about the items, inspect the [item] itself.
     **/
    protected abstract fun matches(constraint: CharSequence, item: T): Boolean

    /**
     * Fill [filteredItems] with those items of [allItems] that match the given [constraint].
     * Nothing happens if [constraint] is null or there are no items.
     *
     * @param constraint The filter constraint. If no input should be used, simply pass in
     * an empty String.
     **/
    fun applyFilter(constraint: CharSequence?) {
        // A null constraint or no items leaves filteredItems as it was rather than emptying it; an
        // empty constraint still filters, with the result decided by matches.
        if (constraint != null && allItems.isNotEmpty()) {
            filteredItems.clear()
            allItems.filter { matches(constraint, it) }.also { filteredItems.addAll(it) }
        }
    }

    /**
     * Set the text of [view] according to the given [item].
     **/
    protected abstract fun bindView(view: TextView, item: T)

    /**
     * Return a [View] representing the item at [position] in the drop-down.
     *
     * [convertView], belonging to [parent], can be reused.
     **/
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            // inflate the layout
            val inflater = LayoutInflater.from(context)
            // The built-in one-line layout is used whatever resource was passed to the
            // constructor; its TextView has the id text1.
            view = inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false)
            holder = ViewHolder(view)
            // The tag holds the holder so recycled views skip findViewById; the cast below needs
            // every recycled view to have been created here.
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // set item text
        val item = getItem(position)
        // getItem reads the adapter's displayed list, which publishResults replaces, not allItems.
        bindView(holder.textView, item!!)
        return view
    }

    /** Get the currently loaded items that this class is handling. */
    protected fun getAllItems() = allItems

    /** The custom filter that applies [constraint] of the Android filter contract to [allItems]. */
    private val itemFilter = object : Filter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // With a null constraint or no items, values stays null and publishResults keeps the
            // current list.
            val items = synchronized(allItems) { ArrayList(allItems) }
            if (constraint != null && items.isNotEmpty()) {
                val matched = items.filterTo(ArrayList()) { matches(constraint, it) }
                // values is a new list, not shared with the adapter.
                filterResults.values = matched
                filterResults.count = matched.size
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values != null) {
                clear()
                // The cast holds because performFiltering stores an ArrayList.
                @Suppress("UNCHECKED_CAST")
                addAll(results.values as ArrayList<T>)
            }
        }
    }

    /** Class to store references to the [TextView] and so avoid extensive calls to `getView()`. */
    class ViewHolder(view: View) {
        val textView: TextView = view.findViewById(android.R.id.text1)
    }
}
