/*
 * Tells whether a message author is the user or the business side.
 */
package app.chat.events

enum class AuthorRole {
    USER,
    BUSINESS
}
