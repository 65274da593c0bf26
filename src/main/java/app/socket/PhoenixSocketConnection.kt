/*
 * Re-exports the phoenix socket connection type under this package.
 */
package app.socket

typealias PhoenixSocketConnection = app.phoenix.socket.PhoenixSocketConnection
