/*
 * Binds the generic JsonApiData to ContactsAttributes for contact data.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

class Contacts : JsonApiData<ContactsAttributes>()
