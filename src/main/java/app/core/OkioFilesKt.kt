package app.core

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileSystem
import okio.Path

/**
 * Deletes everything inside [dir] but not [dir] itself. A missing directory is ignored;
 * the first failure is rethrown after all children were tried.
 */
fun FileSystem.deleteContents(dir: Path) {
    val children = try {
        list(dir)
    } catch (e: FileNotFoundException) {
        return
    }
    var firstException: IOException? = null
    for (child in children) {
        try {
            // Directories are emptied first because deleting a non-empty directory fails.
            if (metadata(child).isDirectory) {
                deleteContents(child)
            }
            delete(child)
        } catch (e: IOException) {
            if (firstException == null) {
                firstException = e
            }
        }
    }

    if (firstException != null) {
        throw firstException
    }
}


@Throws(IOException::class)
fun FileSystem.ensureFile(file: Path) {
    // Creates an empty file only when none exists; an existing file is left untouched.
    if (!this.exists(file)) {
        val sinkd = this.sink(file)
        sinkd.close()
    }
}
