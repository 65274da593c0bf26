/*
 * Declares EmptyArrays, a class with no members or state.
 */
package app.collection.util

class EmptyArrays
