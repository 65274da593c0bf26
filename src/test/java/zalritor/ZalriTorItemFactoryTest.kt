/*
 * Takes the item factory from the running app's graph and checks which popup item it builds for
 * each state: none for INITIAL and PENDING, and a message and icon for REQUEST, CONTINUE, FAIL and
 * DONE, where REQUEST and CONTINUE share one icon.
 */
package zalritor

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Verification prompts: the popup item the graph's factory makes for each verification state; no item
 * while nothing is asked or the check is pending.
 */
@RunWith(AppHostRunner::class)
class ZalriTorItemFactoryTest {

    @Test
    fun eachVerificationStateGetsItsPromptAndQuietStatesNone() {
        // The cast needs the app host to have installed a TradingComponent; any other component
        // makes this line fail with a ClassCastException.
        val factory = (MainComponentProvider.requireValue() as TradingComponent).graph.zalriTorItemFactory

        assertNull(factory.createItem(ZalriTorListStatus.INITIAL))
        assertNull(factory.createItem(ZalriTorListStatus.PENDING))

        val request = factory.createItem(ZalriTorListStatus.REQUEST)!!
        val next = factory.createItem(ZalriTorListStatus.CONTINUE)!!
        assertEquals("Verification requested", request.message)
        assertEquals("Verify your payment methods", next.message)
        assertEquals(request.iconResId, next.iconResId)

        val fail = factory.createItem(ZalriTorListStatus.FAIL)!!
        assertEquals("Verification failed", fail.message)
        assertEquals(R.drawable.ic_attention_32, fail.iconResId)

        val done = factory.createItem(ZalriTorListStatus.DONE)!!
        assertEquals(R.drawable.ic_check_circle_32, done.iconResId)
        // DONE's icon colour only has to differ from REQUEST's; no particular colour resource is
        // required.
        assertNotEquals(request.iconColorResId, done.iconColorResId)
        // Only the fixed start of the DONE text is checked. A '%' left in it would show an
        // unfilled format placeholder.
        assertTrue(done.message.startsWith("Verification passed: you can use all of "))
        assertFalse(done.message.contains("%"))
    }
}
