package app.auth

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.providers.AuthModule
import app.providers.ConfigModule
import app.providers.ProviderFactories
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.modules.config.ResourcesAuthConfigLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * With nothing stored, the auth config repository publishes the bundled auth config before asking the
 * server; when the server does not answer, the bundled one stays: sign-up open, not protected, no OAuth providers.
 */
@RunWith(AppHostRunner::class)
class BundledAuthConfigTest {
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    @Test
    fun theBundledAuthConfigIsPublishedWhenTheServerDoesNotAnswer() {
        val root = component()
        // A fresh install: nothing stored (the store outlives a test in this JVM).
        val storage = ProviderFactories.provideCuspoRepository(root.context, root.gson)
        runBlocking { storage.save(null) }
        // Built as AuthPresenterComponentImpl builds it.
        val repository = ConfigModule.provideAuthConfigRepository(
            AuthConfigLoader(root.apiServices, root.requestLogStore),
            ResourcesAuthConfigLoader(root.context, root.gson),
            storage,
        )
        val guard = AuthModule.provideAuthConfigUseCase(repository)

        val failure = runCatching { runBlocking { guard.ensureAuthConfigLoaded() } }.exceptionOrNull()

        assertNotNull(failure) // the server at mimenex.server does not answer
        assertFalse(guard.isSignUpDisabled())
        assertFalse(guard.isSignUpProtected())
        assertEquals(emptyList<Any>(), repository.authConfig!!.oauthProviders)
    }
}
