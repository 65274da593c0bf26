/*
 * EncryptedPayload holds data, an initial vector and an HMAC as byte arrays. serialize writes them
 * as Base64 parts joined by ";", and parse splits a string back into the three arrays.
 */
package app.crypto2

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An encrypted payload is stored as three Base64 parts and read back from them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedPayloadTest {

    @Test
    fun payloadSurvivesSerializeAndParse() {
        val payload = EncryptedPayload(byteArrayOf(1, 2, 3), byteArrayOf(4, 5), byteArrayOf(-1))
        val text = payload.serialize()
        // Three fields joined by ";" give three parts.
        assertEquals(3, text.split(";").size)

        val parsed = EncryptedPayload.parse(text)
        // The arrays are compared by content, since parse returns new arrays.
        assertArrayEquals(payload.encryptedData, parsed.encryptedData)
        assertArrayEquals(payload.initialVector, parsed.initialVector)
        assertArrayEquals(payload.hmacValue, parsed.hmacValue)
    }

    @Test(expected = IllegalArgumentException::class)
    fun textWithoutThreePartsIsRejected() {
        // Only two ";"-separated parts, so parse throws IllegalArgumentException.
        EncryptedPayload.parse("AQID;BAU=")
    }
}
