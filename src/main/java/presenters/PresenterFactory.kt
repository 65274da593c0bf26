package presenters

/**
 * Makes the presenter of an MVP view or fragment; called once, when the presenter is first needed.
 */
fun interface PresenterFactory<P> {
    fun createPresenter(): P
}
