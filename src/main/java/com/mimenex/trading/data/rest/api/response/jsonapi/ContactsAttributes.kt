package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Only skype is nullable; every other field, including the three lists and bankContact, is
 * declared non-null.
 */
data class ContactsAttributes(
    @ysK3yrfLhzipylgT64PGjTOB829z9("skype")
    val skype: String?,
    @ysK3yrfLhzipylgT64PGjTOB829z9("email")
    val email: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("numbers")
    val numbers: List<ContactNumber>,
    @ysK3yrfLhzipylgT64PGjTOB829z9("addresses")
    val addresses: List<String>,
    @ysK3yrfLhzipylgT64PGjTOB829z9("social_networks")
    val networkSocialNetworks: List<SocialNetwork>,
    @ysK3yrfLhzipylgT64PGjTOB829z9("bank")
    val bankContact: BankContact
)
