package com.mimenex.trading.models.push

import com.mimenex.trading.data.types.ParsedLink

class WhatsNewLinkParser : LinkParser {
    /**
     * The resolver is always "whatsnew". "target" only sets the link name.
     */
    override fun parse(remoteData: Map<String, String>): ParsedLink =
        ParsedLink(
            resolvers = listOf("whatsnew"),
            params = parseTargetData(remoteData),
            linkName = remoteData["target"] ?: "whatsnew",
            source = "push"
        )
}
