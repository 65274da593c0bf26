/*
 * Exposes one shared IO coroutine dispatcher, which Java callers reach through a class named
 * SharedInstances.
 */
@file:JvmName("SharedInstances")

package app.util.singletons

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

private val sharedInstance: CoroutineDispatcher = Dispatchers.IO

fun getSharedInstance(): CoroutineDispatcher {
    return sharedInstance
}
