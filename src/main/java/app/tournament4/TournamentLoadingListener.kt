package app.tournament4

import com.mimenex.trading.data.types.Error

/**
 * Listener for loading results
 */
interface TournamentLoadingListener<N> {

    /**
     * Returns loading result as backend [errors]
     */
    fun onErrors(errors: List<Error>?)

    /**
     * Returns loading result with [loadedModel]
     */
    fun onLoaded(loadedModel: N)

    /**
     * Returns failing throw
     */
    fun onFailure(error: Throwable)

}
