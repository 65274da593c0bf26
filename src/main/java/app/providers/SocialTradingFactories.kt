/*
 * Supplies Dagger with the social-trading deals stack. A channel sits over the Phoenix socket and
 * TopicManager, a manager turns channel data into deal state using server time and TabManager, and
 * a presenter combines that manager with a mapper and an asset watcher. Every provider is
 * unscoped, so each injection builds fresh instances of whatever it depends on from this module.
 */
package app.providers

import app.providers.AppScope
import com.mimenex.trading.data.websockets.phoenix.topic.TopicManager
import app.network4.ConnectionManager
import dagger.Module
import dagger.Provides
import app.flags.FeatureFlags
import phoenix.PhoenixSocketConnection
import app.core2.ServerTimeProvider
import social.deals.SocialDealAssetWatcher
import social.deals.SocialCytaZoMapper
import social.deals.SocialDealMapper
import social.deals.SocialDealsChannel
import social.deals.SocialDealsPresenter
import social.deals.SocialDealsManager
import socialtrading.SocialTradingConfig
import app.auth.popup.TabManager
import app.ui.components2.MisaRexProvider

@Module
internal object SocialTradingFactories {

    @Provides
    fun createFeatureToggleObserver(
        featureToggle: FeatureFlags,
        misaRexObserver: MisaRexProvider,
    ): SocialTradingConfig {
        // Combines the feature flags with MisaRexProvider into one config object. No other
        // provider in this module takes it as a dependency.
        return SocialTradingConfig(
            featureToggle = featureToggle,
            misaRexObserver = misaRexObserver
        )
    }

    @Provides
    fun createSocialDealsRemoteSource(
        topicManager: TopicManager,
        phoenixSocketConnection: PhoenixSocketConnection,
    ): SocialDealsChannel {
        return SocialDealsChannel(
            topicManager = topicManager,
            phoenixSocketConnection = phoenixSocketConnection
        )
    }

    /**
     * Injecting one presenter builds a SocialDealsManager, which in turn builds its own
     * SocialDealsChannel. Two presenters therefore never share a channel or use case. The same
     * AppScope is passed to the presenter and to the use case.
     */
    @Provides
    fun createSocialDealsCoordinator(
        scope: AppScope,
        socialCytaZoMapper: SocialCytaZoMapper,
        socialTradingDealsCleaner: SocialDealAssetWatcher,
        socialTradingDealsUseCase: SocialDealsManager,
    ): SocialDealsPresenter {
        return SocialDealsPresenter(
            scope = scope,
            socialCytaZoMapper = socialCytaZoMapper,
            socialDealsCleaner = socialTradingDealsCleaner,
            socialTradingDealsUseCase = socialTradingDealsUseCase
        )
    }

    @Provides
    fun createSocialCytaZoMapper(): SocialCytaZoMapper {
        return SocialCytaZoMapper()
    }

    @Provides
    fun createSocialDealsCleaner(
        tabManager: TabManager,
        connectionManager: ConnectionManager,
    ): SocialDealAssetWatcher {
        // TabManager is also passed to SocialDealsManager. The watcher and the manager share one
        // TabManager only if its own binding is scoped, since nothing here scopes it.
        return SocialDealAssetWatcher(
            tabManager = tabManager,
            connectionManager = connectionManager
        )
    }

    @Provides
    fun createSocialTradingDealsUseCase(
        scope: AppScope,
        serverTimeProvider: ServerTimeProvider,
        tabManager: TabManager,
        socialTradingDealStateMapper: SocialDealMapper,
        socialTradingDealsRepository: SocialDealsChannel,
    ): SocialDealsManager {
        // SocialDealMapper and SocialDealsChannel are new for each manager, because their
        // providers carry no scope.
        return SocialDealsManager(
            scope = scope,
            serverTimeProvider = serverTimeProvider,
            tabManager = tabManager,
            socialTradingDealStateMapper = socialTradingDealStateMapper,
            socialTradingDealsRepository = socialTradingDealsRepository
        )
    }

    @Provides
    fun createSocialDealStateMapper(): SocialDealMapper {
        return SocialDealMapper()
    }
}
