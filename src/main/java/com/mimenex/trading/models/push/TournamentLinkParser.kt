/*
 * Routes a push payload to the tournaments path, with parameters from its target_data JSON;
 * without a target key, originalLink is just "tournaments".
 */
package com.mimenex.trading.models.push

import com.mimenex.trading.data.types.ParsedLink

class TournamentLinkParser : LinkParser {
    override fun parse(remoteData: Map<String, String>): ParsedLink {
        return ParsedLink(
            pathSegments = listOf("tournaments"),
            parameters = parseTargetData(remoteData),
            originalLink = remoteData["target"] ?: "tournaments",
            sender = "push"
        )
    }
}
