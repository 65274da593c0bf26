package span

/** A list item that says how many columns of a grid it takes. */
interface SpanSizeProvider {
    val spanSize: Int
}
