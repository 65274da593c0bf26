/*
 * Shared row base, letting the adapter return either holder kind.
 */
package conversation.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ConversationViewHolder(private val view: View) : RecyclerView.ViewHolder(view)
