package com.mimenex.trading.modules.support

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import com.mimenex.trading.modules.support.callback.QuaveVikFragment
import com.google.android.material.tabs.TabLayout
import guidemodel.GuideArticle
import zendesk.messaging.android.internal.LocalConversation
import zendesk.messaging.android.internal.LocalGuideKit
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.BrisaTorViewerBottomSheetFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import zendesk.support.Support

/**
 * From the launcher: a VIP user with a phone finds the callback button on the terminal's toolbar,
 * the sheet offers a call to the profile's number, and "Request a call" sends the support ticket with that number;
 * "Call requested" shows over the chart, and the sheet reopened offers no second request.
 */
@RunWith(AppHostRunner::class)
@Config(instrumentedPackages = ["server", "sandbox.SupportFromLauncherTest"])
class SupportFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aVipUserWithAPhoneRequestsACallbackFromTheTerminalToolbar() {
        val user = rule.user("vip@example.com", "secret123")
        user.data["deposits_sum"] = 250_000L
        user.data["deposits"] = 5L
        user.profile["phone"] = JsonPrimitive("+49 30 1234")
        val room = TerminalRoom(rule, "vip@example.com", "secret123")

        // a user with deposits has a promo tab first: the terminal's tab is found by its id
        val tabs = room.controller.get().findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.lanterelTab }.view.performClick()
        assertTrue(room.idle(10_000) { room.node("QuaveVikButton") != null })
        room.click("QuaveVikButton")
        var sheet: QuaveVikFragment? = null
        assertTrue(room.idle(5_000) { room.controller.get().supportFragmentManager.find()?.also { sheet = it }?.view != null })
        val view = sheet!!.requireView()
        assertTrue(room.idle(2_000) { view.text(R.id.description) == "We will call you at +49 30 1234" })
        val request = view.findViewById<TextView>(R.id.requestCallbackButton)
        assertEquals("Request a call", request.text.toString())
        assertTrue(request.isShown && request.isEnabled)
        request.performClick()

        // the Zendesk Support SDK (its stand-in) takes the ticket
        val tickets = { Support.INSTANCE.provider()?.requestProvider()?.sentRequests().orEmpty() }
        assertTrue(room.idle(5_000) { tickets().isNotEmpty() })
        val ticket = tickets().last()
        assertEquals("Request personal manager callback", ticket.subject)
        assertEquals(mapOf("phone_number" to "+49 30 1234"), ticket.metadata)
        assertEquals("vip@example.com", ticket.requesterEmail)

        // the sent notice shows over the chart
        assertTrue(room.idle(5_000) { ServerRule.shows(room.window, "Call requested") })
        // the sheet closes; reopened within the hour, it says the request is sent and offers no second one
        assertTrue(room.idle(5_000) { room.controller.get().supportFragmentManager.find()?.view == null })
        room.click("QuaveVikButton")
        assertTrue(room.idle(5_000) { room.controller.get().supportFragmentManager.find()?.also { sheet = it }?.view != null })
        val again = sheet!!.requireView()
        assertTrue(room.idle(2_000) { again.text(R.id.description) == "Your personal manager will call you soon" })
        assertTrue(!again.findViewById<View>(R.id.requestCallbackButton).isShown)
        assertEquals(1, tickets().size)
    }

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun FragmentManager.find(): QuaveVikFragment? =
        fragments.firstNotNullOfOrNull { f: Fragment -> f as? QuaveVikFragment ?: f.childFragmentManager.find() }
}

/**
 * From the launcher: the account tab's chat button opens the support chat, whose screen the
 * project's conversation view model fills: two messages typed and sent show in its message log, sent with the
 * user's details; a help-center link in a message opens the project's article viewer on that article.
 */
@RunWith(AppHostRunner::class)
@Config(instrumentedPackages = ["server", "sandbox.SupportChatFromLauncherTest"])
class SupportChatFromLauncherTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() {
        ServerRule.closeAll()
        LocalConversation.clear()
    }

    @Test
    fun twoMessagesAreSentAndShownAndAnArticleLinkOpensTheViewer() {
        rule.user("chat@example.com", "secret123")
        val trading = rule.signedIn("chat@example.com", "secret123").get()
        val tabs = trading.findViewById<TabLayout>(R.id.tabLayout)
        val accountTab = { (0 until tabs.tabCount).mapNotNull { tabs.getTabAt(it) }.firstOrNull { it.id == R.id.profileTab } }
        await { accountTab() != null }
        accountTab()!!.view.performClick()
        val chatButton = { trading.window.decorView.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "ChatButton" } }
        await { chatButton() != null }
        chatButton()!!.config[SemanticsActions.OnClick].action!!.invoke()

        val chatActivity = ServerRule.next(MessagingActivity::class.java).get()
        val chat = chatActivity.window.decorView
        val field = chat.all().filterIsInstance<EditText>().single()
        val send = chat.all().filterIsInstance<Button>().single { it.text == "Send" }
        val shown = { chat.all().filter { it is TextView && it !is EditText && it !is Button && it.isShown }.map { (it as TextView).text.toString() } }
        for (text in listOf("Hello", "I can't withdraw")) {
            field.setText(text)
            assertTrue(send.isShown && send.isEnabled)
            send.performClick()
            await { text in shown() }
        }
        assertEquals(listOf("Hello", "I can't withdraw"), shown().filter { it == "Hello" || it == "I can't withdraw" })
        // sent with the user's details (the chat's meta fields)
        assertTrue(LocalConversation.messages.value.all { "chat@example.com" in it.metadata!!.values })

        LocalGuideKit.articles[7L] = GuideArticle("How to withdraw", "${LocalGuideKit.BASE_URL}/hc/en-us/articles/7/content", emptyList(), "en-us")
        val link = "${LocalGuideKit.BASE_URL}/hc/en-us/articles/7-withdrawals"
        field.setText(link)
        send.performClick()
        await { link in shown() }
        val message = chat.all().filterIsInstance<TextView>().single { it.text.toString() == link }
        (message.text as Spanned).getSpans(0, link.length, ClickableSpan::class.java).single().onClick(message)
        await { viewer(chatActivity.supportFragmentManager)?.dialog?.window?.decorView?.all().orEmpty().any { it is TextView && it.text == "How to withdraw" } }
    }

    private fun viewer(fm: FragmentManager): BrisaTorViewerBottomSheetFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? BrisaTorViewerBottomSheetFragment ?: viewer(it.childFragmentManager) }

    private fun View.nodes() = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> all().filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        else -> emptyList()
    }

    private fun View.all(): List<View> =
        if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)
}
