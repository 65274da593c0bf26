/*
 * Common base type for active and available indicator row holders.
 */
package indicators

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
