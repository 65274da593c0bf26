/*
 * Converts a file-scheme Uri to a File built from its path.
 */
package app.util.uri

import android.content.ContentResolver
import android.net.Uri
import java.io.File

public fun Uri.toFile(): File {
    // A content-scheme Uri fails here, just as a null path fails below.
    require(scheme == ContentResolver.SCHEME_FILE) { "Uri lacks 'file' scheme: $this" }
    return File(path ?: throw IllegalArgumentException("Uri path is null: $this"))
}
