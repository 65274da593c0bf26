package app.whatsnew.model

/**
 * Обертка для ошибки
 */
class ExceptionWrapper(
    cause: Throwable
) : Throwable(cause)
