package app.balance.ui

/** Throwable that wraps another throwable as its cause */
internal class WrappedThrowable constructor(cause: Throwable) : Throwable(cause)
