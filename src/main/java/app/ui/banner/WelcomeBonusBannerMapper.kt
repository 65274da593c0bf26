/*
 * Turns a deposit coupon and a minutes/seconds split into a BannerModel. The bonus becomes a
 * signed percentage, the title places that same text into a string resource, and the time parts
 * are zero-padded. An image request is built for a fixed static path.
 */
package app.ui.banner

import android.content.Context
import app.asset.ImageLoader
import app.asset.ImageRequest
import app.core2.WebResourceUrls
import app.datetime.DateParts
import com.mimenex.trading.R
import com.mimenex.trading.data.rest.api.response.DepositCoupon

class WelcomeBonusBannerMapper(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val mobileStaticUrlMapper: WebResourceUrls
) {
    private val placeholderColor: Int = R.color.transparent

    fun createBanner(welcomeBonus: DepositCoupon, time: DateParts): BannerModel {
        return BannerModel(
            sale = formatBonusText(welcomeBonus),
            saleTitle = buildTitle(welcomeBonus),
            minutesCount = formatTwoDigits(time.minutes),
            secondsCount = formatTwoDigits(time.seconds),
            bannerImageRequest = loadBackgroundImage()
        )
    }

    private fun formatBonusText(welcomeBonus: DepositCoupon): String {
        // first() throws when data is empty, so the coupon needs at least one entry; for example,
        // bonus 50 gives "+50%".
        val discount = welcomeBonus.data.first().bonus
        return String.format("+%s%%", discount)
    }

    private fun buildTitle(welcomeBonus: DepositCoupon): String {
        return context.getString(
            R.string.on_first_deposit_placeholder,
            formatBonusText(welcomeBonus)
        )
    }

    private fun formatTwoDigits(time: Long): String {
        // Pads to at least two digits: 5 gives "05", while 125 stays "125".
        return String.format("%02d", time)
    }

    private fun loadBackgroundImage(): ImageRequest {
        val url = mobileStaticUrlMapper.buildResourceUrl("welcome_bonus/man.webp")
        return imageLoader.load(url, placeholderColor)
    }

    companion object {
        const val ICON_SIZE = 8
    }
}
