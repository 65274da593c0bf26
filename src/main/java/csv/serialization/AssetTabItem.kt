package csv.serialization

/** Where a CSV writer puts its text. */
internal typealias AssetTabItem = Appendable
