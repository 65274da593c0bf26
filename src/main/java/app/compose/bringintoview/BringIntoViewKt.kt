/*
 * Finds the nearest ancestor modifier node that implements BringIntoViewNode and hands it this
 * node's layout to bring into view. The search starts at this node's parent and climbs the
 * modifier chain of each layout node toward the root. Along the way it expands delegating nodes
 * and filters every step by one kind mask. The first receiver found gets the layout coordinates
 * plus a bounds lambda that prefers the caller's rectangle and falls back to the whole layout
 * size; if no receiver is found, nothing happens.
 */
package app.compose.bringintoview

import androidx.compose.ui.node.LayoutNode
import collection.MutableVector
import kotlin.error
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DelegatableNode
import nodes.nodeKindMask
import nodes.pop
import androidx.compose.ui.node.requireLayoutCoordinates
import nodes.requireLayoutNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.toSize

suspend fun DelegatableNode.bringIntoViewAncestors(boundsProvider: (() -> Rect?)? = null) {
    // A detached node has no layout tree to search, so the call returns without effect.
    if (!node.isAttached) return

    val mask = nodeKindMask(524288)
    if (!node.isAttached) {
        error("visitAncestors called on an unattached node")
    }

    // Walk up the ancestors, including their delegates, until the nearest BringIntoViewNode is found.
    var nearestBringIntoViewNode: Modifier.Node? = null
    var ancestor: Modifier.Node? = node.parent
    var layoutNode: LayoutNode? = requireLayoutNode()
    search@ while (layoutNode != null) {
        // The head's aggregate child kind set lets a whole modifier chain be skipped when nothing
        // in it matches the mask.
        if (layoutNode.nodes.head.aggregateChildKindSet and mask != 0) {
            while (ancestor != null) {
                if (ancestor.kindSet and mask != 0) {
                    var current: Modifier.Node? = ancestor
                    var stack: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        // Stopping at the first match means the nearest receiver shadows any
                        // higher one.
                        if (current is BringIntoViewNode) {
                            nearestBringIntoViewNode = current
                            break@search
                        }
                        // A matching delegating node is expanded: a single matching delegate is
                        // followed directly, while with two or more, the first and all later ones
                        // are pushed onto a stack that is created only when needed.
                        if (current.kindSet and mask != 0 && current is DelegatingNode) {
                            var count = 0
                            var delegate = current.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and mask != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(arrayOfNulls(16), 0)
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) continue
                        }
                        // Otherwise the walk continues from a delegate saved on the stack.
                        current = stack.pop()
                    }
                }
                ancestor = ancestor.parent
            }
        }
        layoutNode = layoutNode.parent
        // Each parent layout node is searched starting from its tail, following parent links
        // toward its head.
        ancestor = layoutNode?.nodes?.tail
    }

    val receiverNode = (nearestBringIntoViewNode as BringIntoViewNode?) ?: return

    val childCoordinates = requireLayoutCoordinates()

    receiverNode.bringChildIntoView(
        childCoordinates = childCoordinates,
        boundsProvider = {
            val receiverBounds = boundsProvider?.invoke()
            if (receiverBounds != null) {
                return@bringChildIntoView receiverBounds
            }

            // Default to just the bounds of the layout, if already attached.
            if (childCoordinates.isAttached) {
                // For example, a 200 by 100 layout yields Rect(0, 0, 200, 100).
                childCoordinates.size.toSize().toRect()
            } else {
                null
            }
        }
    )
}
