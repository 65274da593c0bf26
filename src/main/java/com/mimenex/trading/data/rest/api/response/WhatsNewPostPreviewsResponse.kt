/*
 * Binds the generic SingleResponse base to WhatsNewPostPreviews, one object rather than a list.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.WhatsNewPostPreviews

class WhatsNewPostPreviewsResponse : SingleResponse<WhatsNewPostPreviews>()
