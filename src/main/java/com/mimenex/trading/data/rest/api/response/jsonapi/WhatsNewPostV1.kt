/*
 * Gives JSON:API data a named type whose attributes are a what's-new post.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

class WhatsNewPostV1 : JsonApiData<WhatsNewPostAttributes>()
