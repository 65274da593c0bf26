/*
 * Gathers the contact attributes that Gson reads from JSON; the social_networks key fills
 * networkSocialNetworks and bank fills bankContact. Only skype is declared nullable.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class ContactsAttributes(
    @SerializedName("skype")
    val skype: String?,
    @SerializedName("email")
    val email: String,
    @SerializedName("numbers")
    val numbers: List<ContactNumber>,
    @SerializedName("addresses")
    val addresses: List<String>,
    @SerializedName("social_networks")
    val networkSocialNetworks: List<SocialNetwork>,
    @SerializedName("bank")
    val bankContact: BankContact
)
