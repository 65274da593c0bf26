/*
 * Loads the contacts for a locale through the authorized API service, suspending until the call
 * finishes.
 */
package contacts

import com.mimenex.trading.data.rest.api.response.jsonapi.Contacts
import com.mimenex.trading.data.rest.api.response.jsonapi.ContactsResponse
import retrofit2.Call
import app.network.coroutines.await
import network.ApiServices

class ContactsRepository(private val apiServiceProvider: ApiServices) {

    /**
     * The service result is cast unchecked; `!!` throws NullPointerException when the response
     * carries no data.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchContacts(locale: String): Contacts =
        (apiServiceProvider.authorizedApiService.getContacts(locale) as Call<ContactsResponse>).await().data!!
}
