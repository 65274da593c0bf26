/*
 * Callbacks the presenter drives to render contacts, empty state, progress and intents.
 */
package contacts

import android.content.Intent

interface ContactsView {

    fun showContacts(contacts: List<ContactVO>)
    fun showEmptyState()
    fun launchIntent(intent: Intent)
    fun hideProgress()
}
