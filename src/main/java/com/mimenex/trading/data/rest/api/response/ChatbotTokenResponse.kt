/*
 * Concrete SingleResponse subtype with ChatbotToken as its type argument.
 */
package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.SingleResponse
import com.mimenex.trading.data.types.ChatbotToken

class ChatbotTokenResponse : SingleResponse<ChatbotToken>()
