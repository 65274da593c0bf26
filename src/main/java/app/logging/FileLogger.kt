/*
 * Writes log lines and throwable messages to log.txt in the app's private files directory through
 * a StreamLogProvider. When the object is built, an existing file larger than 3 MB is truncated;
 * otherwise new output is appended to it.
 */
package app.logging

import android.content.Context
import logging.LogPrinter
import java.io.File
import java.io.FileNotFoundException

class FileLogger(context: Context) : LogPrinter {
    companion object

    private lateinit var streamLogProvider: StreamLogProvider

    init {
        try {
            context.run {
                // This File object is used only to read the current size. openFileOutput opens the
                // same name in filesDir.
                val file = File(filesDir, "log.txt")
                // Start over once the log grows past 3 MB, otherwise keep appending.
                val outputStream = openFileOutput(
                    "log.txt",
                    if (file.length() > 3_145_728) Context.MODE_PRIVATE else Context.MODE_APPEND
                )
                streamLogProvider = StreamLogProvider(outputStream)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Calls pass straight through. The size is checked only when the object is built, so the file
     * can grow past 3 MB during one run.
     */
    override fun log(requestedLevel: Int, tag: String, message: String) =
        streamLogProvider.log(requestedLevel, tag, message)

    override fun logThrowable(throwable: Throwable) = streamLogProvider.logThrowable(throwable)
}
