// Stand-in for the ixvevio charting SDK (not served): how an index lookup matches a value.
package com.ixvevio.data.numerics;

public enum SearchMode {
    /** Only an equal value. */
    Exact,
    /** The closest value. */
    Nearest,
    /** The last value not above. */
    RoundDown,
    /** The first value not below. */
    RoundUp
}
