/*
 * Shows the paging load state as a list row: each row is built from the parent view alone, and
 * every new LoadState is handed to its bind.
 */
package app.draleza

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.trading.viewholders.LoadingFooterViewHolder

class PagingLoadStateAdapter : LoadStateAdapter<LoadingFooterViewHolder>() {

	override fun onBindViewHolder(holder: LoadingFooterViewHolder, loadState: LoadState) {
		holder.bind(loadState)
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		loadState: LoadState,
	) = LoadingFooterViewHolder(parent)
}
