/*
 * Holds the display data for one available bonus entry as an immutable value, which joins the
 * bonus list through the id and type from BonusListItem.
 */
package app.bonus2

import android.graphics.drawable.Drawable

data class AvailableBonusAdapterItem(
        override val id: String,
        val sourceType: BonusCategory,
        val timeLimitedType: DepositLimitType,
        val name: Int,
        val background: Drawable,
        val descriptionHeader: String,
        val descriptionContent: String?,
        val hasInformation: Boolean,
        val actionButtonText: Int,
        val isInLoadingState: Boolean,
        val isEnabled: Boolean,
        val timeLimitedContent: BonusContent
) : BonusListItem {

    /**
     * Fixed at 0 for every instance, whatever values the constructor receives.
     */
    override val type: Int = 0

}
