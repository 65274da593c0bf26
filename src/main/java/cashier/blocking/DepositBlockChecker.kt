package cashier.blocking

import app.auth.ConfigRepositories
import com.mimenex.trading.data.types.Config
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

/**
 * UseCase that checks cashier deposit block settings.
 */
class DepositBlockChecker(
    private val configRepository: ConfigRepositories
) {

    /**
     * Cold flow: nothing is read from the config repository until a collector starts, and each
     * collection subscribes to the config flow anew.
     */
    private val blockingSettingsFlow: Flow<Config.BlockingSettings> = SettingsFlowAdapter(configRepository.getConfigFlow().filterNotNull())

    /**
     * Synchronously reads the deposit flag of the current blocking settings.
     *
     * @return true if deposit is blocked, false otherwise
     */
    fun isDepositBlocked(): Boolean {
        val currentConfig = configRepository.requireConfig()
        return currentConfig.blockingSettings.deposit
    }

    /**
     * Adapts Flow<Config> to Flow<BlockingSettings>.
     */
    private class SettingsFlowAdapter(
        private val configFlow: Flow<Config>
    ) : Flow<Config.BlockingSettings> {
        override suspend fun collect(collector: FlowCollector<Config.BlockingSettings>) {
            configFlow.collect(SettingsCollector(collector))
        }

        /**
         * Converts Config to BlockingSettings.
         */
        private class SettingsCollector(
            private val collector: FlowCollector<Config.BlockingSettings>
        ) : FlowCollector<Config> {
            override suspend fun emit(value: Config) {
                // Every Config emission is forwarded, even when its blocking settings are
                // unchanged, so collectors can see repeated values.
                collector.emit(value.blockingSettings)
            }
        }
    }
}
