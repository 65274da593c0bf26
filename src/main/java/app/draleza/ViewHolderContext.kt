package app.draleza

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

// The view-holder extensions of RecyclerViewExtensions.kt under the names their callers use.

val RecyclerView.ViewHolder.context: Context
    @JvmName("contextOfHolder") get() = getContext3()

fun RecyclerView.ViewHolder.getContext(): Context = getContext3()

fun holderContext(holder: RecyclerView.ViewHolder): Context = holder.getContext3()

/** The lifecycle scope of the holder's view; null while the view is not attached to a lifecycle owner. */
val RecyclerView.ViewHolder.scope: LifecycleCoroutineScope?
    get() = getLifecycleScope()

/** RecyclerViewExtensions.kt called in its static (Java) form. */
object DraleZa {
    fun getViewAdapterPosition(recyclerView: RecyclerView, view: View, viewHolder: RecyclerView.ViewHolder): Int =
        recyclerView.getViewAdapterPosition(view, viewHolder)
}
