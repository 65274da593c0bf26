/*
 * Dagger bindings for two-factor authentication. TwoFactorAuthRepository feeds
 * TwoFactorAuthStatusStore, which is then the input to the warning, the manager, the status item
 * and the profile item provider. The warning also takes navigation and the reviewer-mode check,
 * and both the warning and the manager take the app scope. SecuritySettingsOpener stands apart and
 * is built only from Context and WebHostProvider.
 */
package app.providers

import android.content.Context
import app.auth.twofactor.TwoFactorAuthWarning
import app.auth.twofactor2.TwoFactorAuthItem
import app.auth.twofactor2.TwoFactorAuthManager
import app.auth.twofactor2.TwoFactorAuthStatusStore
import app.auth2.ReviewerModeChecker
import app.auth2.SecuritySettingsOpener
import app.auth2.TwoFactorAuthRepository
import app.providers.AppScope
import app.fullscreen.NavigationController
import app.providers.WebHostProvider
import dagger.Module
import dagger.Provides
import profile.twofactor.TwoFactorAuthItemProvider

@Module
@Suppress("unused")
object TwoFactorAuthModule {

    @Provides
    fun newTwoFactorAuthPresenter(
            scope: AppScope,
            fullscreenController: NavigationController,
            twoFactorAuthAvailabilityConfig: ReviewerModeChecker,
            twoFactorAuthStatusRepository: TwoFactorAuthStatusStore
    ): TwoFactorAuthWarning {
        return TwoFactorAuthWarning(
                scope,
                fullscreenController,
                twoFactorAuthAvailabilityConfig,
                twoFactorAuthStatusRepository
        )
    }

    /**
     * Four other providers here take this store. Because the method is unscoped, Dagger builds a
     * separate TwoFactorAuthStatusStore for each injection, each wrapping whatever
     * TwoFactorAuthRepository it supplies.
     */
    @Provides
    fun newTwoFactorAuthRepository(
        twoFactorAuthLoader: TwoFactorAuthRepository
    ): TwoFactorAuthStatusStore {
        return TwoFactorAuthStatusStore(twoFactorAuthLoader)
    }

    @Provides
    fun newTwoFactorAuthStatusHandler(
            scope: AppScope,
            twoFactorAuthStatusRepository: TwoFactorAuthStatusStore
    ): TwoFactorAuthManager {
        return TwoFactorAuthManager(
                scope,
                twoFactorAuthStatusRepository
        )
    }

    @Provides
    fun newTwoFactorAuthStatusWatcher(
            twoFactorAuthStatusRepository: TwoFactorAuthStatusStore
    ): TwoFactorAuthItem {
        return TwoFactorAuthItem(
                twoFactorAuthStatusRepository
        )
    }

    /**
     * Returns the profile-package TwoFactorAuthItemProvider, which needs Context alongside the
     * status store.
     */
    @Provides
    fun newTwoFactorAuthStatusStore(
            context: Context,
            twoFactorAuthStatusRepository: TwoFactorAuthStatusStore
    ): TwoFactorAuthItemProvider {
        return TwoFactorAuthItemProvider(
                context,
                twoFactorAuthStatusRepository
        )
    }

    /**
     * Needs no status store: Context and WebHostProvider are its only inputs.
     */
    @Provides
    fun newTwoFactorAuthConfig(
        context: Context,
        webHostProvider: WebHostProvider
    ) : SecuritySettingsOpener {

        return SecuritySettingsOpener(context, webHostProvider)

    }


}
