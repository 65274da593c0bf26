package ui.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method

/**
 * Creates bindings of one generated binding class through its static inflate/bind methods, for
 * callers that only hold the class.
 */
class ViewBindingReflector<T : ViewBinding>(private val bindingClass: Class<T>) {

    private val bindMethod: Method by lazy { bindingClass.getMethod("bind", View::class.java) }

    fun bind(view: View): T = bindingClass.cast(bindMethod.invoke(null, view))!!

    /** Binds the fragment's view; the fragment's view must be created. */
    fun bind(fragment: Fragment): T = bind(fragment.requireView())

    /** Binds the first child of the activity's content frame, the view set by setContentView. */
    fun bind(activity: Activity): T =
        bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))

    fun bindFragment(fragment: Fragment): T = bind(fragment)

    /**
     * Layouts with a <merge> root have only the two-argument inflate, which always attaches to
     * parent; the others take attachToParent.
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): T {
        val binding = try {
            bindingClass.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, parent, attachToParent)
        } catch (e: NoSuchMethodException) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                .invoke(null, inflater, parent)
        }
        return bindingClass.cast(binding)!!
    }

    fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): T =
        inflate(layoutInflater, parent, attachToParent)
}
