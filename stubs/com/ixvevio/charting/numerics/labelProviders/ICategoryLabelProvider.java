// Stand-in for the ixvevio charting SDK (not served): maps point indices of a category axis to data (time) values and back.
package com.ixvevio.charting.numerics.labelProviders;

public interface ICategoryLabelProvider extends ILabelProvider {
    double transformIndexToData(int index);

    double transformDataToIndex(double dataValue);
}
