package timemodels

import android.content.Context

/** The trading module's time-zone helper; the providers only build it from the context. */
class TimeModelsHelper(context: Context)
