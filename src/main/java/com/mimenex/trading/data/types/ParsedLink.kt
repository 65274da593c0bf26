/*
 * Keeps a link's path segments and named parameters alongside the raw link text and its sender.
 */
package com.mimenex.trading.data.types

data class ParsedLink(
    val pathSegments: List<String>,
    val parameters: Map<String, String>,
    val originalLink: String,
    val sender: String
)
