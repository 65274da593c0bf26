/*
 * Tests that ProactiveMessageJwtDecoder reads the campaign and its messages from the middle,
 * payload segment of a three-part token. The jwt helper joins a fixed header, the given JSON
 * payload and a literal signature. A complete payload must decode into campaign and messages, and
 * a payload whose campaign has no id must give null.
 */
package app.provider2

import java.util.Base64
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Support chat: a proactive message arrives as a JWT whose payload names the campaign and the messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProactiveMessageJwtDecoderTest {

    /**
     * ignoreUnknownKeys lets decoding succeed when the payload carries fields the response type
     * does not declare.
     */
    private val decoder = ProactiveMessageJwtDecoder(Json { ignoreUnknownKeys = true })

    private fun jwt(payload: String): String {
        // URL-safe Base64 without padding is the JWT segment encoding; the signature segment is
        // plain text, so these tests pass only if the decoder does not check it.
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("{\"alg\":\"HS256\"}".toByteArray()) + "." +
            enc.encodeToString(payload.toByteArray()) + ".signature"
    }

    @Test
    fun thePayloadOfTheTokenGivesTheCampaignAndItsMessages() {
        val response = decoder.decode(
            jwt("""{"campaign":{"id":"c-7"},"messages":[{"author":{"displayName":"Anna"},"content":{"text":"Need help?"}}]}""")
        )!!

        assertEquals("c-7", response.campaign.id)
        assertEquals("Anna", response.messages.single().author.displayName)
        assertEquals("Need help?", response.messages.single().content.text)
    }

    @Test
    fun aPayloadThatIsNotACampaignGivesNothing() {
        // The campaign has no id and there is no messages list, so decode must return null rather
        // than throw.
        assertNull(decoder.decode(jwt("""{"campaign":{}}""")))
    }
}
