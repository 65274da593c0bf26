/*
 * Joins event name parts with a separator and an optional suffix; joinFirst turns ["a","b"] into
 * "a.b_first".
 */
package com.mimenex.trading.common.analitycs

object EventNameFormatter {

    fun join(
        eventNameParts: List<String>,
        separator: String = ".",
        postfix: String = ""
    ): String = eventNameParts.joinToString(separator, postfix = postfix)

    fun joinFirst(eventNameParts: List<String>, separator: String = "."): String =
        join(eventNameParts, separator, postfix = "_first")
}
