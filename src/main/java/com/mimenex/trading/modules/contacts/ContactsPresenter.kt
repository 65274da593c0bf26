/*
 * Loads the support contacts from SupportContactsRepository for a ContactsView and turns a tapped
 * contact into a dial or mail Intent. Attaching a view shows the repository's cached contacts if
 * it has any, otherwise it starts a load in a loading job, while retry always loads again. Load
 * failures from the API or the request layer end in the view's error state and are reported, and
 * other exceptions propagate.
 */
package com.mimenex.trading.modules.contacts

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.presentation.AsyncPresenter
import contacts.ContactItem
import contacts.ContactsView
import contacts.SupportContactsRepository
import reporting.ErrorReporter
import profile.menu.MenuItemType
import profile.menu.MenuListItem

class ContactsPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val appAnalytics: AnalyticsTracker,
    private val contactsRepository: SupportContactsRepository,
) : AsyncPresenter<ContactsView>(coroutineScopeFactory) {

    // Only network failures are handled here; anything else is rethrown.
    private val exceptionHandler = createPresenterExceptionHandler { exception ->
        when (exception) {
            is ApiException -> {
                view?.showEmptyState()
                ErrorReporter.report(
                    ContactsLoadException(exception),
                )
            }
            is RequestException -> {
                view?.showEmptyState()
                ErrorReporter.report(
                    ContactsLoadException(exception),
                )
            }
            else -> throw exception
        }
    }

    /**
     * Assumes every item is a ContactItem, so another MenuListItem type makes the cast throw
     * ClassCastException. For example a phone item with target 5551234 becomes ACTION_DIAL on
     * tel:5551234, and any item type other than phone or email throws IllegalStateException.
     */
    fun onContactItemClicked(menuListItem: MenuListItem) {
        menuListItem as ContactItem
        val intent = when (menuListItem.itemType) {
            MenuItemType.CONTACT_PHONE_ITEM_TYPE -> {
                appAnalytics.trackContactClick("phone")
                Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", menuListItem.target, null))
            }
            MenuItemType.CONTACT_EMAIL_ITEM_TYPE -> {
                appAnalytics.trackContactClick("email")
                Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", menuListItem.target, null))
            }
            else -> {
                throw IllegalStateException("Not support contact type")
            }
        }
        view?.launchIntent(intent)
    }

    override fun onViewAttached(view: ContactsView) {
        super.onViewAttached(view)
        refreshContacts()
    }

    fun retryLoad() {
        loadContacts()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // A null bundle means a fresh screen, so the opened event is not tracked again when the
        // screen is recreated from saved state.
        if (savedState == null) {
            appAnalytics.trackContactsOpened()
        }
    }

    private fun refreshContacts() {
        if (contactsRepository.hasContacts()) {
            showContacts(contactsRepository.getContacts())
        } else {
            loadContacts()
        }
    }

    private fun loadContacts() {
        // In the fragment this hides the progress bar and error view, so a retry after a failure
        // does not leave the error showing while the load runs.
        view?.hideProgress()

        launchLoadingJob(
            context = exceptionHandler,
        ) {
            val contacts = contactsRepository.loadContacts()
            showContacts(contacts)
        }
    }

    private fun showContacts(contacts: List<ContactItem>) {
        view?.showContacts(contacts)
    }

    companion object {}

    private class ContactsLoadException(
        cause: Throwable,
    ) : Throwable("Load contacts failure.", cause) {

        companion object
    }
}
