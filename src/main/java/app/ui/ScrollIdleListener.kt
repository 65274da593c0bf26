package app.ui

import androidx.recyclerview.widget.RecyclerView

// Runs the callback on the first scroll event without horizontal movement, then unregisters itself.
class ScrollIdleListener(
	private val onItemsInitialized: () -> Unit,
) : RecyclerView.OnScrollListener() {

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)

		// Vertical-only scrolls also qualify, since only dx is checked.
		if (dx == 0) {
			onItemsInitialized()
			recyclerView.removeOnScrollListener(this)
		}
	}
}
