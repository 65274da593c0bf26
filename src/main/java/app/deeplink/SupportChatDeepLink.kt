/*
 * Deeplink scenario that opens the support chat, marked as opened from a deeplink. Availability is
 * delegated to TradingGate, and handle ignores the parsed link's contents.
 */
package app.deeplink

import com.mimenex.trading.data.types.ParsedLink
import support.chat.SupportChatLauncher
import support.chat.TradingGate

internal class SupportChatDeepLink(
    private val chatLauncher: SupportChatLauncher,
    private val supportAvailabilityUseCase: TradingGate,
) : DeeplinkScenario {

    override suspend fun isAvailable(): Boolean {
        return supportAvailabilityUseCase.isAvailable()
    }

    override suspend fun handle(parsedLink: ParsedLink) {
        chatLauncher.openSupportChat(openFrom = "deeplink")
    }

}
