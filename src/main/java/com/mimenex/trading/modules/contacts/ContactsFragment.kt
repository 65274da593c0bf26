/*
 * Shows the support contact list in a RecyclerView and hands its lifecycle and clicks to
 * ContactsPresenter, which drives the screen through the ContactsView methods. The presenter is
 * created in onCreate, receives the view in onViewCreated once the list and retry button are
 * wired, loses it in onDestroyView and is destroyed in onDestroy. The screen switches between the
 * progress bar, the list and the error view, and a retry on the error view asks the presenter to
 * load again.
 */
package com.mimenex.trading.modules.contacts

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import contacts.ContactItemBinder
import contacts.ContactVO
import contacts.ContactViewHolderFactory
import contacts.ContactsView
import menu.list.MenuListAdapter
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector
import databinding.ContactsBinding
import profile.menu.MenuListItem

/**
 * The support contacts (e-mail and phone numbers); tapping one opens the mail app or the dialler.
 */
class ContactsFragment : Fragment(R.layout.fragment_contacts), ContactsView {

    private val binding by FragmentViewBindingProperty(
        ContactsFragmentBinder(ViewBindingReflector(ContactsBinding::class.java))
    )

    private val presenter: ContactsPresenter by lazy { ScreenComponentProvider.requireValue().contactsPresenter() }

    /**
     * Clicks on list rows reach the presenter through ContactClickHandler and clickByContact.
     */
    private val adapter by lazy { MenuListAdapter(ContactViewHolderFactory, ContactItemBinder, ContactClickHandler(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contactsListView.layoutManager = LinearLayoutManager(requireContext())
        binding.contactsListView.adapter = adapter
        binding.contactsErrorView.setOnRetryClickListener { presenter.retryLoad() }
        // Called after the adapter and retry listener are set, so contacts shown on attach land in
        // a ready list; the flag is true only when there is no saved state.
        presenter.takeView(this, savedInstanceState == null)
    }

    override fun onDestroyView() {
        // Detached before super so the presenter stops calling into the binding of a view that is
        // being torn down.
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    fun clickByContact(item: MenuListItem) {
        presenter.onContactItemClicked(item)
    }

    override fun showContacts(contacts: List<ContactVO>) {
        binding.contactsProgressBar.root.isVisible = false
        binding.contactsErrorView.isVisible = false
        binding.contactsListView.isVisible = true
        adapter.submitList(contacts)
    }

    override fun showEmptyState() {
        binding.contactsProgressBar.root.isVisible = false
        binding.contactsListView.isVisible = false
        // The error view serves as the empty state, with the retry button wired in onViewCreated.
        binding.contactsErrorView.showError(R.string.contacts_load_error, R.string.try_again)
        binding.contactsErrorView.show()
    }

    override fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun hideProgress() {
        binding.contactsProgressBar.root.isVisible = false
        binding.contactsErrorView.isVisible = false
    }

    /**
     * Named function object holding the fragment, passed to the adapter as its click callback.
     */
    private class ContactClickHandler(
        private val receiver: ContactsFragment,
    ) : (MenuListItem) -> Unit {

        override fun invoke(p1: MenuListItem) {
            receiver.clickByContact(p1)
        }
    }

    class ContactsFragmentBinder(
        private val receiver: ViewBindingReflector<ContactsBinding>,
    ) : (Fragment) -> ContactsBinding {
        override fun invoke(fragment: Fragment): ContactsBinding {
            return receiver.bind(fragment)
        }
    }
}
