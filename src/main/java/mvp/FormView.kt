package mvp

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.views.components.buttons.ProgressButton

/**
 * A screen built around an input form, whose presenter can lock it while a request runs and show
 * field errors.
 */
interface FormView {

    /** The form's text fields (watched to clear their errors while typing). */
    fun getInputLayouts(): List<TextInputLayout>

    /** The views disabled while the form is locked. */
    fun getChildViews(): List<View>

    /** The button that sends the form, showing progress while locked; null when there is none. */
    fun getSubmitButton(): ProgressButton?

    /** Sends the form. */
    fun submit()

    /** The text field of the form field named [field] by the server, or null. */
    fun findInputLayout(field: String): TextInputLayout?
}
