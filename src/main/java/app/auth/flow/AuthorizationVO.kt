/*
 * Immutable value holding two integers: a screen orientation and a soft-input mode.
 */
package app.auth.flow

data class AuthorizationVO constructor(

    val screenOrientation: Int,

    val softInputMode: Int,
)
