// Stand-in for the ixvevio charting SDK (not served): an ISciList of Double over a double[].
package com.ixvevio.data.model;

interface ISciListDouble extends ISciList<Double> {
    double[] getItemsArray();

    double[] getItemsArray(boolean directReference);
}
