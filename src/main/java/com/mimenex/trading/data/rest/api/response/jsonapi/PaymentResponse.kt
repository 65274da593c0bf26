/*
 * Names the JSON:API response type whose data items carry payment method attributes.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

class PaymentResponse : JsonApiResponse<JsonApiData<PaymentMethodAttributes>>()
