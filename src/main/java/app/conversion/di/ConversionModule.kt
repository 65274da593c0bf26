/*
 * Builds the install-conversion and lottery-gating objects by hand from their dependencies.
 * Preferences and Gson go into the repository, which then backs the store, while the feature gate
 * wraps the feature flags use case.
 */
package app.conversion.di

import app.install.InstallConversionStore
import app.install.InstallPreferences
import com.google.gson.Gson
import com.mimenex.trading.helpers.campaign.InstallConversionRepository
import featureflags.FeatureFlagsUseCase
import lottery.flags.LotteryFeatureGate

class ConversionModule {

    fun provideInstallConversionUseCase(
        installConversionRepository: InstallConversionRepository
    ): InstallConversionStore {
        // Needs the repository from provideInstallConversionRepository.
        return InstallConversionStore(installConversionRepository)
    }

    fun provideInstallConversionRepository(
        installPrefs: InstallPreferences,
        gson: Gson
    ): InstallConversionRepository {
        return InstallConversionRepository(installPrefs, gson)
    }

    fun provideConversionTracker(
        featureFlagsUseCase: FeatureFlagsUseCase
    ): LotteryFeatureGate {
        return LotteryFeatureGate(
            featureFlagsUseCase
        )
    }
}
