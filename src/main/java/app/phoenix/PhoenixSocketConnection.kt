/*
 * Exposes the socket package's PhoenixSocketConnection under this parent package.
 */
package app.phoenix

typealias PhoenixSocketConnection = app.phoenix.socket.PhoenixSocketConnection
