/*
 * Base for form screens built from TextInputLayouts: it checks that each field is filled, disables
 * the form while a submission runs, and shows errors either under the matching field or in a
 * snackbar. submitForm validates, hides the keyboard, calls submit and then locks; a later call to
 * showServerErrors, showRequestError, showFieldError or onFormSubmitted unlocks it again. The
 * locked flag is saved in the instance state and reapplied once views are restored. Each EditText
 * keeps one tracked watcher, so repeated validation replaces it rather than stacking listeners.
 */
package com.mimenex.trading.presentation

import android.os.Bundle
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.StringRes
import app.locale.ErrorMessageLocalizer
import mvp.FormView
import presenters.PresenterFactory
import snackbar.showError
import snackbar.showErrorRes
import app.ui.getEditTextNonNull
import app.ui.hideKeyboardInActivity
import app.ui.trimmedTextManually
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.modules.loadable.content.LoadableContentFragment
import watchers.SheetController
import androidx.core.text.HtmlCompat
import java.lang.ref.WeakReference
import java.net.UnknownHostException

abstract class FormSnackbarFragment<Self : FormSnackbarFragment<Self, P>, P : FormSnackbarPresenter<P, Self>>(
    contentLayoutId: Int,
    presenterFactory: PresenterFactory<P>,
) : LoadableContentFragment<P>(contentLayoutId, presenterFactory), FormView {

    companion object {
        private const val LOCKED_KEY = "is_locked"
    }

    private val requiredMessage by lazy { requireContext().getString(R.string.required_field) }
    private val errorMapper by lazy { ErrorMessageLocalizer(requireContext()) }
    /**
     * Watcher attached to each EditText, held weakly and looked up so it can be removed before a
     * new one is added.
     */
    private val textWatchers = mutableMapOf<EditText, WeakReference<TextWatcher>>()
    /**
     * True from submission until an error or success callback unlocks the form; persisted under
     * LOCKED_KEY.
     */
    private var locked = false

    override fun onLoadingState() = Unit

    override fun onErrorState() = Unit

    override fun onEmptyState() = Unit

    override fun onDataState() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to unlocked on a fresh start with no saved state.
        locked = savedInstanceState?.getBoolean(LOCKED_KEY) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LOCKED_KEY, locked)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Entries refer to the destroyed view's EditTexts, so they are dropped with it.
        textWatchers.clear()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Views are new at this point, so watchers are attached again and a lock saved before
        // recreation is applied to the new child views.
        getInputLayouts().forEach { attachTextWatcher(it) }

        if (locked) {
            lockForm()
        }
    }

    protected fun isLocked() = locked

    open fun lockForm() {
        locked = true
        getChildViews().forEach { it.isEnabled = false }
        getSubmitButton()?.setLoadingState(true)
    }

    open fun unlockForm() {
        locked = false
        getChildViews().forEach { it.isEnabled = true }
        getSubmitButton()?.setLoadingState(false)
    }

    open fun onFormSubmitted() {
        unlockForm()
    }

    fun validateFields(): Boolean {
        var success = true
        for (layout in getInputLayouts()) {
            // Every layout is checked, not only up to the first empty one; with several empty
            // fields, focus ends on the last of them.
            if (layout.getEditTextNonNull().trimmedTextManually.isEmpty()) {
                showLayoutError(layout, requiredMessage)
                layout.getEditTextNonNull().requestFocus()
                success = false
            } else {
                layout.isErrorEnabled = false
            }

            // Watchers are attached to every layout, filled or not.
            attachTextWatcher(layout)
        }

        return success
    }

    fun submitForm() {
        if (validateFields()) {
            activity?.hideKeyboardInActivity()
            submit()
            // Locking comes after submit, so the form is disabled only once the request has been
            // handed off.
            lockForm()
        }
    }

    open fun showServerErrors(errors: List<Error>) {
        unlockForm()
        // An empty list gives the generic unknown-error message rather than no feedback at all.
        if (errors.isEmpty()) {
            showErrorRes(requireView(), R.string.unknown_error)
            return
        }

        showFieldErrors(errors)
    }

    private fun showFieldErrors(errors: List<Error>) {
        // Collects messages whose field is null or matches no layout.
        val passive = mutableListOf<String>()

        for (localizedError in errorMapper.localizeErrors(errors)) {
            val layout = localizedError.errorField?.let { findInputLayout(it) }
            if (layout != null) {
                showLayoutError(layout, localizedError.errorMessage)
            } else {
                passive.add(localizedError.errorMessage)
            }
        }

        if (passive.isNotEmpty()) {
            // All such messages appear together in one snackbar, one per line.
            showError(requireView(), passive.joinToString("\n"))
        }
    }

    open fun showRequestError(throwable: Throwable) {
        unlockForm()

        showErrorRes(
            requireView(),
            if (throwable.javaClass == UnknownHostException::class.java) R.string.connection_to_server_lost else R.string.unknown_error,
        )
    }

    open fun showFieldError(field: String, @StringRes errorMessage: Int) {
        unlockForm()
        findInputLayout(field)?.let {
            val message = requireContext().getString(errorMessage)
            showLayoutError(it, message)
        }
    }

    private fun showLayoutError(layout: TextInputLayout, errorMessage: String) {
        // A blank message leaves the layout's current error as it is.
        if (errorMessage.isNotBlank()) {
            layout.isErrorEnabled = true
            // Messages may hold HTML markup, which is rendered in the error text.
            layout.error = HtmlCompat.fromHtml(errorMessage, 0, null, null)
        }
    }

    private fun attachTextWatcher(layout: TextInputLayout) {
        val editText = layout.getEditTextNonNull()

        // Remove the existing text watcher for this view
        removeTextWatcher(editText)

        val watcher = createTextWatcher(layout)
        textWatchers[editText] = WeakReference(watcher)
        editText.addTextChangedListener(watcher)
    }

    private fun removeTextWatcher(editText: EditText) {
        textWatchers[editText]?.get()?.let {
            editText.removeTextChangedListener(it)
            textWatchers.remove(editText)
        }
    }

    /**
     * The controller gets both the layout's EditText and the layout itself, and serves as the
     * watcher.
     */
    private fun createTextWatcher(layout: TextInputLayout): TextWatcher = SheetController(layout.getEditTextNonNull(), layout)
}
