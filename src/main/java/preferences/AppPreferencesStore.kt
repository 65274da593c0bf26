package preferences

import android.content.Context
import app.prefs.PreferencesStore

/** The app's general preferences file; it is handed out only as a [PreferencesStore]. */
class AppPreferencesStore(context: Context) : PreferencesStore(context.packageName + "_preferences")
