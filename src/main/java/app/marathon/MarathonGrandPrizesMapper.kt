/*
 * Builds the fixed list of six grand prizes for the marathon screen, each pairing an image with a
 * title and a description. Image paths come from MarathonAssets and are turned into full URLs by
 * WebResourceUrls.buildResourceUrl. Text is wrapped with resSource as string resource references
 * rather than resolved strings. No input or state is read, so every call returns the same six
 * entries.
 */
package app.marathon

import app.core2.WebResourceUrls
import app.marathon.ui.MarathonPrize
import app.text.styling.AppResources.resSource
import com.mimenex.trading.R
import com.mimenex.trading.modules.marathon.MarathonAssets

class MarathonGrandPrizesMapper(
    private val mobileStaticUrlMapper: WebResourceUrls,
    private val marathonPathsProvider: MarathonAssets,
) {
    /**
     * Builds a new list on each call in top1, top2, top3, others1, others2, others3 image order,
     * which is the order the prizes are listed in.
     */
    fun buildGrandPrizes(): List<MarathonPrize> {
        // The first entry uses the main lottery description, while the other five share
        // marathon_grand_prize_description.
        return listOf(
            MarathonPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(marathonPathsProvider.top1Url),
                title = resSource(R.string.marathon_grand_prize_name_1),
                description = resSource(R.string.lottery_reward_main_description),
            ),
            MarathonPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(marathonPathsProvider.top2Url),
                title = resSource(R.string.marathon_grand_prize_name_3),
                description = resSource(R.string.marathon_grand_prize_description),
            ),
            MarathonPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(marathonPathsProvider.top3Url),
                title = resSource(R.string.marathon_grand_prize_name_2),
                description = resSource(R.string.marathon_grand_prize_description),
            ),
            MarathonPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(marathonPathsProvider.others1Url),
                title = resSource(R.string.lottery_reward_name_3),
                description = resSource(R.string.marathon_grand_prize_description),
            ),
            MarathonPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(marathonPathsProvider.others2Url),
                title = resSource(R.string.marathon_grand_prize_name_5),
                description = resSource(R.string.marathon_grand_prize_description),
            ),
            MarathonPrize(
                imageUrl = mobileStaticUrlMapper.buildResourceUrl(marathonPathsProvider.others3Url),
                title = resSource(R.string.marathon_grand_prize_name_4),
                description = resSource(R.string.marathon_grand_prize_description),
            ),
        )
    }
}
