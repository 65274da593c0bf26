/*
 * Builds the display objects for the lottery prize section: a fixed list of five prizes and an
 * optional prize-draw video block. Each image URL comes from a path in LotteryImages that is
 * passed through WebResourceUrls.buildResourceUrl.
 */
package app.lottery.ui

import app.core2.WebResourceUrls
import app.lottery.ui3.LotteryPrizeVO
import app.lottery.ui3.LotteryPrizeDrawVO
import com.mimenex.trading.R
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.modules.lottery.LotteryImages

/**
 * Holds no state of its own. Because rewards is a getter, every read rebuilds the five-item list
 * and calls buildResourceUrl five times, and LotteryScreenMapper reads it on every toViewState
 * call.
 */
class LotteryPrizesMapper(
    private val mobileStaticUrlMapper: WebResourceUrls,
    private val lotteryPathsProvider: LotteryImages,
) {
    /**
     * Creates list of lottery prizes with image URLs and text resources
     */
    val rewards: List<LotteryPrizeVO>
        get() = listOf(
            LotteryPrizeVO(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(lotteryPathsProvider.prize1Path),
                titleRes = R.string.lottery_reward_main_name,
                descriptionRes = R.string.lottery_reward_main_description
            ), LotteryPrizeVO(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(lotteryPathsProvider.prize2Path),
                titleRes = R.string.lottery_reward_name_1,
                descriptionRes = R.string.lottery_reward_desctiption
            ), LotteryPrizeVO(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(lotteryPathsProvider.prize3Path),
                titleRes = R.string.lottery_reward_name_2,
                descriptionRes = R.string.lottery_reward_desctiption
            ), LotteryPrizeVO(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(lotteryPathsProvider.prize4Path),
                titleRes = R.string.lottery_reward_name_3,
                descriptionRes = R.string.lottery_reward_desctiption
            ), LotteryPrizeVO(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(lotteryPathsProvider.prize5Path),
                titleRes = R.string.lottery_reward_name_4,
                descriptionRes = R.string.lottery_reward_desctiption
            )
        )

    /**
     * Creates lottery prize draw video information from server data
     */
    fun mapPrizeDrawVideo(lotteryInfo: LotteryInfo): LotteryPrizeDrawVO? {
        // A missing video URL means there is no prize-draw block at all. The method returns null
        // before it builds any image URL, and the caller passes that null straight into
        // LotteryUiState.prizeDraw.
        val prizeDrawVideoUrl = lotteryInfo.prizeDrawVideoUrl ?: return null

        // Both the portrait and landscape image URLs are built whenever a video exists. The video
        // URL itself is used as received and is not run through buildResourceUrl.
        return LotteryPrizeDrawVO(
            portraitImageUrl = mobileStaticUrlMapper.buildResourceUrl(
                lotteryPathsProvider.prizeDrawVerticalPath
            ), landscapeImageUrl = mobileStaticUrlMapper.buildResourceUrl(
                lotteryPathsProvider.prizeDrawLandscapePath
            ), videoUrl = prizeDrawVideoUrl
        )
    }
}
