package abtest

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.providers.AbPlatformModule
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.AbTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The A/B platform keeps working without its server - loading the tests falls back to the ones last
 * stored (never throws); the authorized and unauthorized services share that stored list.
 */
@RunWith(AppHostRunner::class)
class AbTestsFallbackTest {

    private val root get() = MainComponentProvider.requireValue() as TradingComponent

    @Test
    fun withoutTheServerTheStoredTestsAreUsed() = runBlocking {
        val loader = AbPlatformModule.createAuthorizedAbTestsLoader(root.apiServices, root.abPlatformPrefs, root.requestLogStore)
        val stored = listOf(AbTest(11, "active", 2), AbTest(12, "finished", null))
        loader.saveTests(stored)

        assertEquals(stored, loader.loadTests())

        AbPlatformModule.createUnauthorizedAbTestsLoader(root.apiServices, root.abPlatformPrefs, root.requestLogStore).saveTests(emptyList())
        assertEquals(emptyList<AbTest>(), loader.loadTests())
    }
}
