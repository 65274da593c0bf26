/*
 * Acts as a common base type for bonus list view holders and adds nothing to
 * RecyclerView.ViewHolder.
 */
package app.bonus2

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BonusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
