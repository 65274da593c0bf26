/*
 * Holds the non-null data produced by a successful load.
 */
package app.flow.reduce

data class LoadingStateSuccessContext<DATA : Any>(
    val data: DATA
)
