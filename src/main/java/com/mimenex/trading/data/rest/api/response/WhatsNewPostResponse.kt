/*
 * Binds the generic SingleResponse base to WhatsNewPost, typing one post payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.WhatsNewPost

class WhatsNewPostResponse : SingleResponse<WhatsNewPost>()
