// Stand-in for the ixvevio charting SDK (not served): an ISciList of Long over a long[].
package com.ixvevio.data.model;

interface ISciListLong extends ISciList<Long> {
    long[] getItemsArray();

    long[] getItemsArray(boolean directReference);
}
