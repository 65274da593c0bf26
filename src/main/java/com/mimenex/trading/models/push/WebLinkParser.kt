package com.mimenex.trading.models.push

import com.mimenex.trading.data.types.ParsedLink

class WebLinkParser : LinkParser {
    override fun parse(remoteData: Map<String, String>): ParsedLink {
        // Unlike the other parsers, params is the whole payload, not only target_data.
        return ParsedLink(
            screens = listOf("web"),
            params = remoteData,
            target = remoteData["target"] ?: "web",
            startupMode = "push"
        )
    }
}
