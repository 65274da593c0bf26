/*
 * Declares an empty interface with no members for implementers to supply.
 */
package app.auth3

interface AuthCredential
