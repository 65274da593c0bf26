package com.mimenex.trading.modules.contacts

import android.content.Intent
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.screenBuilder
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import contacts.ContactVO
import contacts.ContactsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import profile.menu.MenuItemType
import com.mimenex.trading.ServerRule

/**
 * Contacts screen: the presenter the screen component builds loads the contacts when the view attaches;
 * with the server unreachable the screen shows its empty (retry) state. Tapping a contact opens the dialler or mail.
 */
@RunWith(AppHostRunner::class)
class ContactsPresenterTest {

    private class RecordingView : ContactsView {
        val calls = mutableListOf<String>()
        val intents = mutableListOf<Intent>()
        override fun showContacts(contacts: List<ContactVO>) { calls += "contacts:${contacts.size}" }
        override fun showEmptyState() { calls += "empty" }
        override fun launchIntent(intent: Intent) { intents += intent }
        override fun hideProgress() { calls += "hideProgress" }
    }

    @Test
    fun anUnreachableServerLeavesTheEmptyState() {
        // the REST services are built for the endpoint, as the cookie sync does at start (its attribution step
        // fails on PaymentsApi.createPayment, see the report, so the services are built directly)
        val root = MainComponentProvider.requireValue() as TradingComponent
        root.apiServices.initApiServices(root.endpointProvider.createApiConfig())
        val presenter = MainComponentProvider.requireValue().screenBuilder().build().contactsPresenter()
        val view = RecordingView()
        presenter.create(null)
        presenter.takeView(view, true)

        ServerRule.runUntil(15_000) { view.calls.any { it == "empty" || it.startsWith("contacts") } }
        assertEquals(listOf("hideProgress", "empty"), view.calls)
    }

    @Test
    fun aPhoneOpensTheDiallerAndAnEmailTheMailApp() {
        val presenter = MainComponentProvider.requireValue().screenBuilder().build().contactsPresenter()
        val view = RecordingView()
        presenter.takeView(view, true)

        presenter.onContactItemClicked(ContactVO(MenuItemType.CONTACT_PHONE_ITEM_TYPE, R.drawable.ic_phone, "+1 555", "24/7", "+1555"))
        presenter.onContactItemClicked(ContactVO(MenuItemType.CONTACT_EMAIL_ITEM_TYPE, R.drawable.ic_email, "s@x.io", "", "s@x.io"))

        assertEquals(Intent.ACTION_DIAL, view.intents[0].action)
        assertEquals("tel", view.intents[0].data!!.scheme)
        assertEquals("+1555", view.intents[0].data!!.schemeSpecificPart)
        assertEquals(Intent.ACTION_SENDTO, view.intents[1].action)
        assertEquals("mailto", view.intents[1].data!!.scheme)
        assertEquals("s@x.io", view.intents[1].data!!.schemeSpecificPart)
    }
}
