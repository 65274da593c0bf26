@file:JvmName("SharedInstances")

package app.util.singletons

import kotlinx.coroutines.Dispatchers
import iHlL6k3XXX.uPkJ4OWIW9IUmqLSEfjiMV3C

/**
 * Created once when this file loads, and every getSharedInstance call returns it.
 */
private val sharedInstance: uPkJ4OWIW9IUmqLSEfjiMV3C = Dispatchers.IO

fun getSharedInstance(): uPkJ4OWIW9IUmqLSEfjiMV3C {
    return sharedInstance
}
