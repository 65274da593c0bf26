/*
 * Routes a push payload to the web path, passing the whole payload rather than target_data as
 * parameters; originalLink falls back to "web".
 */
package com.mimenex.trading.models.push

import com.mimenex.trading.data.types.ParsedLink

class WebLinkParser : LinkParser {
    override fun parse(remoteData: Map<String, String>): ParsedLink {
        return ParsedLink(
            pathSegments = listOf("web"),
            parameters = remoteData,
            originalLink = remoteData["target"] ?: "web",
            sender = "push"
        )
    }
}
