/*
 * Maps a push payload's string data to a parsed in-app link.
 */
package com.mimenex.trading.models.push

import com.mimenex.trading.data.types.ParsedLink

interface LinkParser {
    fun parse(remoteData: Map<String, String>): ParsedLink
}
