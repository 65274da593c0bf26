package AvafI3rYoavDSd3KY73JFg6S

import com.google.android.material.R

/** Theme attributes the chat's form views resolve. */
object AppResourceIdsSecondary {
    /** The colour a form's border is drawn in (the theme's outline colour). */
    val colorAlertMessage = R.attr.colorOutline
}
