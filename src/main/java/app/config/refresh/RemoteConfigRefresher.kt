/*
 * Contract with refresh and reset calls plus a suspending await.
 */
package app.config.refresh

interface RemoteConfigRefresher {
    fun refresh()
    fun reset()
    suspend fun awaitRefresh()
}
