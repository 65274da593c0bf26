package CoroutineContexts

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs the upstream of this flow on [dispatcher] (the IO pool unless given), so a repository's
 * reads stay off the collector's thread; values are still delivered in the collector's context.
 */
fun <T> Flow<T>.flowOnDispatcher(dispatcher: CoroutineDispatcher = Dispatchers.IO): Flow<T> = flowOn(dispatcher)
