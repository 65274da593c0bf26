package contacts

import com.mimenex.trading.data.rest.api.response.jsonapi.Contacts
import app.network.coroutines.await
import network.ApiServices

class ContactsRepository(private val apiServiceProvider: ApiServices) {

    /**
     * A response with null data throws NullPointerException rather than yielding empty contacts.
     */
    suspend fun fetchContacts(locale: String): Contacts =
        apiServiceProvider.create().fetchContacts(locale).await().data!!
}
