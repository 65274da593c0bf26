/*
 * Builds deposit banner view objects from a visibility flag and a deposit amount.
 */
package app.deposit.banner

import android.content.Context
import app.money.MoneyFormatter
import com.mimenex.trading.R

class DepositBannerMapper(context: Context, private val moneyFormatter: MoneyFormatter) {

    private val bannerFormat: String = context.getString(R.string.bonuses_astropay_banner_body)

    fun createBanner(isVisible: Boolean, deposit: Long): DepositBannerVO {
        // The money-formatted amount fills the format placeholder of the string resource, which is
        // read once at construction.
        val text = bannerFormat.format(moneyFormatter.format(deposit))
        return DepositBannerVO(isVisible, text)
    }
}
