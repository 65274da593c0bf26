package datastore

import androidx.datastore.core.CorruptionException
import java.io.IOException

/**
 * What a preferences DataStore does when its file is corrupt: [producer] returns the data to
 * replace it with, or throws.
 */
interface ElleLorUseCase<T> {
    @Throws(IOException::class)
    suspend fun producer(ex: CorruptionException): T
}
