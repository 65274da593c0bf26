package app.chat.effects

import lorraRel.User

/**
 * The level the conversation kit works at: the app alone ([AppAccess]) or a signed-in user. [name] says which, for
 * the log.
 */
internal sealed class NamedComponent(val name: String) {
    /** The user this level works for; the app level has none. */
    open suspend fun loadUser(): User? = null
}
