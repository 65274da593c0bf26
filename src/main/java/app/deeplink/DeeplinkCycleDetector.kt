/*
 * Flags deeplinks that arrive in quick succession. Each recorded link gets a timestamp from
 * SystemTimeProvider and is compared with the link recorded just before it. A pair less than ten
 * seconds apart is logged to ErrorReporter as a CycleDeeplinkException. Only the latest link is
 * kept, so only consecutive pairs are checked.
 */
package app.deeplink

import app.core2.SystemTimeProvider
import reporting.ErrorReporter
import java.util.concurrent.TimeUnit

class DeeplinkCycleDetector(
    private val systemTimeProvider: SystemTimeProvider,
) {

    companion object {
        private val CYCLE_WINDOW_MS = TimeUnit.SECONDS.toMillis(10)
    }

    private var lastLink: LinkInfo? = null

    fun recordLink(link: String) {
        val newLinkInfo = LinkInfo(link, systemTimeProvider.currentTimeMillis())
        // The check runs before lastLink is overwritten, so the very first link has no predecessor
        // and is never reported.
        checkCycle(lastLink, newLinkInfo)
        lastLink = newLinkInfo
    }

    // Reports a link that follows the previous one within CYCLE_WINDOW_MS.
    private fun checkCycle(prevLinkInfo: LinkInfo?, newLinkInfo: LinkInfo) {
        if (prevLinkInfo != null) {
            val elapsedTimeMs = newLinkInfo.timeMs - prevLinkInfo.timeMs
            if (elapsedTimeMs < CYCLE_WINDOW_MS) {
                ErrorReporter.log(
                    CycleDeeplinkException(
                        elapsedTimeMs,
                        prevLinkInfo.link,
                        newLinkInfo.link
                    )
                )
            }
        }
    }

    private data class LinkInfo(
        val link: String,
        val timeMs: Long,
    )

    private class CycleDeeplinkException(
        elapsedTimeMs: Long,
        prevLink: String,
        newLink: String
    ) : Throwable("Cycle deeplink (ms = $elapsedTimeMs), $prevLink -> $newLink")

}
