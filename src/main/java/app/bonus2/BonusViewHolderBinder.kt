/*
 * Maps an AvailableBonusItem onto AvailableBonusViewHolder setters without keeping state. bind
 * sets every field, while bindUpdate sets only the action button and the limit section. Both
 * finish in bindBonusKind, which shows progress for LIMITED bonuses and an icon for UNLIMITED
 * ones.
 */
package app.bonus2

internal object BonusViewHolderBinder {

    private fun bindLimited(
        holder: AvailableBonusViewHolder,
        item: LimitedContent,
    ) = with(holder) {
        setProgress(item.progress)
        setProgressText(item.progressText)
        // Both visibilities are set every time because a recycled holder may still show the layout
        // of the other kind.
        setProgressVisible(true)
        setBonusImageVisible(false)
    }

    private fun bindUnlimited(
        holder: AvailableBonusViewHolder,
        item: UnlimitedContent,
    ) = with(holder) {
        setBonusIcon(item.icon)
        setProgressVisible(false)
        setBonusImageVisible(true)
    }

    private fun bindBonusKind(
        holder: AvailableBonusViewHolder,
        bonus: AvailableBonusItem,
    ) {
        // timeLimitedContent must match timeLimitedType; a mismatch fails the cast with
        // ClassCastException.
        when (bonus.timeLimitedType) {
            DepositLimitType.LIMITED -> bindLimited(holder, bonus.timeLimitedContent as LimitedContent)
            DepositLimitType.UNLIMITED -> bindUnlimited(holder, bonus.timeLimitedContent as UnlimitedContent)
        }
    }

    fun bindUpdate(
        holder: AvailableBonusViewHolder,
        bonus: AvailableBonusItem,
    ): Unit = holder.run {
        setActionText(bonus.actionButtonText)
        setLoading(bonus.isInLoadingState)
        setActionEnabled(bonus.isEnabled)
        bindBonusKind(holder, bonus)
    }

    fun bind(
        holder: AvailableBonusViewHolder,
        bonus: AvailableBonusItem,
    ): Unit = holder.run {
        setBonusName(bonus.name)
        setBonusBackground(bonus.background)
        setContentText(bonus.descriptionHeader)
        // A null description leaves the old text in the view, where the next line hides it.
        bonus.descriptionContent?.let { setDescriptionText(it) }
        setDescriptionVisible(bonus.descriptionContent != null)
        setInfoAvailable(bonus.hasInformation)
        setActionText(bonus.actionButtonText)
        setLoading(bonus.isInLoadingState)
        setActionEnabled(bonus.isEnabled)
        bindBonusKind(holder, bonus)
    }

}
