package app.view.tags

import android.view.View
import android.view.ViewParent
import com.mimenex.trading.R

/**
 * Kept as a view tag so getParentOrSaved can fall back to it while the view has no attached parent.
 * Passing null clears the saved value.
 */
fun View.setParent(parent: ViewParent?) = setTag(R.id.view_parent_tag, parent)

/**
 * Gets parent of view.
 *
 * If view hasn't assigned parent, we will try to get some custom parent which was saved by [setParent] earlier.
 *
 * @see [setParent].
 */
fun View.getParentOrSaved() =
    parent ?: (getTag(R.id.view_parent_tag) as? ViewParent)
