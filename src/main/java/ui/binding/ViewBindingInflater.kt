/*
 * Lets callers use ViewBindingReflector under the name ViewBindingInflater, with the same type.
 */
package ui.binding

typealias ViewBindingInflater<T> = ViewBindingReflector<T>
