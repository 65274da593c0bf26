package app.res

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/** Resource reads the platform offers only from newer API levels (androidx ResourcesCompat). */
object ResourcesHelper {

    /** The float value of a `<item type="dimen" format="float">` resource. */
    @JvmStatic
    fun getFloat(resources: Resources, resId: Int): Float = ResourcesCompat.getFloat(resources, resId)
}
