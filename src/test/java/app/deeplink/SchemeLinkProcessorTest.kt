package app.deeplink

import com.mimenex.trading.AppHostRunner
import app.core2.SystemTimeProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Links in the app's own schemes are passed on to the deep link handler; other schemes are dropped. */
@RunWith(AppHostRunner::class)
class SchemeLinkProcessorTest {

    @Test
    fun passesTheAppSchemeAndDropsOthers() = runBlocking {
        val processor = SchemeLinkProcessor(DeeplinkCycleDetector(SystemTimeProvider()))

        processor.handleLink("ftp://example.com/file")
        processor.handleLink("tradingapp://lottery?id=7")

        assertEquals("tradingapp://lottery?id=7", processor.schemeLinks.first())
    }
}
