package decoding

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Keeps track of which elements of a structure have been decoded, so the ones the input left
 * out can be handed out afterwards. [readIfAbsent] decides whether a left-out element is still
 * to be read (e.g. a required nullable one that becomes null).
 */
class StructuredDecoder(
    private val descriptor: SerialDescriptor,
    private val readIfAbsent: (SerialDescriptor, Int) -> Boolean,
) {
    private val marked = BooleanArray(descriptor.elementsCount)

    /** Marks the element at [index] as decoded. */
    fun discardElement(index: Int) {
        marked[index] = true
    }

    /**
     * The next element not yet decoded that [readIfAbsent] accepts (it is marked in passing), or
     * [CompositeDecoder.DECODE_DONE] when none is left.
     */
    fun decodeElementIndex(): Int {
        for (index in marked.indices) {
            if (!marked[index]) {
                marked[index] = true
                if (readIfAbsent(descriptor, index)) return index
            }
        }
        return CompositeDecoder.DECODE_DONE
    }
}
