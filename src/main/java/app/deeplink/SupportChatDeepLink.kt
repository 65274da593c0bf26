package app.deeplink

import com.mimenex.trading.data.types.ParsedLink
import support.chat.SupportAvailability.SupportChatLauncher
import support.chat.SupportAvailability.TradingGate

class SupportChatDeepLink(
    private val chatLauncher: SupportChatLauncher,
    private val supportAvailabilityUseCase: TradingGate,
) : DeepLinkHandler {

    override suspend fun isAvailable(): Boolean {
        return supportAvailabilityUseCase.isAvailable()
    }

    /**
     * Link parameters are ignored; every support link opens the same chat, tagged with the
     * "deeplink" action.
     */
    override suspend fun handle(parsedLink: ParsedLink) {
        chatLauncher.openSupportChat(action = "deeplink")
    }

}
