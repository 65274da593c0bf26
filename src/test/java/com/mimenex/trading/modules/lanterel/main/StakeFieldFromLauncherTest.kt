package com.mimenex.trading.modules.lanterel.main

import android.text.InputType
import android.text.method.NumberKeyListener
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.trading.bin.investment.InvestmentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The terminal's stake field is a whole-number amount field: the keyboard it asks for offers digits only,
 * with no '.' (the field keeps typed digits as whole units, so a 7.5 would become $75).
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.StakeFieldFromLauncherTest"])
class StakeFieldFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun theStakeFieldTakesDigitsOnly() {
        val room = TerminalRoom(rule, "stake@example.com", "secret123")
        assertTrue(room.idle(15_000) { room.node("InvestmentButton") != null })
        room.click("InvestmentButton")
        val field = { room.fragments().filterIsInstance<InvestmentFragment>().firstOrNull()?.view?.findViewById<EditText>(R.id.customInvestmentEditText) }
        assertTrue(room.idle(5_000) { field()?.isShown == true && field()!!.isEnabled })

        // what the keyboard reads from the field: numbers, with no decimal point or sign
        val editor = EditorInfo().also { field()!!.onCreateInputConnection(it) }
        val kind = InputType.TYPE_MASK_CLASS or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        assertEquals(InputType.TYPE_CLASS_NUMBER, editor.inputType and kind)
        // its keys: a digit is taken, '.' is refused
        val keys = field()!!.keyListener as? NumberKeyListener
        assertEquals(listOf("7", ""), listOf("7", ".").map { keys?.filter(it, 0, 1, field()!!.text, 0, 0)?.toString() ?: it })
    }
}
