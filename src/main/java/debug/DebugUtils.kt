package debug

import android.app.Application
import android.content.pm.ApplicationInfo

object DebugUtils {

    /** True for a build installed as debuggable (the flag debug builds set), read from the application info. */
    @JvmStatic
    fun isDebugBuild(application: Application): Boolean =
        (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
