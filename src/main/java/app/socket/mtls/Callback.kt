/*
 * Declares hooks for a possibly null error list, data of type T, and ric strings.
 */
package app.socket.mtls

import com.mimenex.trading.data.types.Error

interface Callback<T> {
    fun onErrors(errors: List<Error>?)
    fun onData(data: T)
    fun onRicReceived(ric: String)
}
