/*
 * Shows a mixed list of section headers and asset rows, diffed by IdentifiableDiffCallback.
 * getItemViewType sorts each item into one of two view types, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder picks the bind method by the item's concrete class. Asset
 * holders report clicks as adapter positions; the private handlers turn a position back into the
 * item's ric before calling the constructor callbacks.
 */
package app.asset.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter for displaying asset items with headers.
 * Supports click handling and favorite toggle actions.
 */
internal class AssetsListAdapter(
    private val onItemClick: (ric: String) -> Unit,
    private val onFavoriteClick: (ric: String, isFavorite: Boolean) -> Unit,
) : ListAdapter<Identifiable, RecyclerView.ViewHolder>(IdentifiableDiffCallback) {
    /**
     * An item that is neither a header nor an AssetItem throws at once. For example, [header,
     * asset] yields types 0 and 1.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AssetsHeaderAdapterItem -> ViewType.HEADER
        is AssetItem -> ViewType.ASSET
        else -> error("Unsupported item type: ${getItem(position)}")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ViewType.HEADER -> AssetsHeaderViewHolder(parent = parent)
        // These lambdas pass an Int position, so they call the private position handlers below
        // rather than the ric callbacks.
        ViewType.ASSET -> AssetViewHolder(
            parent = parent,
            onItemClick = { position -> onItemClick(position) },
            onFavoriteClick = { position, isChecked -> onFavoriteClick(position, isChecked) },
        )

        else -> error("Unsupported view type: $viewType")
    }

    /**
     * The holder cast relies on getItemViewType having chosen the holder for the same item class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (val item = getItem(position)) {
        is AssetsHeaderAdapterItem -> (holder as AssetsHeaderViewHolder).bind(adapterItem = item)
        is BlitzAssetVo -> (holder as AssetViewHolder).bindAsset(item)
        is BinAssetVO -> (holder as AssetViewHolder).bindAssetDetail(item)
        is DrtAssetVo -> (holder as AssetViewHolder).bindAssetSummary(item)
        is LockedAssetVo -> (holder as AssetViewHolder).bindLockedAsset(item)
        else -> error("Unsupported item type: $item")
    }

    /**
     * A holder whose position is no longer known reports NO_POSITION, and the early return keeps
     * it from reaching getItem. Header rows have no matching branch, so a click on one is ignored.
     */
    private fun onItemClick(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        when (val item = getItem(position)) {
            is AssetItem -> onItemClick(item.ric)
        }
    }

    /**
     * Same position-to-ric mapping as onItemClick, passing the checked state through unchanged.
     */
    private fun onFavoriteClick(position: Int, isChecked: Boolean) {
        if (position == RecyclerView.NO_POSITION) return
        when (val item = getItem(position)) {
            is AssetItem -> onFavoriteClick(item.ric, isChecked)
        }
    }

    /**
     * These values only need to be distinct from each other.
     */
    private object ViewType {
        const val HEADER = 0
        const val ASSET = 1
    }
}
