/*
 * Feeds a paged list of transaction items and empty-state items into a RecyclerView, and picks
 * each row's layout from the item's count value. Clicks come back from the transaction holder as a
 * position, which is turned into the item and passed to the constructor callback. Two lookups
 * serve a date picker: one maps a row to its local day, and the other scans for the first row on
 * or before a chosen day.
 */
package datepicker

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateFormatter
import app.trading.viewholders.EmptyTransactionsViewHolder
import app.trading.viewholders.TransactionViewHolder
import com.mimenex.trading.data.types.Transaction
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class TransactionHistoryAdapter(
    private val onItemClick: (transaction: Transaction) -> Unit
) : PagingDataAdapter<TransactionListItem, RecyclerView.ViewHolder>(TransactionDiffCallback) {

    /**
     * The count value is used as the view type, so it must be 0 or 1 to match onCreateViewHolder;
     * any other value makes holder creation throw.
     */
    override fun getItemViewType(position: Int): Int {
        // Items not loaded yet fall back to type 1
        return getItem(position)?.count ?: 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        // Each cast depends on the view type having created the holder that matches this item's
        // kind.
        when (holder) {
            is TransactionViewHolder -> holder.bind(item as TransactionItem)
            is EmptyTransactionsViewHolder -> holder.bind(item as EmptyTransactionsItem)
            else -> throw IllegalStateException("ViewHolder is not supported: $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TransactionViewHolder(parent, ::clickItemByPosition)
            1 -> EmptyTransactionsViewHolder(parent)
            else -> throw IllegalStateException("Type is not supported: $viewType")
        }
    }

    /**
     * Only transaction rows forward a click; a stale position or any other item kind is ignored.
     */
    private fun clickItemByPosition(position: Int) {
        if (position != RecyclerView.NO_POSITION) { // Element still there
            val item = getItem(position)
            if (item is TransactionItem) {
                onItemClick(item.transaction)
            }
        }
    }

    fun getItemDate(position: Int): LocalDate? {
        val item = getItem(position)
        return when(item) {
            is TransactionItem -> item.localDate()
            else -> null
        }
    }

    fun findPositionForDate(selectedDate: LocalDate): Int? {
        val itemCount = itemCount
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item is TransactionItem) {
                val date = item.localDate()

                // Returns the first row dated on or before the chosen day: with rows dated days
                // 10, 7 and 3 and day 8 chosen, the result is position 1.
                if (date.isEqual(selectedDate) || date.isBefore(selectedDate))
                    return i
            }
        }
        // Null when no loaded transaction row falls on or before the day, and also for an empty
        // list.
        return null
    }
}

/** The day of the transaction in the device's time zone. */
private fun TransactionItem.localDate(): LocalDate =
    Instant.ofEpochMilli(timestampMillis).atZone(ZoneId.systemDefault()).toLocalDate()
