/*
 * Supplies contact-support menu entries by overriding ContactItemMapper: the e-mail entry is
 * filled from the app's support string resource, which is why a Context is needed, and phone
 * entries are never produced.
 */
package app.auth.popup

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.rest.api.response.jsonapi.ContactsAttributes
import contacts.ContactItem
import contacts.ContactItemMapper
import profile.menu.MenuItemType

class ContactSupportItems(
    private val context: Context
) : ContactItemMapper() {

    override fun createEmailItem(email: String): ContactItem {
        // The app's support address is always shown; the passed e-mail is not used.
        val email = context.getString(R.string.support_email)
        // The title is left empty, and the body and the target both carry the support address.
        return ContactItem(
            itemType = MenuItemType.CONTACT_EMAIL_ITEM_TYPE,
            icon = R.drawable.ic_email,
            title = "",
            body = email,
            target = email,
        )
    }

    /**
     * Returns an empty list whatever the attributes hold.
     */
    override fun createPhoneItems(attributes: ContactsAttributes): List<ContactItem> =listOf()
}
