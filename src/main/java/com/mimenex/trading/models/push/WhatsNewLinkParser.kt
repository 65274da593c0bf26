/*
 * Builds a fixed "whatsnew" link from push data, with parameters from parseTargetData and an
 * originalLink falling back to "whatsnew".
 */
package com.mimenex.trading.models.push

import com.mimenex.trading.data.types.ParsedLink

class WhatsNewLinkParser : LinkParser {
    override fun parse(remoteData: Map<String, String>): ParsedLink =
        ParsedLink(
            pathSegments = listOf("whatsnew"),
            parameters = parseTargetData(remoteData),
            originalLink = remoteData["target"] ?: "whatsnew",
            sender = "push"
        )
}
