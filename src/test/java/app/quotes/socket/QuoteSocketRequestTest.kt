/*
 * Serialises each socket request through the app's Gson converter and compares the result with the
 * expected frame as parsed JSON trees, so key order and whitespace play no part.
 */
package app.quotes.socket

import app.browser.tabs.DataConversionExceptionRepository
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.mimenex.trading.data.converters.GsonJsonConverter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The quotes socket's subscribe, unsubscribe and reconnect frames, as the socket client writes them. */
class QuoteSocketRequestTest {

    private val converter = GsonJsonConverter(Gson(), DataConversionExceptionRepository())

    /**
     * Both sides are parsed into JsonElement trees, so assertEquals compares structure rather than
     * text.
     */
    private fun json(request: SocketRequest) = JsonParser.parseString(converter.toJson(request))

    @Test
    fun framesCarryTheActionAndTheRics() {
        assertEquals(JsonParser.parseString("""{"action":"subscribe","rics":["EURUSD","BTCUSD"]}"""), json(SubscribeRequest(listOf("EURUSD", "BTCUSD"))))
        assertEquals(JsonParser.parseString("""{"action":"unsubscribe","rics":["EURUSD"]}"""), json(UnsubscribeRequest(listOf("EURUSD"))))
        // The reconnect frame has no rics field, only the subscribe action plus event_type.
        assertEquals(JsonParser.parseString("""{"action":"subscribe","event_type":"reconnect_request"}"""), json(ReconnectRequest()))
    }
}
