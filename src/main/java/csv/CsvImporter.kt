package csv

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves a CSV file the app downloaded where the user can open it. */
object CsvImporter {

    /**
     * Copies [inputStream] into a file [name] (".csv" added when missing) in the Downloads
     * collection (Android 10+), or in the app's own download folder before that. Returns the
     * file's [Uri], or null when it could not be created. The stream is closed.
     */
    suspend fun importCsv(inputStream: InputStream, context: Context, name: String): Uri? =
        withContext(Dispatchers.IO) {
            val fileName = if (name.endsWith(".csv")) name else "$name.csv"
            inputStream.use { input ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "text/csv")
                    }
                    val resolver = context.contentResolver
                    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                        ?: return@withContext null
                    resolver.openOutputStream(uri)?.use { input.copyTo(it) } ?: return@withContext null
                    uri
                } else {
                    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        ?: return@withContext null
                    val file = File(dir, fileName)
                    file.outputStream().use { input.copyTo(it) }
                    Uri.fromFile(file)
                }
            }
        }
}
