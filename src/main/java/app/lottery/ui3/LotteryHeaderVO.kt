/*
 * Display values for the lottery header: image links for both orientations, label state, loading
 * flag and description resource.
 */
package app.lottery.ui3

import androidx.annotation.StringRes

data class LotteryHeaderVO(
    val landscapeImageUrl: String,
    val portraitImageUrl: String,
    val labelState: LabelState,
    val isLoading: Boolean,
    @StringRes val descriptionRes: Int,
) {
    enum class LabelState {
        FOR_FREE,
        PARTICIPATING,
        FINISHED
    }
}
