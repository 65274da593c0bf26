/*
 * Gives app.phoenix.socket.PhoenixSocketConnection the same simple name in this package.
 */
package phoenix

typealias PhoenixSocketConnection = app.phoenix.socket.PhoenixSocketConnection
