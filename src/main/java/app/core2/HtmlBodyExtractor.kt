/*
 * Trims HTML down to its body, returning the input unchanged on failure.
 */
package app.core2

object HtmlBodyExtractor {
    fun extractBody(html: String): String = try {
        val bodyTag = "<body"
        val bodyStart = html.indexOf(bodyTag)

        val bodyEndTag = "</body>"
        val bodyEnd = html.indexOf(bodyEndTag)

        // Result includes "<body" but not "</body>"; a missing tag gives -1 and throws.
        html.substring(bodyStart, bodyEnd)
    } catch (e: Exception) {
        html
    }
}
