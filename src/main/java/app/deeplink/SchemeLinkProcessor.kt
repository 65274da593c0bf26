/*
 * Takes raw links, records each one with the cycle detector, and republishes accepted links on the
 * scheme link flow. Https links are resolved by the router first. Links with an allowed scheme
 * pass through unchanged, and all other links are dropped. Query maps submitted separately are
 * published on their own flow.
 */
package app.deeplink

import android.net.Uri
import androidx.core.net.toUri
import app.flow.BufferedFlowEmitter
import app.core2.isHttps
import deeplink2.DeeplinkRouter

class SchemeLinkProcessor(
  private val cycleDeeplinkLogger: DeeplinkCycleDetector
) {

  companion object {
    private val allowedSchemes = setOf("mimenex", "tradingapp")
  }

  private val linkParser = DeeplinkRouter()

  private val _linkParams = BufferedFlowEmitter<Map<String, String>>()
  val linkParams = _linkParams.readOnlyFlow

  private val _schemeLink = BufferedFlowEmitter<String>()
  val schemeLinks = _schemeLink.readOnlyFlow

  fun handleLink(link: String) {
    // Recording happens before the scheme checks, so dropped links are recorded as well.
    cycleDeeplinkLogger.recordLink(link)

    val uri = link.toUri()
    when {
      uri.isHttps() -> {
        val processedLink = linkParser.resolve(uri)
        _schemeLink.submit(processedLink.toString())
      }
      // This branch is checked after the https branch, so https links never reach the scheme set.
      isAllowedScheme(uri) -> _schemeLink.submit(link)
    }
  }

  fun submitLinkParams(link: Map<String, String>) {
    _linkParams.submit(link)
  }

  private fun isAllowedScheme(url: Uri): Boolean = url.scheme in allowedSchemes
}

/** The names other parts' callers give the scheme link processor. */
typealias DeeplinkObserver = SchemeLinkProcessor
typealias SchemeLinkObserver = SchemeLinkProcessor
