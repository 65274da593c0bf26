/*
 * Checks that the bundled defaults are used when nothing can be fetched, with the device set to
 * German. The config repository gives an unauthorized config with USD limits, and the locale
 * manager falls back to English. A locales repository built fresh from the module gives English
 * error texts. Because the root component lives for the whole process, component() first makes
 * sure it is attached to this test's application.
 */
package app.locale

import android.os.Looper
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.providers.LocalesModule
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.Locales
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * On a fresh install with no server reachable, the public config, the locales and the error texts come from
 * the bundled defaults (assets/default_values); a device language the locales do not list falls back to their default.
 */
@RunWith(AppHostRunner::class)
class BundledDefaultsTest {
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // If the shared root holds another application's context, both providers are reset and a
        // new root is attached to the current app.
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun aFreshInstallUsesTheBundledConfigLocalesAndErrorTexts() = runBlocking {
        val root = component()
        // Runs the tasks queued on the main looper before the repositories are read.
        shadowOf(Looper.getMainLooper()).idle()

        root.configRepository.loadIfAuthorized()
        val config = root.configRepository.requireConfig()
        assertFalse(config.isAuthorized)
        assertEquals("USD", config.currencies.defaultCurrency)
        // The single bundled currency limits standard trades to between 100 and 100000.
        assertEquals(listOf(100L, 100000L), config.currencies.list.single().limits.getValue("standard_trade").let { listOf(it.min, it.max) })

        root.localeManager.updateLocale()
        assertEquals(Locales(listOf("en"), "en"), root.localesRepository.getLocales().locales)
        // The device language, de, is not among the locales, so the locale falls back to their
        // default, en.
        assertEquals("en", root.localeManager.locale)

        // Built directly through the module from the component's store, translation repository,
        // resource loader and expiration validator.
        val errors = LocalesModule.provideLocalesRepository(
            root.localeStore, root.translationRepository, root.resourcesLocalesLoader, root.expirationValidator,
        ).getTranslations("en")
        // The bundled translations come with an expiry of zero.
        assertEquals(0L, errors.expiresAt)
        assertEquals("You have used all free trades", errors.errorTranslations.messages["overlimit_free_deals"])
    }
}
