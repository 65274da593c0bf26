/*
 * Builds the lottery header view state from LotteryInfo and the current time. It picks image
 * paths, a status label and a description resource, each by comparing the lottery phases with
 * currentTimeMs. WebResourceUrls turns the LotteryImages paths into full URLs, and isLoading is
 * passed through unchanged.
 */
package app.lottery.ui

import app.core2.WebResourceUrls
import app.lottery.ui3.LotteryHeaderVO
import com.mimenex.trading.R
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.data.types.lottery.isTicketActivationEnded
import com.mimenex.trading.data.types.lottery.isTicketIssueEnded
import com.mimenex.trading.data.types.lottery.isWinnersAnnounced
import com.mimenex.trading.modules.lottery.LotteryImages

class LotteryViewStateMapper(
    private val mobileStaticUrlMapper: WebResourceUrls,
    private val lotteryPathsProvider: LotteryImages
) {

    /**
     * Landscape comes first and vertical second. buildViewState destructures the pair in that
     * order, so swapping them would swap the two images.
     */
    private fun getLinkPaths(lotteryInfo: LotteryInfo, currentTimeMs: Long): Pair<String, String> {
        return if (lotteryInfo.isWinnersAnnounced(currentTimeMs)) {
            lotteryPathsProvider.lotteryFinalLandscapePath to lotteryPathsProvider.lotteryFinalVerticalPath
        } else {
            lotteryPathsProvider.lotteryLandscapePath to lotteryPathsProvider.lotteryVerticalPath
        }
    }

    /**
     * The first match wins. After activation ends, description 3 always shows. An unregistered
     * user sees 1 before issue ends. Everyone else sees 2, including registered users and
     * unregistered users after issue ends.
     */
    private fun getDescriptionRes(lotteryInfo: LotteryInfo, currentTimeMs: Long): Int {
        return when {
            lotteryInfo.isTicketActivationEnded(currentTimeMs) -> R.string.lottery_description_3
            !lotteryInfo.isUserRegistered && !lotteryInfo.isTicketIssueEnded(currentTimeMs) -> R.string.lottery_description_1
            else -> R.string.lottery_description_2
        }
    }

    /**
     * Announced winners take priority over registration, so a registered user shows FINISHED once
     * results are out.
     */
    private fun getStatus(lotteryInfo: LotteryInfo, currentTimeMs: Long): LotteryHeaderVO.LabelState {
        return when {
            lotteryInfo.isWinnersAnnounced(currentTimeMs) -> LotteryHeaderVO.LabelState.FINISHED
            lotteryInfo.isUserRegistered -> LotteryHeaderVO.LabelState.PARTICIPATING
            else -> LotteryHeaderVO.LabelState.FOR_FREE
        }
    }

    fun buildViewState(
        lotteryInfo: LotteryInfo,
        isLoading: Boolean,
        currentTimeMs: Long,
    ): LotteryHeaderVO {
        val (landscapeUrlPath, verticalUrlPath) = getLinkPaths(lotteryInfo, currentTimeMs)
        return LotteryHeaderVO(
            portraitImageUrl = mobileStaticUrlMapper.buildResourceUrl(verticalUrlPath),
            landscapeImageUrl = mobileStaticUrlMapper.buildResourceUrl(landscapeUrlPath),
            labelState = getStatus(lotteryInfo, currentTimeMs),
            isLoading = isLoading,
            descriptionRes = getDescriptionRes(lotteryInfo, currentTimeMs)
        )
    }

}
