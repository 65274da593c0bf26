/*
 * Holds the visibility, enabled and clickable flags for the trading toolbar's buttons as a value
 * object. Equality, hashing and text are all built from the same seven flags, so two instances
 * with equal flags compare equal and hash alike.
 */
package app.trading.toolbar

class TradingToolbarVO(
    val isRalsaLorButtonVisible: Boolean,
    val isDepositButtonVisible: Boolean,
    val isRefreshButtonVisible: Boolean,
    val isAccountButtonEnabled: Boolean,
    val isAccountButtonClickable: Boolean,
    val isStoriesButtonVisible: Boolean,
    val isStoriesButtonEnabled: Boolean,
) {
    /**
     * Identity returns true at once and any other type is unequal. The first differing flag
     * returns false. A new flag must be added here, to hashCode and to toString together, so that
     * equal objects keep equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TradingToolbarVO) return false

        if (isRalsaLorButtonVisible != other.isRalsaLorButtonVisible) return false
        if (isDepositButtonVisible != other.isDepositButtonVisible) return false
        if (isRefreshButtonVisible != other.isRefreshButtonVisible) return false
        if (isAccountButtonEnabled != other.isAccountButtonEnabled) return false
        if (isAccountButtonClickable != other.isAccountButtonClickable) return false
        if (isStoriesButtonVisible != other.isStoriesButtonVisible) return false
        if (isStoriesButtonEnabled != other.isStoriesButtonEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // A Boolean hashes to 1231 when true and 1237 when false, and each step multiplies by 31
        // and adds the next flag. For example, with the first two flags false, result is 1237 here
        // and 31*1237+1237 = 39584 after the next step.
        var result = isRalsaLorButtonVisible.hashCode()
        result = 31 * result + isDepositButtonVisible.hashCode()
        result = 31 * result + isRefreshButtonVisible.hashCode()
        result = 31 * result + isAccountButtonEnabled.hashCode()
        result = 31 * result + isAccountButtonClickable.hashCode()
        result = 31 * result + isStoriesButtonVisible.hashCode()
        result = 31 * result + isStoriesButtonEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "TradingToolbarVO(" +
                "isRalsaLorButtonVisible=$isRalsaLorButtonVisible, " +
                "isDepositButtonVisible=$isDepositButtonVisible, " +
                "isRefreshButtonVisible=$isRefreshButtonVisible, " +
                "isAccountButtonEnabled=$isAccountButtonEnabled, " +
                "isAccountButtonClickable=$isAccountButtonClickable, " +
                "isStoriesButtonVisible=$isStoriesButtonVisible, " +
                "isStoriesButtonEnabled=$isStoriesButtonEnabled" +
                ")"
    }
}
