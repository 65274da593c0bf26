/*
 * Hands the caller's Gson to each preferences constructor, so InvestmentsPrefs and ElleLorPrefs
 * use whatever adapters that Gson instance carries.
 */
package app.providers

import com.google.gson.Gson
import com.mimenex.trading.modules.lanterel.elleLor.ElleLorPrefs
import com.mimenex.trading.modules.trading.bin.investment.InvestmentsPrefs

@Suppress("unused")
object PrefsModule {

    fun provideInvestmentsPrefs(gson: Gson): InvestmentsPrefs {
        return InvestmentsPrefs(gson)
    }

    fun provideElleLorPrefs(gson: Gson): ElleLorPrefs {
        return ElleLorPrefs(gson)
    }
}
