/*
 * Helpers that serve content to a WebView. They list files under a directory, wrap a local file or
 * a fetched GET request as a response, and save a downloaded body to disk. Both kinds of response
 * carry a header that allows any origin.
 */
package app.core2

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import okhttp3.ResponseBody

private val CORS_HEADER = "Access-Control-Allow-Origin" to "*"

/**
 * The root is passed down the recursion so that every path is relative to the starting directory.
 * Directories themselves are not listed, and an unreadable directory, where listFiles is null,
 * adds nothing.
 */
fun File.listRelativeFiles(relative: File = this): Set<String> {
    val result = mutableSetOf<String>()
    listFiles()?.forEach { file ->
        if (file.isDirectory) {
            result += file.listRelativeFiles(relative)
        } else {
            result += file.toRelativeString(relative)
        }
    }
    return result
}

/**
 * The content type guessed from the name can be null. The stream is opened here and handed to the
 * response unclosed.
 */
fun File.toWebResourceResponse() = WebResourceResponse(
    URLConnection.guessContentTypeFromName(name),
    "utf-8",
    200,
    "OK",
    mapOf(CORS_HEADER),
    FileInputStream(this)
)

/**
 * A destination without a parent directory returns without writing anything. Both streams are
 * closed by use.
 */
fun ResponseBody.saveToFile(destinationFile: File) {
    destinationFile.parentFile?.let {
        if (!it.exists()) it.mkdirs()
    } ?: return
    byteStream().use { stream -> FileOutputStream(destinationFile).use { fos -> stream.copyTo(fos) } }
}

fun WebResourceRequest.isBaseUrlRequest(baseUrl: String): Boolean = url.toString().startsWith(baseUrl)

/**
 * Loads a GET request itself, with its own headers, so the web view gets the answer as a response;
 * other methods (their bodies are not visible here) and failed loads give null: the web view then
 * loads the request by itself.
 */
fun WebResourceRequest.prefetchedResponse(): WebResourceResponse? {
    if (method != "GET") return null
    return try {
        val connection = URL(url.toString()).openConnection() as HttpURLConnection
        requestHeaders.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        val code = connection.responseCode
        val contentType = connection.contentType?.split(";")?.first()?.trim()
        // The status line is stored under a null key, so it is dropped. Repeated headers are
        // joined with commas.
        val headers = connection.headerFields.filterKeys { it != null }.mapValues { it.value.joinToString(",") }
        // For codes of 400 and above, inputStream throws, so the body is read from errorStream.
        val body = if (code >= 400) connection.errorStream else connection.inputStream
        // For example, `text/html; charset="UTF-8"` gives UTF-8. A Content-Type without a charset
        // gives "utf-8".
        val charset = connection.contentType?.split(";")?.drop(1)?.map { it.trim() }
            ?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }?.substringAfter("=")?.trim('"') ?: "utf-8"
        // Adding CORS_HEADER last replaces a server header that has the same exact name.
        WebResourceResponse(contentType, charset, code,
            connection.responseMessage ?: "OK", headers + CORS_HEADER, body)
    } catch (e: IOException) {
        null
    }
}
