package app.core2

import android.webkit.WebResourceResponse
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URLConnection
import okhttp3.ResponseBody

private val CORS_HEADER = "Access-Control-Allow-Origin" to "*"

/**
 * Paths stay relative to the top directory passed down. Directories themselves are not listed, and
 * an unlistable directory adds nothing.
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
 * The content type is null when the file extension is unknown.
 */
fun File.toWebResourceResponse() = WebResourceResponse(
    URLConnection.guessContentTypeFromName(name),
    "utf-8",
    200,
    "OK",
    mapOf(CORS_HEADER),
    FileInputStream(this)
)

fun ResponseBody.saveToFile(destinationFile: File) {
    // A destination with no parent directory returns without writing anything.
    destinationFile.parentFile?.let {
        if (!it.exists()) it.mkdirs()
    } ?: return
    byteStream().use { stream -> FileOutputStream(destinationFile).use { fos -> stream.copyTo(fos) } }
}
