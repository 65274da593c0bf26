package app.draleza

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArraySet

/**
 * For certain adapters it may be important to know when the adapter's contents change. On [onCurrentListChanged] registered
 * [NoArgCallback]s are notified about the change.
 */
abstract class ObservableListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffItemCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffItemCallback) {

    /**
     * The copy-on-write set iterates over a snapshot, so a listener may register or unregister
     * during notification. Each listener is held once.
     */
    private val listeners = CopyOnWriteArraySet<NoArgCallback>()

    fun addListener(listener: NoArgCallback) {
        listeners.add(listener)
    }

    fun removeListener(listener: NoArgCallback) {
        listeners.remove(listener)
    }

    /**
     * Listeners run without arguments after each change, with no access to the lists.
     */
    override fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {
        listeners.forEach { it.execute() }
    }
}
