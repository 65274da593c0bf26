package app.bonus2

import androidx.recyclerview.widget.DiffUtil

/**
 * The diff of the available-bonus list ([BonusAvailableAdapter]): items are matched by id, and an
 * item whose only changes are its button, loading state or progress gets a payload, so the adapter
 * refreshes just those (BonusViewHolderBinder.bindUpdate) instead of rebinding the whole card.
 */
internal object ClickStreamMetricMapper : DiffUtil.ItemCallback<BonusListItem>() {

    private val STATE_CHANGED = Any()

    override fun areItemsTheSame(oldItem: BonusListItem, newItem: BonusListItem): Boolean =
        oldItem.id == newItem.id && oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: BonusListItem, newItem: BonusListItem): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: BonusListItem, newItem: BonusListItem): Any? {
        if (oldItem !is AvailableBonusItem || newItem !is AvailableBonusItem) return null
        val withNewState = oldItem.copy(
            actionButtonText = newItem.actionButtonText,
            isInLoadingState = newItem.isInLoadingState,
            isEnabled = newItem.isEnabled,
            timeLimitedContent = newItem.timeLimitedContent,
        )
        return if (withNewState == newItem) STATE_CHANGED else null
    }
}
