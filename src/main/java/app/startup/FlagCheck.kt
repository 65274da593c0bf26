package app.startup

import app.startup.RequestLogFetcher.FetchResult

/**
 * Extension function on [FetchResult] to check if the object is marked and ready.
 *
 * This function returns `true` if the object is an instance of [FetchResult.Pending]
 * and is ready, otherwise returns `false`.
 *
 * @receiver [FetchResult] The object to check.
 * @return `true` if the object is marked and ready, `false` otherwise.
 */
fun FetchResult.isMarked(): Boolean =
    this is FetchResult.Pending && this.isReady()
