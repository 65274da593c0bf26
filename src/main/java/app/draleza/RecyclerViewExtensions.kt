package app.draleza

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.findFragmentOrNull
import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener

fun RecyclerView.ViewHolder.getContext3(): Context = this.itemView.context

fun RecyclerView.Adapter<*>.isNotEmpty() = this.isEmpty().not()

fun RecyclerView.setAdapterWithReturnTransition(adapter: RecyclerView.Adapter<*>) {
	// Only a fragment's return transition of type Transition is used; with no fragment or
	// another transition type, the adapter is cleared on lifecycle destroy instead.
	findFragmentOrNull<Fragment>()?.let {
		applyAdapterWithTransition(this, adapter, it.returnTransition as? Transition)
	} ?: applyAdapterWithTransition(this, adapter, null)
}

/**
 * Throws if itemAnimator is null or not a SimpleItemAnimator.
 */
fun RecyclerView.setSupportsChangeAnimations(value: Boolean) {
	(this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = value
}


fun RecyclerView.Adapter<*>.isEmpty() = this.itemCount == 0

fun RecyclerView.scrollToTop() {
	scrollToPosition(0)
}


// Runs the action once on the next matching data change, then unregisters itself
fun RecyclerView.Adapter<*>.doOnNextDataChange(
	action: (positionStart: Int, itemCount: Int) -> Unit,
) {
	registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
		override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
			action.invoke(positionStart, itemCount)
			unregisterAdapterDataObserver(this)
		}
	})
}

fun RecyclerView.getViewAdapterPosition(view: View, viewHolder: RecyclerView.ViewHolder): Int {
	val pos = getChildAdapterPosition(view)
	// Falls back to the holder's old position when the view reports no position.
	return if (pos == RecyclerView.NO_POSITION) viewHolder.oldPosition else pos
}

// Attaches the listener while the view's lifecycle is resumed and detaches it on pause
fun RecyclerView.bindListenerToLifecycle(listener: RecyclerView.OnScrollListener) {
	// With no lifecycle owner on the view tree, nothing is registered and the listener is never
	// attached.
	val owner: LifecycleOwner? = this.findViewTreeLifecycleOwner()
	owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {

		override fun onStart(owner: LifecycleOwner) {}

		override fun onCreate(owner: LifecycleOwner) {}

		override fun onResume(owner: LifecycleOwner) {
			this@bindListenerToLifecycle.addOnScrollListener(listener)
		}

		override fun onPause(owner: LifecycleOwner) {
			removeOnScrollListener(listener)
		}

		override fun onStop(owner: LifecycleOwner) {}

		override fun onDestroy(owner: LifecycleOwner) {
			// Removing on destroy keeps the lifecycle from holding this observer, the view and the
			// listener.
			owner.lifecycle.removeObserver(this)
		}
	})
}

fun RecyclerView.ViewHolder.getLifecycleScope(): LifecycleCoroutineScope? {
	return this.itemView.let {
		it.findViewTreeLifecycleOwner()?.let {
			it.lifecycleScope
		}
	}
}

// Clears the adapter when the transition reports back, or else when the view's lifecycle is destroyed
private fun applyAdapterWithTransition(
	recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, transition: Transition?
) {
	recyclerView.setAdapter(adapter)
	if (transition != null) {
		transition.addListener(object: TransitionListener {
			// The adapter is cleared when the transition ends; the listener then removes itself,
			// so this runs once.
			override fun onTransitionStart(transition: Transition) {}
			override fun onTransitionEnd(transition: Transition) { clearAdapter() }
			override fun onTransitionCancel(transition: Transition) {}
			override fun onTransitionPause(transition: Transition) {}
			override fun onTransitionResume(transition: Transition) {}
			private fun clearAdapter() {
				recyclerView.setAdapter(null)
				transition.removeListener(this)
			}
		})
	} else {
		// Without a lifecycle owner, the adapter is never cleared here.
		recyclerView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(object: DefaultLifecycleObserver {
			override fun onStart(owner: LifecycleOwner) {}
			override fun onResume(owner: LifecycleOwner) {}
			override fun onPause(owner: LifecycleOwner) {}
			override fun onStop(owner: LifecycleOwner) {}
			override fun onCreate(owner: LifecycleOwner) {}
			override fun onDestroy(owner: LifecycleOwner) {
				recyclerView.setAdapter(null)
				owner.lifecycle.removeObserver(this)
			}
		})
	}
}
