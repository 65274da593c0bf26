/*
 * Holds the metadata of a cached HTTP response: the send and receive times, whether a TLS
 * handshake took place, and the response headers. An entry comes either from a live OkHttp
 * Response or from a line-based text record. writeTo emits that same record, so the reading
 * constructor must take lines in writeTo's order: sent time, received time, TLS flag, header
 * count, then one "name: value" line per header. Content type and cache control are parsed from
 * the headers on first access, without locking.
 */
package app.cache.entry

import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.internal.addHeaderLenient
import okio.BufferedSink
import okio.BufferedSource

class CacheEntry {
    val sentRequestAtMillis: Long
    val receivedResponseAtMillis: Long
    val responseHeaders: Headers
    val isTls: Boolean

    /** Parsed fields of [responseHeaders]. */
    val contentType: MediaType? by lazy(LazyThreadSafetyMode.NONE) { responseHeaders["Content-Type"]?.toMediaTypeOrNull() }
    val cacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) {
        CacheControl.parse(responseHeaders)
    }

    /** Reads an entry in the line format written by [writeTo]. */
    constructor(source: BufferedSource) {
        // readUtf8LineStrict throws if the line or its newline is missing, and toLong throws on
        // non-numeric text, so a truncated record fails here.
        sentRequestAtMillis = source.readUtf8LineStrict().toLong()
        receivedResponseAtMillis = source.readUtf8LineStrict().toLong()

        val tlsSize = source.readUtf8LineStrict().toInt()
        // writeTo writes 1 or 0, but any positive number reads as TLS; for example, "2" gives
        // true.
        isTls = tlsSize > 0

        val headersSize = source.readUtf8LineStrict().toInt()
        val headersBuilder = Headers.Builder()
        repeat(headersSize) {
            // Reads exactly the number of lines given by the count line, each in the "name: value"
            // form that writeTo produces.
            addHeaderLenient(headersBuilder, source.readUtf8LineStrict())
        }
        responseHeaders = headersBuilder.build()
    }

    constructor(response: Response) {
        sentRequestAtMillis = response.sentRequestAtMillis
        receivedResponseAtMillis = response.receivedResponseAtMillis
        // Any non-null handshake counts as TLS.
        isTls = response.handshake != null
        responseHeaders = response.headers
    }

    @Throws(IOException::class)
    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestAtMillis)
            .writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseAtMillis)
            .writeByte('\n'.code)
        // The boolean is stored as a decimal number so that the reader can parse it with toInt.
        sink
            .writeDecimalLong((if (isTls) 1 else 0).toLong())
            .writeByte('\n'.code)

        // The count comes before the header lines so that the reader knows how many lines to
        // consume.
        sink
            .writeDecimalLong(responseHeaders.size.toLong())
            .writeByte('\n'.code)
        repeat(responseHeaders.size) {
            sink
                .writeUtf8(responseHeaders.name(it))
                .writeUtf8(": ")
                .writeUtf8(responseHeaders.value(it))
                .writeByte('\n'.code)
        }
    }
}
