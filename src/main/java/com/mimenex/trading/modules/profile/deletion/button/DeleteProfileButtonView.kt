/*
 * Custom view showing a label in which the delete-account text is a bold, non-underlined clickable
 * link that calls the presenter, and which shows error messages from string resources when the
 * presenter asks. The presenter comes from the screen component through the lambda passed to the
 * base class, and the label is bound each time the view is attached to a window.
 */
package com.mimenex.trading.modules.profile.deletion.button

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.nucleus.view.ConnectionManager
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewDeleteProfileButtonBinding
import contextutil.layoutInflater
import app.di3.ScreenComponentProvider
import app.snackbar.analytics.showErrorRes
import textlinks.setClickableLinks
import ui.binding.ViewBindingReflector

class DeleteProfileButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConnectionManager<DeleteProfileButtonPresenter>(
    context,
    attrs,
    defStyle,
    { ScreenComponentProvider.requireValue().deleteProfileButtonPresenter() }
) {

    private val binding = ViewBindingReflector(ViewDeleteProfileButtonBinding::class.java)
        .inflateBinding(context.layoutInflater(), this, true)

    private fun bindDeleteLabel() {
        val argument = context.getString(R.string.delete_account)
        // The argument text is inserted into the label and is also the key setClickableLinks looks
        // for, so both must come from the same resource or the link won't be found.
        val label = context.getString(R.string.delete_not_use, argument)
        binding.deleteProfileLabel.text = label

        // In the layout editor the presenter is never touched; the link gets a no-op instead.
        val onDeleteClicked = if (isInEditMode) emptyAction else presenter::onDeleteProfileClick
        val linksMap = mapOf(argument to onDeleteClicked)
        setClickableLinks(
            textView = binding.deleteProfileLabel,
            underlineLinks = false,
            boldLinks = true,
            linkAndClickBehavior = linksMap
        )
    }

    fun showErrorMessage(@StringRes message: Int) {
        binding.root.showErrorRes(message)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so reattaching rebuilds the label text and its link.
        bindDeleteLabel()
    }

    companion object {
        // No-op click handler used while rendering in the layout editor
        private val emptyAction: () -> Unit = {}
    }
}
