@file:JvmName("SharedInstances")

package app.util.singletons

import iHlL6k3XXX.MGZheob7NYM5Lq
import iHlL6k3XXX.uPkJ4OWIW9IUmqLSEfjiMV3C

/**
 * Created once when this file loads, and every getSharedInstance call returns it.
 */
private val sharedInstance: uPkJ4OWIW9IUmqLSEfjiMV3C = MGZheob7NYM5Lq.BVZqDBHpDcDnJKe1Y1()

fun getSharedInstance(): uPkJ4OWIW9IUmqLSEfjiMV3C {
    return sharedInstance
}
