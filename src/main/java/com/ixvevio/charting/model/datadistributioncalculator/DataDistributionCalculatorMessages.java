/*
 * Builds and throws the error used when a data series becomes unsorted in X while unsorted data is
 * not accepted.
 */
package com.ixvevio.charting.model.datadistributioncalculator;

final class DataDistributionCalculatorMessages {
    /**
     * Never returns normally; it always throws an UnsupportedOperationException.
     */
    static void throwUnsortedDataException() {
        throw new UnsupportedOperationException("Data has been changed to a DataSeries which is unsorted in the X-Direction. " +
                "Unsorted data can have severe performance implications in IxveVio.\r\n" +
                "For maximum performance, please double-check that you are only inserting sorted data to IxveVio. Alternatively, to disable this warning " +
                "and allow unsorted data, please call dataSeries.setAcceptsUnsortedData(true).");
    }
}
