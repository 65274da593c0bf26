/*
 * Converts byte arrays to single-line Base64 text and back, using Android's Base64 with the
 * NO_WRAP flag so no line breaks appear.
 */
package app.crypto2

import android.util.Base64

fun ByteArray.encodeBase64(): String = this.encodeNoWrap()
/**
 * Malformed Base64 input makes Base64.decode throw IllegalArgumentException.
 */
fun String.decodeBase64(): ByteArray = this.decodeNoWrap()

@Suppress("SpellCheckingInspection")
private fun ByteArray.encodeNoWrap(): String =
    Base64.encodeToString(this, Base64.NO_WRAP)

@Suppress("SpellCheckingInspection")
private fun String.decodeNoWrap(): ByteArray =
    Base64.decode(this, Base64.NO_WRAP)
