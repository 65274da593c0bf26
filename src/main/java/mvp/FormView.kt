package mvp

/**
 * A screen built around an input form, whose presenter can lock it while a request runs and show
 * field errors.
 */
interface FormView
