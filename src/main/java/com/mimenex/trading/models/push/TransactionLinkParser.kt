/*
 * Routes a push payload to the transactions path, with parameters from its target_data JSON;
 * without a target key, originalLink is just "transactions".
 */
package com.mimenex.trading.models.push

import com.mimenex.trading.data.types.ParsedLink

class TransactionLinkParser : LinkParser {
    override fun parse(remoteData: Map<String, String>): ParsedLink {
        return ParsedLink(
            pathSegments = listOf("transactions"),
            parameters = parseTargetData(remoteData),
            originalLink = remoteData["target"] ?: "transactions",
            sender = "push"
        )
    }
}
