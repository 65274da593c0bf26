package theme

import com.google.android.material.R

/** Theme colour attributes the chat views fall back to when their rendering sets no colour. */
object Colors {
    /** Background of a message action button. */
    val defaultBackground: Int = R.attr.colorPrimary
}
