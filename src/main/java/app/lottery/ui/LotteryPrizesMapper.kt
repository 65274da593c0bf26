package app.lottery.ui

import app.core2.WebResourceUrls
import app.lottery.ui3.LotteryPrize
import app.lottery.ui3.LotteryPrizeDrawVO
import com.mimenex.trading.R
import com.mimenex.trading.data.types.lottery.LotteryInfo
import com.mimenex.trading.modules.lottery.LotteryImages

/**
 * rewards is a computed getter, so every access rebuilds the list and its URLs. The order is
 * fixed: the main prize comes first, then prizes 2 to 5, which share one description.
 */
class LotteryPrizesMapper(
    private val mobileStaticUrlMapper: WebResourceUrls,
    private val lotteryPathsProvider: LotteryImages,
) {
    /**
     * Creates list of lottery prizes with image URLs and text resources
     */
    val rewards: List<LotteryPrize>
        get() = listOf(
            LotteryPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(lotteryPathsProvider.getPrize1Path()),
                nameRes = R.string.lottery_reward_main_name,
                descriptionRes = R.string.lottery_reward_main_description
            ), LotteryPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(lotteryPathsProvider.getPrize2Path()),
                nameRes = R.string.lottery_reward_name_1,
                descriptionRes = R.string.lottery_reward_desctiption
            ), LotteryPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(lotteryPathsProvider.getPrize3Path()),
                nameRes = R.string.lottery_reward_name_2,
                descriptionRes = R.string.lottery_reward_desctiption
            ), LotteryPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(lotteryPathsProvider.getPrize4Path()),
                nameRes = R.string.lottery_reward_name_3,
                descriptionRes = R.string.lottery_reward_desctiption
            ), LotteryPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(lotteryPathsProvider.getPrize5Path()),
                nameRes = R.string.lottery_reward_name_4,
                descriptionRes = R.string.lottery_reward_desctiption
            )
        )

    /**
     * Creates lottery prize draw video information from server data
     */
    fun mapPrizeDrawVideo(lotteryInfo: LotteryInfo): LotteryPrizeDrawVO? {
        // Without a video URL there is no prize draw block, and the posters are not built either.
        val prizeDrawVideoUrl = lotteryInfo.prizeDrawVideoUrl ?: return null

        // Only the video URL comes from lotteryInfo; both posters come from fixed static paths.
        return LotteryPrizeDrawVO(
            posterUrlVertical = mobileStaticUrlMapper.buildResourceUrl(
                lotteryPathsProvider.getPrizeDrawVerticalPath()
            ), posterUrlLandscape = mobileStaticUrlMapper.buildResourceUrl(
                lotteryPathsProvider.getPrizeDrawLandscapePath()
            ), videoUrl = prizeDrawVideoUrl
        )
    }
}
