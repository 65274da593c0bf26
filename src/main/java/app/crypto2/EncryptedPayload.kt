/*
 * Holds ciphertext, IV and HMAC bytes and turns them into one string and back: serialize
 * Base64-encodes each part and joins them with ';', and parse splits on ';' and decodes the parts
 * in the same order.
 */
package app.crypto2

class EncryptedPayload(
    val encryptedData: ByteArray,
    val initialVector: ByteArray,
    val hmacValue: ByteArray
) {
    /** Base64 parts joined with ';' in the order data, IV, HMAC. */
    fun serialize(): String {
        return listOf(
            encryptedData,
            initialVector,
            hmacValue,
        ).joinToString(";") { it.encodeBase64() }
    }

    companion object Parser {
        fun parse(cipherDataBase64String: String): EncryptedPayload {
            val values = cipherDataBase64String.split(";")
            // Base64 text never contains ';', so a valid string such as "a;b;c" splits into
            // exactly three parts; any other count throws IllegalArgumentException.
            require(values.size == 3) { "Failed to split encrypted text `$cipherDataBase64String`" }

            return EncryptedPayload(
                encryptedData = values[0].decodeBase64(),
                initialVector = values[1].decodeBase64(),
                hmacValue = values[2].decodeBase64(),
            )
        }
    }
}
