/*
 * Empty singleton that serves only as a receiver for extension properties such as app.
 */
package app.extensions2

object AppHolder
