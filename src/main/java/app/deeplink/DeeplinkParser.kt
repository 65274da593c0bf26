/*
 * Turns a link string into a ParsedLink. The host and path segments are each mapped through the
 * scenario registry, the query parameters are copied into a map, and the result is tagged with a
 * fixed sender. When no mapped segments remain, a link converting error is reported and parse
 * returns null.
 */
package app.deeplink

import androidx.core.net.toUri
import com.mimenex.trading.data.types.ParsedLink

class DeeplinkParser(
  private val deeplinkProvider: NavigationScenarioRegistry
) {

  fun parse(link: String): ParsedLink? {
    val segmentedPath = parsePath(link)
    val queryParam = extractQueryParams(link)
    return if (segmentedPath.isNotEmpty()) ParsedLink(
      segmentedPath,
      queryParam,
      link,
      DEEPLINK_SENDER
    ) else null
  }

  private fun parsePath(link: String): List<String> =
    mapSegments(extractPathSegments(link)).also { reportIfEmpty(it, link) }

  /**
   * The host counts as the first segment. A link without a host yields an empty list, so parse
   * rejects it.
   */
  private fun extractPathSegments(link: String): List<String> = mutableListOf<String>()
    .apply { link.toUri().apply { host?.let { add(it); addAll(pathSegments) } } }

  // An unknown segment drops everything resolved so far; the following segments are still mapped.
  private fun mapSegments(segmentedPath: List<String>): MutableList<String> =
    mutableListOf<String>().apply segments@{
      // Since add never returns null, only a null from resolve reaches the clear. For segments a,
      // x, b where only x fails, the result holds just b's mapped link.
      segmentedPath.forEach segmentedPath@{ segment -> deeplinkProvider.resolve(segment)?.run { this@segments.add(link) } ?:
        return@segmentedPath this@segments.clear()
      }
    }

  private fun extractQueryParams(link: String): Map<String, String> {
    val map = mutableMapOf<String, String>()
    val uri = link.toUri()
    val keys = uri.queryParameterNames

    keys.forEach { key ->
      map[key] = uri.getQueryParameter(key).toString()
    }

    return map
  }

  private fun reportIfEmpty(link: List<String>, originLink: String) {
    if (link.isEmpty() == true) {
      DeeplinkErrorReporter.reportLinkConvertingError(originLink, DEEPLINK_SENDER)
    }
  }

  companion object {
    private const val DEEPLINK_SENDER = "DeepLink"
  }
}
