/*
 * SingleResponse subtype binding its generic parameter to the Content type.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.Content

class ContentResponse : SingleResponse<Content>()
