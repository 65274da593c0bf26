/*
 * Iterates the builder's storage with fail-fast removal. next checks the shared modification
 * count, records the returned element and allows one removal. remove deletes that element through
 * the builder and resyncs the expected count.
 */
package util.builder

import java.util.ConcurrentModificationException

class BuilderMutableIterator<E>(
    private val builder: CashierCouponsRepository<E>,
) : AbstractBuilderIterator<E>(builder.storage, builder.modCountHolder), MutableIterator<E> {

    private var lastReturned: E? = null
    private var canRemove = false
    private var expectedModCount = builder.modCountHolder.modCount

    private fun checkForComodification() {
        if (builder.modCountHolder.modCount != expectedModCount) throw ConcurrentModificationException()
    }

    private fun checkCanRemove() {
        if (!canRemove) throw IllegalStateException()
    }

    override fun next(): E {
        checkForComodification()
        return super.next().also { lastReturned = it; canRemove = true }
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove() {
        checkCanRemove()
        (builder as MutableCollection<E?>).remove(lastReturned)
        lastReturned = null
        canRemove = false
        // Resyncing keeps this iterator's own removal from tripping the next comodification check.
        expectedModCount = builder.modCountHolder.modCount
        size--
    }
}
