/*
 * Response envelope whose data is typed Unit, so only errors carry content.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

class JsonApiEmptyResponse : JsonApiResponse<Unit>()
