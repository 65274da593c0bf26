/*
 * Turns a contacts response into display rows: one email row followed by one row per phone number.
 * The open builders let subclasses change how single rows are made.
 */
package contacts

import com.mimenex.trading.R
import com.mimenex.trading.data.rest.api.response.jsonapi.Contacts
import com.mimenex.trading.data.rest.api.response.jsonapi.ContactsAttributes
import profile.menu.MenuItemType

open class ContactItemMapper {

    /**
     * Order is fixed: email at index 0, then phones in the order the response lists them.
     */
    fun mapContacts(contacts: Contacts) = mutableListOf<ContactVO>().apply {
        add(createEmailItem(contacts.attributes.email))
        addAll(createPhoneItems(contacts.attributes))
    }

    /**
     * The address serves as both title and target; the body stays empty.
     */
    open fun createEmailItem(email: String): ContactVO =
        ContactVO(MenuItemType.CONTACT_EMAIL_ITEM_TYPE, R.drawable.ic_email, email, "", email)

    protected open fun createPhoneItems(attributes: ContactsAttributes) =
        attributes.numbers.map {
            ContactVO(
                MenuItemType.CONTACT_PHONE_ITEM_TYPE,
                R.drawable.ic_phone,
                it.number,
                it.availableTime,
                it.number)
        }
}
