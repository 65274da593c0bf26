// Stand-in for the ixvevio charting SDK (not served): an ISciList of Float over a float[].
package com.ixvevio.data.model;

interface ISciListFloat extends ISciList<Float> {
    float[] getItemsArray();

    float[] getItemsArray(boolean directReference);
}
