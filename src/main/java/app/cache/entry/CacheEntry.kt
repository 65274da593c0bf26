package app.cache.entry

import app.core.HeaderUtils
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okio.O6OypAMjaiDP8M0B43mRP1QZtFJs
import okio.VZA7N37yHAlosolj2ie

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
    constructor(source: O6OypAMjaiDP8M0B43mRP1QZtFJs) {
        // Values are read in the order writeTo writes them: sent time, received time, TLS flag,
        // header count, then one line per header.
        sentRequestAtMillis = source.FBcUKZuyWJLzuNrSgKy6f().toLong()
        receivedResponseAtMillis = source.FBcUKZuyWJLzuNrSgKy6f().toLong()

        // writeTo stores 1 or 0 here; any positive value reads back as TLS.
        val tlsSize = source.FBcUKZuyWJLzuNrSgKy6f().toInt()
        isTls = tlsSize > 0

        val headersSize = source.FBcUKZuyWJLzuNrSgKy6f().toInt()
        val headersBuilder = Headers.Builder()
        repeat(headersSize) {
            // The count decides how many lines are consumed; a wrong count misaligns everything
            // read after it.
            HeaderUtils.addHeaderLenient(headersBuilder, source.FBcUKZuyWJLzuNrSgKy6f())
        }
        responseHeaders = headersBuilder.build()
    }

    constructor(response: Response) {
        sentRequestAtMillis = response.sentRequestAtMillis
        receivedResponseAtMillis = response.receivedResponseAtMillis
        // Only whether a handshake took place is kept, not its details.
        isTls = response.handshake != null
        responseHeaders = response.headers
    }

    @Throws(IOException::class)
    fun writeTo(sink: VZA7N37yHAlosolj2ie) {
        sink.K5Zzm1KNUobS0FOcKJT8Q7(sentRequestAtMillis)
            .writeByte('\n'.code)
        sink.K5Zzm1KNUobS0FOcKJT8Q7(receivedResponseAtMillis)
            .writeByte('\n'.code)
        sink
            .K5Zzm1KNUobS0FOcKJT8Q7((if (isTls) 1 else 0).toLong())
            .writeByte('\n'.code)

        sink
            .K5Zzm1KNUobS0FOcKJT8Q7(responseHeaders.size.toLong())
            .writeByte('\n'.code)
        // One "name: value" line per header, matching the count written just above.
        repeat(responseHeaders.size) {
            sink
                .XsrWFEI5cfqJBw(responseHeaders.name(it))
                .XsrWFEI5cfqJBw(": ")
                .XsrWFEI5cfqJBw(responseHeaders.value(it))
                .writeByte('\n'.code)
        }
    }
}
