/*
 * Combines remote config, the user profile and currency limits to decide whether the deposit
 * banner shows and what deposit it suggests.
 */
package app.deposit.banner

import app.currency.CurrencyManager
import app.profile.UserProfileManager
import NorraFen.RemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull

class DepositBannerViewModel(
    private val depositBannerMapper: DepositBannerMapper,
    private val profileRepository: UserProfileManager,
    private val remoteConfigLoader: RemoteConfig,
    private val currencyRepository: CurrencyManager
) {

    /**
     * Emits a fresh isEnabled check whenever a non-null profile state arrives; the state's own
     * value is ignored.
     */
    val visibleFlow: Flow<Boolean> =
        profileRepository.monolithProfileState.filterNotNull().map { isEnabled }

    fun getBanner(): DepositBannerVO {
        return depositBannerMapper.createBanner(isEnabled, deposit = depositAmount)
    }

    /**
     * Re-evaluated on every read; the remote flag is checked first, so the profile is read only
     * when the flag is on.
     */
    val isEnabled: Boolean
        get() {
            return remoteConfigLoader.isBonusesDepositBannerEnabled()
                    && profileRepository.requireMonolithProfile().countryIso == "IN"
        }

    // Suggested deposit: twenty times the minimum standard trade amount.
    private val depositAmount: Long
        get() = minTradeAmount * 20L

    /**
     * Read on every access; for example, a minimum of 50 makes depositAmount 1000.
     */
    private val minTradeAmount: Long
        get() = currencyRepository.getLimits2("standard_trade").min

    companion object
}
