package app.conversations

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies of the files the user sends, made in the app's cache folder for the upload and deleted
 * after it.
 */
class RestClientFiles(private val context: Context) {

    private val folder: File
        get() = File(context.cacheDir, FOLDER).apply { mkdirs() }

    /** Copies the content at [uri] into a file named [name] and returns that file. */
    fun createFile(uri: String, name: String): File {
        val file = File(folder, File(name).name)
        context.contentResolver.openInputStream(Uri.parse(uri))?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }

    fun deleteFile(name: String) {
        File(folder, File(name).name).delete()
    }

    /** Deletes every copy left behind. */
    fun clear() {
        folder.deleteRecursively()
    }

    private companion object {
        const val FOLDER = "zendesk_uploads"
    }
}
