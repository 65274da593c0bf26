/*
 * Wraps a StructuredDecoder and hands it a callback that marks an element absent when it is
 * required but nullable. The latest result is stored so callers can query it.
 */
package csv.serialization

import decoding.StructuredDecoder
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Remembers whether the last element checked for absence was a required but nullable one.
 */
internal class AbsentFieldTracker(descriptor: SerialDescriptor) {
  private var lastReadAbsent = false

  private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
    // For example, a non-optional String? element gives true, while an optional or non-nullable
    // element gives false.
    val absent = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
    lastReadAbsent = absent
    return absent
  }

  fun wasLastNullableFieldAbsent(): Boolean = lastReadAbsent

  private val decoder = StructuredDecoder(descriptor, ::readIfAbsent)

  fun decodeElementIndex(): Int = decoder.decodeElementIndex()

  fun consumeElement(index: Int) {
    decoder.discardElement(index)
  }
}
