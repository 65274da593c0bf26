/*
 * Gives PhoenixSocketConnection a second name within this same package.
 */
package app.phoenix.socket

typealias PhoenixServiceConnector = PhoenixSocketConnection
