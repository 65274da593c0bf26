/*
 * Binds the generic JsonApiResponse to Contacts for contact responses.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

class ContactsResponse : JsonApiResponse<Contacts>()
