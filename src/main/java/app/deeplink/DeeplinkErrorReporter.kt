/*
 * Sends three kinds of link failure to the error reporter. Each kind has its own private Throwable
 * type, so the failures can be told apart by type, and each message carries the origin link and
 * the sender.
 */
package app.deeplink

import reporting.ErrorReporter
import com.mimenex.trading.data.types.ParsedLink

class DeeplinkErrorReporter {

  companion object {

    fun reportScenarioNotFound(link: ParsedLink) =
      ErrorReporter.report(ScenarioNotFound("Origin link: \"${link.originalLink}\". Sender: \"${link.sender}\". Error: scenario not found."))

    fun reportLinkConvertingError(originLink: String, sender: String) =
      ErrorReporter.report(LinkConvertingError("Origin link: \"$originLink\". Sender: \"$sender\". Error: link converting error."))

    fun reportPushScenarioNotFound(originLink: String, sender: String) =
      ErrorReporter.report(PushScenarioNotFound("Origin link: \"$originLink\". Sender: \"$sender\". Error: push scenario not found."))
  }

  /**
   * These types are only built to be handed to the reporter here. Their class names are what
   * separate the three failures.
   */
  private class ScenarioNotFound(message: String) : Throwable(message)
  private class PushScenarioNotFound(message: String) : Throwable(message)
  private class LinkConvertingError(message: String) : Throwable(message)
}
