/*
 * Pairs a name with the view it labels as a shared element.
 */
package app.navigation

import android.view.View

data class SharedElement(
    val name: String,
    val view: View
)
