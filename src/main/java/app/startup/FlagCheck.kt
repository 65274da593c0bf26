package app.startup

import app.startup.RequestLogFetcher.FetchResult as Flaggable

/**
 * Extension function on [Flaggable] to check if the object is marked and ready.
 *
 * This function returns `true` if the object is an instance of [Flaggable.Pending]
 * and is ready, otherwise returns `false`.
 *
 * @receiver [Flaggable] The object to check.
 * @return `true` if the object is marked and ready, `false` otherwise.
 */
fun Flaggable.isMarked(): Boolean =
    this is Flaggable.Pending && this.isReady()
