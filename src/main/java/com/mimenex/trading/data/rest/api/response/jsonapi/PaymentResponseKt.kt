/*
 * Adds helpers that read a payment method's form schema, which is empty when the server sends
 * none.
 */
@file:JvmName("PaymentResponseKt")

package com.mimenex.trading.data.rest.api.response.jsonapi

fun PaymentMethodAttributes.getAdditionalInfo(): Map<String, String> {
    val properties = formSchema
    // A null value becomes an empty string, and if two entries share a field, the later one wins.
    return properties.associateBy({ it.field }, { it.value ?: "" })
}

fun PaymentMethodAttributes.hasDropdownOptions(): Boolean {
    // Returns false for an empty schema.
    return formSchema.any { it.dropdownOptions != null }
}
