package textlinks

import android.widget.TextView
import app.ui.setClickableLinks as setLinks

/**
 * Makes each text of [linkAndClickBehavior] found in [textView]'s text a link that runs its
 * action: underlined and bold as asked; drawn in the link colour unless [lightLinks] keeps the
 * text's own (light) colour.
 */
fun setClickableLinks(
    textView: TextView,
    underlineLinks: Boolean = false,
    boldLinks: Boolean = true,
    lightLinks: Boolean = false,
    linkAndClickBehavior: Map<String, () -> Unit>,
) {
    textView.setLinks(
        colorLinks = !lightLinks,
        underlineText = underlineLinks,
        boldText = boldLinks,
        clickableLinks = linkAndClickBehavior,
    )
}
