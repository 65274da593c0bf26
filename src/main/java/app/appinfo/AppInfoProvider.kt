/*
 * Supplies the AppInfo user and app details, reading each one on every property access from the
 * injected profile, locale, currency and status sources, the context and the default time zone.
 * Nothing is cached, so a later read reflects changes in those sources. Missing profile data and a
 * null status become empty strings rather than null. The app name, version and package name are
 * fixed literals.
 */
package app.appinfo

import android.content.Context
import app.contextutil.systemLanguage
import app.currency.CurrencyManager
import app.locale.LocaleManager
import app.profile.UserProfileManager
import app.status.StatusViewModel
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

open class AppInfoProvider(
    private val context: Context,
    private val localeUseCase: LocaleManager,
    private val profileRepository: UserProfileManager,
    private val currencyRepository: CurrencyManager,
    private val statusUseCase: StatusViewModel
) : AppInfo {

    override val appName: String
        get() = "brokerly"
    override val countryIso: String
        get() = profileRepository.monolithProfile?.countryIso ?: ""
    override val email: String
        get() = profileRepository.passportProfile?.email ?: ""
    override val deviceInfo: String
        get() = context.systemLanguage()
    /**
     * Missing names format as empty strings, and trim removes the spare space: a null first name
     * with last name "Lee" gives " Lee" and then "Lee", and two missing names give "".
     */
    override val fullName: String
        get() = String.format(
            "%s %s",
            profileRepository.passportProfile?.firstName ?: "",
            profileRepository.passportProfile?.lastName ?: ""
        ).trim()
    override val locale: String
        get() = localeUseCase.locale
    override val status: String
        get() = statusUseCase.getUserStatus()?.name ?: ""
    /**
     * The offset is taken at the current instant, so daylight saving is included and the value can
     * change during the year. Locale.US keeps a dot as the decimal separator on any device, and a
     * negative offset such as -18,000,000 ms gives "-5.0".
     */
    override val timeZone: String
        get() {
            val timeZone = TimeZone.getDefault()
            // Example: a current offset of 19,800,000 ms gives 330 minutes, and 330 / 60
            // formats as "5.5".
            val timeZoneDiffFromUTC = timeZone.getOffset(System.currentTimeMillis()).milliseconds
            // Offset from UTC in hours with one decimal, e.g. 5.5, 8.0
            return String.format(Locale.US, "%.1f", timeZoneDiffFromUTC.toDouble(DurationUnit.MINUTES) / ONE_HOUR_IN_MINUTES)
        }
    override val userId: String
        get() = profileRepository.userId.toString()
    override val currency: String
        get() = currencyRepository.getCurrencyIso()
    override val appVersion: String
        get() = "6.24.0"
    override val packageName: String
        get() = "com.brokerly.trading"

    companion object {
        /**
         * This is 60 as a Long, and dividing the Double minute count by it keeps the hour value a
         * Double.
         */
        private val ONE_HOUR_IN_MINUTES = TimeUnit.HOURS.toMinutes(1)
    }
}
