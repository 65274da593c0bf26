package modulestore

import android.content.Context
import app.flags.FeatureFlags
import com.google.gson.Gson

/** Builds the module store from the feature flags, the context and the app's Gson. */
fun interface ModuleStoreFactory {
    fun create(featureFlags: FeatureFlags, context: Context, gson: Gson): ModuleStore
}
