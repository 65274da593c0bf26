/*
 * View holder for the paging footer row. Its binding is inflated into the parent unless one is
 * passed in.
 */
package app.trading.viewholders

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.contextutil.layoutInflater
import com.mimenex.trading.databinding.AdapterItemLoadingFooterBinding
import ui.binding.ViewBindingReflector

class LoadingFooterViewHolder(
    parent: ViewGroup,
    private val binding: AdapterItemLoadingFooterBinding =
        ViewBindingReflector(AdapterItemLoadingFooterBinding::class.java)
            .inflate(parent.context.layoutInflater, parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(loadState: LoadState) {
        // The spinner shows only for LoadState.Loading. Both NotLoading and Error hide it.
        binding.progressBar.isVisible = loadState is LoadState.Loading
    }
}
