/*
 * Routes a push payload to the payment path, with parameters from its target_data JSON; without a
 * target key, originalLink is just "payment".
 */
package com.mimenex.trading.models.push

import com.mimenex.trading.data.types.ParsedLink

class PaymentLinkParser : LinkParser {
    override fun parse(remoteData: Map<String, String>): ParsedLink {
        return ParsedLink(
            pathSegments = listOf("payment"),
            parameters = parseTargetData(remoteData),
            originalLink = remoteData["target"] ?: "payment",
            sender = "push"
        )
    }
}
