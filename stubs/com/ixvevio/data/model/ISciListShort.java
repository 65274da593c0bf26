// Stand-in for the ixvevio charting SDK (not served): an ISciList of Short over a short[].
package com.ixvevio.data.model;

interface ISciListShort extends ISciList<Short> {
    short[] getItemsArray();

    short[] getItemsArray(boolean directReference);
}
