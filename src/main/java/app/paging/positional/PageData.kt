/*
 * Holds one page's items and the anchor used as the next load key.
 */
package app.paging.positional

interface PageData<VALUE> {

    val paginationAnchor: Long

    val content: List<VALUE>
}
