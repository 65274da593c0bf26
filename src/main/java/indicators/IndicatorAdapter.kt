/*
 * Shows a mixed list of available and active indicator rows in a RecyclerView. getItemViewType
 * reads each item's getType(), onCreateViewHolder uses it to build the matching holder with its
 * click callbacks, and onBindViewHolder casts the item to that row's type. Callers fill the public
 * items list, and the adapter sends no change notifications itself.
 */
package indicators

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chart.indicators2.TimeFrame
import app.indicator.AvailableIndicatorVO
import app.indicators.ActiveIndicatorVO

class IndicatorAdapter(
    private val onItemClick: (Int) -> Unit,
    private val onEditClick: (Int) -> Unit,
    private val onToggleVisibilityClick: (Int) -> Unit,
    private val onRemoveClick: (Int) -> Unit
) : RecyclerView.Adapter<IndicatorViewHolder>() {

    val items = mutableListOf<TimeFrame>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        // 0: available indicator row, 1: active indicator row
        return when(viewType){
            0 -> AvailableIndicatorViewHolder(parent, onItemClick)
            1 -> ActiveIndicatorViewHolder(parent, onEditClick, onToggleVisibilityClick, onRemoveClick)
            else -> error("Type is not supported: $viewType")
        }
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        val item = items[position]
        // Each item's getType() must match its real class: a type-0 item that is not an
        // AvailableIndicatorVO fails the cast here with ClassCastException.
        when(holder){
            is AvailableIndicatorViewHolder -> holder.bind(item as AvailableIndicatorVO)
            is ActiveIndicatorViewHolder -> holder.bind(item as ActiveIndicatorVO)
            else -> error("ViewHolder is not supported: $holder")
        }
    }
    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int = items[position].getType()

}
