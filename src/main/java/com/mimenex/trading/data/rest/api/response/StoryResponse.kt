/*
 * Binds the generic SingleResponse base to Story, typing one full story payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.stories.Story

class StoryResponse : SingleResponse<Story>()
