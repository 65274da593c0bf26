/*
 * Common RecyclerView holder type that the deal list's header rows extend.
 */
package app.trading.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDealViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
