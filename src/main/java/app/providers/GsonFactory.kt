package app.providers

import NorraFen.ConnectionManager
import com.google.gson.Gson

/**
 * Provides the remote config store backed by Gson.
 */
object GsonFactory {

    /**
     * Creates the remote config store.
     */
    fun createRemoteConfigClient(gson: Gson): ConnectionManager {
        // The store uses the caller's Gson, and each call builds a new store.
        return ConnectionManager(gson)
    }
}
