/*
 * Read-only index, size and offset data for one laid-out grid item.
 */
package grid

interface ItemInfo {
    val index: Int
    val size: Long
    val width: Int
    val height: Int
    val offset: Long
}
