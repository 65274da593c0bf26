package app.auth.twofactor2

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import com.mimenex.trading.data.types.authentification.TwoFactorAuthStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Represents the two-factor authentication settings entry. Its value is 1 while two-factor
 * authentication is known to be disabled and 0 otherwise.
 */
class TwoFactorAuthItem(
    private val twoFactorAuthStatusRepository: TwoFactorAuthStatusStore,
) : SettingsItem {
    override val type: SettingsSection = SettingsSection.TWO_FACTOR_AUTH
    override fun getSortOrder(): Int = mapStatusToFlag(twoFactorAuthStatusRepository.twoFactorAuthStatus)

    /**
     * Built once; each collector of observeCount re-collects the status flow and gets the same
     * mapping as getSortOrder.
     */
    private val flow: Flow<Int> =
        TwoFactorAuthFlow(twoFactorAuthStatusRepository.twoFactorAuthStatusFlow, this).distinctUntilChanged()

    override fun observeCount(): Flow<Int> = flow

    private fun mapStatusToFlag(status: TwoFactorAuthStatus?): Int {
        // A status not yet loaded counts as enabled, so no flag is raised until disabling is
        // confirmed.
        if (status == null) return 0
        return if (status.enabled) 0 else 1
    }

    private class TwoFactorAuthFlow(
        private val source: Flow<TwoFactorAuthStatus?>,
        private val item: TwoFactorAuthItem,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(TwoFactorAuthCollector(collector, item))
        }
    }

    private class TwoFactorAuthCollector(
        private val collector: FlowCollector<Int>,
        private val item: TwoFactorAuthItem,
    ) : FlowCollector<TwoFactorAuthStatus?> {
        override suspend fun emit(value: TwoFactorAuthStatus?) {
            // Every status, including null, is mapped and forwarded; none is dropped.
            collector.emit(item.mapStatusToFlag(value))
        }
    }
}
