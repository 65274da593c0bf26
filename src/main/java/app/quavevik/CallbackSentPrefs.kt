package app.quavevik

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

public class CallbackSentPrefs : PreferencesStore("preferences.personal_callback") {
    /**
     * Reads 0 until a send time has been stored.
     */
    public var lastCallbackSentTimeMs: Long by PrimitivePreference("last_callback_sent_time_ms", 0L, Long::class)

    public companion object
}

/** The callback-sent time store under the names its callers use. */
typealias QuaveVikPrefs = CallbackSentPrefs

typealias QuaveVikPrefsRepository = CallbackSentPrefs
