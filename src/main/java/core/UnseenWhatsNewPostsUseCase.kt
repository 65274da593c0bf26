package core

import android.os.Bundle

/**
 * Base of the MVP presenters. The presenter lives from [create] to [destroy]; a view is attached
 * between [takeView] and [dropView], and a presenter may outlive several views (recreation).
 */
abstract class UnseenWhatsNewPostsUseCase<V> {

    /** The attached view, or null while none is attached. */
    var view: V? = null
        private set

    fun create(savedState: Bundle?) {
        onCreate(savedState)
    }

    /**
     * Attaches [view]. isFirstCreation is false when a view is attached again to the same
     * presenter (e.g. after a configuration change).
     */
    fun takeView(view: V, isFirstCreation: Boolean) {
        this.view = view
        onViewCreated(view, isFirstCreation)
        onViewAttached(view, isFirstCreation)
    }

    fun dropView() {
        onDestroyView()
        view = null
    }

    fun destroy() {
        onDestroy()
    }

    protected open fun onCreate(savedState: Bundle?) {}

    protected open fun onViewCreated(view: V, isFirstCreation: Boolean) {}

    /** By default hands over to the one-argument form, which most presenters override. */
    protected open fun onViewAttached(view: V, isFirstCreation: Boolean) {
        onViewAttached(view)
    }

    protected open fun onViewAttached(view: V) {}

    protected open fun onDestroyView() {}

    protected open fun onDestroy() {}
}
