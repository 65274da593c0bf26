/*
 * Factory functions that construct appearance-related objects from supplied dependencies, passing
 * arguments straight to constructors in declaration order. Outputs can chain: the availability
 * config feeds the availability gate, which with an unseen use case builds the badge count
 * provider.
 */
package velmelor

import android.content.Context
import app.appearance.AppearanceAvailabilityConfig
import app.appearance.AppearanceAvailabilityGate
import app.appearance.BadgeCountProvider
import app.appearance.UnseenAppearanceUseCase
import ui.appearance.AppearanceMapper
import appicon.AppIconManager
import app.flags.FeatureFlags
import app.status.StatusViewModel
import app.status.TradingAccessGate

object AppearanceModule {

    fun createAppearanceAvailability(
        appearanceAvailabilityConfig: AppearanceAvailabilityConfig,
        statusesAvailabilityUseCase: TradingAccessGate,
        statusUseCase: StatusViewModel,
    ): AppearanceAvailabilityGate =
        AppearanceAvailabilityGate(
            appearanceAvailabilityConfig,
            statusesAvailabilityUseCase,
            statusUseCase,
        )

    /**
     * The gate argument can come from createAppearanceAvailability; each call builds a new
     * provider.
     */
    fun createAppearanceState(
        unseenAppearanceUseCase: UnseenAppearanceUseCase,
        appearanceAvailabilityUseCase: AppearanceAvailabilityGate,
    ): BadgeCountProvider =
        BadgeCountProvider(
            unseenAppearanceUseCase,
            appearanceAvailabilityUseCase,
        )

    /**
     * Builds an AppIconManager from the given context; no instance is cached, so each call returns
     * a new one.
     */
    fun createAppearanceRepository(
        context: Context,
    ): AppIconManager = AppIconManager(
        context,
    )

    fun createStatusHolder(): AppearanceMapper = AppearanceMapper()

    fun createAppearanceAvailabilityConfig(
        featureToggle: FeatureFlags,
    ): AppearanceAvailabilityConfig = AppearanceAvailabilityConfig(
        featureToggle,
    )
}
