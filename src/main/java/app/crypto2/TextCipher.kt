/*
 * Contract for turning plain text into cipher text and back, with each call given an Android
 * Context.
 */
package app.crypto2

import android.content.Context

interface TextCipher {
    fun initialize(context: Context)
    fun encrypt(context: Context, plainText: String): String
    fun decrypt(context: Context, cipherText: String): String
}
