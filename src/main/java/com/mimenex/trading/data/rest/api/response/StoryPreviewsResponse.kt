/*
 * Binds the generic ListResponse base to StoryPreview, typing lists of story previews.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.ListResponse
import com.mimenex.trading.data.types.stories.StoryPreview

class StoryPreviewsResponse : ListResponse<StoryPreview>()
