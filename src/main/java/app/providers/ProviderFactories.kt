/*
 * Registers app-wide storage, config and migration objects with Dagger. Each provider is marked
 * @Singleton, so each one is kept as a single instance per component. Twelve providers build a
 * store or cache from the application Context and Gson. ExpirationValidator combines feature flags
 * with the server clock. The migration side is ordered by dependency: Dagger gathers every bound
 * Migratable into a set for MigrationRunner, and MigrationRunner2 wraps that one runner together
 * with MigrationPreferences.
 */
package app.providers

import android.content.Context
import app.chart.settings.ChartSettingsStore
import com.google.gson.Gson
import com.mimenex.trading.modules.lottery.LotteryStorage
import com.mimenex.trading.modules.market.MarketStorage
import com.mimenex.trading.modules.marathon.MarathonStorage
import com.mimenex.trading.modules.tournaments.TournamentsStorage
import com.mimenex.trading.modules.trading.assets.data.AssetStore
import app.auth.AuthConfigCache
import app.auth.ConfigCache
import app.auth.RemoteConfigCache
import dagger.Module
import dagger.Provides
import app.validation.ExpirationValidator
import featureflags.FeatureFlagsUseCase
import app.hallOfFame.HallOfFameStore
import javax.inject.Singleton
import app.locale.LocaleStore
import app.flow.mapping.Migratable
import app.flow.mapping.MigrationRunner
import app.flow.mapping.MigrationRunner2
import app.browser.tabs.MigrationPreferences
import app.profile.menu.ProfileCache
import app.core2.ServerTimeProvider

@Module
internal abstract class ProviderFactories {

    companion object {

        @Provides
        @Singleton
        fun provideBonusRepository(
            context: Context,
            gson: Gson,
        ): LocaleStore = LocaleStore(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideCuspoRepository(
            context: Context,
            gson: Gson,
        ): AuthConfigCache = AuthConfigCache(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideSecondCuspoRepository(
            context: Context,
            gson: Gson,
        ): RemoteConfigCache = RemoteConfigCache(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideThirdCuspoRepository(
            context: Context,
            gson: Gson,
        ): ConfigCache = ConfigCache(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideMarketRepository(
            context: Context,
            gson: Gson,
        ): MarketStorage = MarketStorage(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideDepositRepository(
            context: Context,
            gson: Gson,
        ): ChartSettingsStore = ChartSettingsStore(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideMarathonRepository(
            context: Context,
            gson: Gson,
        ): MarathonStorage = MarathonStorage(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideLotteryRepository(
            context: Context,
            gson: Gson,
        ): LotteryStorage = LotteryStorage(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideTournamentRepository(
            context: Context,
            gson: Gson,
        ): TournamentsStorage = TournamentsStorage(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideOlkDataSource(
            context: Context,
            gson: Gson,
        ): HallOfFameStore = HallOfFameStore(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideQjubRepository(
            context: Context,
            gson: Gson,
        ): ProfileCache = ProfileCache(
            context = context,
            gson = gson,
        )

        @Provides
        @Singleton
        fun provideAssetsRepository(
            context: Context,
            gson: Gson,
        ): AssetStore = AssetStore(
            context = context,
            gson = gson,
        )

        /**
         * Unlike the stores above, this validator takes no Context or Gson. It depends only on the
         * feature flags and the server time source.
         */
        @Provides
        @Singleton
        fun provideServerTimeSource(
            featureFlagsUseCase: FeatureFlagsUseCase,
            serverTimeProvider: ServerTimeProvider,
        ): ExpirationValidator = ExpirationValidator(
            featureFlagsUseCase = featureFlagsUseCase,
            serverTimeProvider = serverTimeProvider,
        )

        @Provides
        @Singleton
        fun provideStoragesRegistry(
            storages: Set<@JvmSuppressWildcards Migratable>,
        ): MigrationRunner = MigrationRunner(
            storages = storages,
        )

        /**
         * Receives the singleton MigrationRunner from provideStoragesRegistry, so both runners
         * work from the same set of Migratable storages.
         */
        @Provides
        @Singleton
        fun provideStoragesController(
            storagesController: MigrationRunner,
            migrationPrefs: MigrationPreferences,
        ): MigrationRunner2 = MigrationRunner2(
            storagesController = storagesController,
            migrationPrefs = migrationPrefs,
        )
    }
}
