/*
 * Binds the generic SingleResponse base to Text, typing one text payload.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.Text

class TextResponse : SingleResponse<Text>()
