// Stand-in for the ixvevio charting SDK (not served): an ISciList of Byte over a byte[].
package com.ixvevio.data.model;

interface ISciListByte extends ISciList<Byte> {
    byte[] getItemsArray();

    byte[] getItemsArray(boolean directReference);
}
