package app.auth

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.network.RequestException
import app.providers.AuthModule
import app.providers.ConfigModule
import app.providers.ProviderFactories
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.AuthConfig
import com.mimenex.trading.modules.config.ResourcesAuthConfigLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The auth config, built as the authorization component builds it. The stored copy is published
 * before the server is asked; when the server cannot be reached it stays, so the sign-up guard answers
 * from it (here: sign-up switched off, sign-in on, one OAuth provider).
 */
@RunWith(AppHostRunner::class)
class AuthConfigRepositoryTest {

    private fun <T> onBackground(block: suspend () -> T): T {
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        ServerRule.runUntil(20_000) { call.isCompleted }
        assertTrue("did not finish", call.isCompleted)
        return runBlocking { call.await() }
    }

    @Test
    fun theStoredConfigIsPublishedAndKeptWhenTheServerIsUnreachable() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // As the app's cookie sync does once the host is known.
        root.apiServices.initApiServices(root.endpointProvider.createApiConfig())
        val storage = ProviderFactories.provideCuspoRepository(root.context, root.gson)
        val stored = AuthConfig(
            signInFeature = AuthConfig.AuthFeature(isEnabled = true, isProtected = false),
            signUpFeature = AuthConfig.AuthFeature(isEnabled = false, isProtected = true),
            oauthProviders = listOf(AuthConfig.OAuthProvider("1", "Google", "google")),
        )
        onBackground { storage.save(stored) }

        val repository = ConfigModule.provideAuthConfigRepository(
            AuthConfigLoader(root.apiServices, root.requestLogStore),
            ResourcesAuthConfigLoader(root.context, root.gson),
            storage,
        )
        val guard = AuthModule.provideAuthConfigUseCase(repository)
        assertTrue("no config yet: sign-up counts as off", guard.isSignUpDisabled())

        val failure = onBackground { runCatching { guard.ensureAuthConfigLoaded() }.exceptionOrNull() }
        assertTrue(failure.toString(), failure is RequestException)
        assertEquals(stored, repository.authConfigFlow.value)
        assertTrue(guard.isSignUpDisabled())
        assertTrue(guard.isSignUpProtected())
        assertEquals(stored, onBackground { storage.load() })
    }
}
