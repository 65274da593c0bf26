// Stand-in for the ixvevio charting SDK (not served): an ISciList of Integer over a int[].
package com.ixvevio.data.model;

interface ISciListInteger extends ISciList<Integer> {
    int[] getItemsArray();

    int[] getItemsArray(boolean directReference);
}
