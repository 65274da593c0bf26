// Stand-in for the ixvevio charting SDK (not served): an ISciList of Date over a long[].
package com.ixvevio.data.model;

interface ISciListDate extends ISciList<java.util.Date> {
    long[] getItemsArray();

    long[] getItemsArray(boolean directReference);
}
