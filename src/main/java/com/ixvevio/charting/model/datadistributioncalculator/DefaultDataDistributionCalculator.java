package com.ixvevio.charting.model.datadistributioncalculator;

import com.ixvevio.core.model.IValues;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.data.model.IFifoBuffer;
import com.ixvevio.data.model.ISciList;

import java.util.Collection;

/**
 * Tracks whether X values stay sorted ascending and evenly spaced by checking only the changed
 * values and their neighbours on append and insert; updates rescan the whole list.
 */
public final class DefaultDataDistributionCalculator<TX extends Comparable<TX>> extends BaseDataDistributionCalculator<TX> {

    /**
     * Last accepted X step. It starts at 1 and is the base of the relative tolerance, so a step of
     * 1 allows an error of 0.000125.
     */
    private double xSpacing = 1d;

    /**
     * A FIFO list keeps only its last getFifoSize() items, so only those can be checked. For
     * example, FIFO size 100 with 150 appended gives 100.
     */
    private int clampToFifoSize(ISciList<TX> list, int count) {
        IFifoBuffer<TX> fifoBuffer = Guard.as(list, IFifoBuffer.class);
        if (fifoBuffer != null) {
            return Math.min(fifoBuffer.getFifoSize(), count);
        } else {
            return count;
        }
    }

    @Override
    public void onAppendValues(ISciList<TX> xValues, int yCount, Iterable<TX> yValues, boolean acceptsUnsorted) {
        int xCount = countItems(yValues);
        onAppendXValues(xValues, xCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    @Override
    public void onInsertValues(ISciList<TX> xValues, int xIndex, int yCount, Iterable<TX> yValues, boolean acceptsUnsorted) {
        onInsertXValues(xValues, xIndex, yCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    @Override
    public void onUpdateValues(ISciList<TX> xValues, int xIndex, int yCount, Iterable<TX> yValues, boolean acceptsUnsorted) {
        onUpdateXValues(xValues, xIndex, yCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    /**
     * Runs after the flags are updated, so the exception reflects the new values. The flags stay
     * changed even when it throws.
     */
    private void warnIfUnsorted(boolean acceptsUnsorted) {
        if (!dataSortedAscending && !acceptsUnsorted) {
            DataDistributionCalculatorMessages.throwUnsortedDataException();
        }
    }

    @Override
    public void onAppendValues(ISciList<TX> xValues, int yCount, TX[] yValues, boolean acceptsUnsorted) {
        int xCount = yValues.length;
        onAppendXValues(xValues, xCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    @Override
    public void onInsertValues(ISciList<TX> xValues, int xIndex, int yCount, TX[] yValues, boolean acceptsUnsorted) {
        onInsertXValues(xValues, xIndex, yCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    @Override
    public void onUpdateValues(ISciList<TX> xValues, int xIndex, int yCount, TX[] yValues, boolean acceptsUnsorted) {
        onUpdateXValues(xValues, xIndex, yCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    /**
     * Collections report their size directly. Other iterables are walked once, so a single-pass
     * iterable is used up here.
     */
    private static int countItems(Iterable iterable) {
        Collection<?> collection = Guard.as(iterable, Collection.class);
        if (collection != null) {
            return collection.size();
        }
        int count = 0;
        //noinspection unused
        for (Object tmp : iterable) {
            count++;
        }
        return count;
    }

    @Override
    public void onAppendValues(ISciList<TX> xValues, int yCount, IValues<TX> yValues, boolean acceptsUnsorted) {
        int xCount = yValues.size();
        onAppendXValues(xValues, xCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    @Override
    public void onInsertValues(ISciList<TX> xValues, int xIndex, int yCount, IValues<TX> yValues, boolean acceptsUnsorted) {
        onInsertXValues(xValues, xIndex, yCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    @Override
    public void onUpdateValues(ISciList<TX> xValues, int xIndex, int yCount, IValues<TX> yValues, boolean acceptsUnsorted) {
        onUpdateXValues(xValues, xIndex, yCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    @Override
    public void clear() {
        super.clear();
        // Spacing returns to its initial 1, so the tolerance for the next batch starts from the
        // same base as a new calculator.
        xSpacing = 1d;
    }

    @Override
    public void onAppendValue(ISciList<TX> xValues, TX yValue, boolean acceptsUnsorted) {
        int xCount = 1;
        onAppendXValues(xValues, xCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    /**
     * An empty series counts as sorted and evenly spaced. Append and insert only ever turn these
     * flags from true to false; only an update can set them back to true.
     */
    public DefaultDataDistributionCalculator() {
        dataSortedAscending = true;
        dataEvenlySpaced = true;
    }

    /**
     * Assumes the xCount new values are already at the end of xValues, so startIndex is the first
     * of them.
     */
    protected void onAppendXValues(ISciList<TX> xValues, int xCount) {
        // For a fifo series restrict the number to calculate against to size of fifo buffer
        xCount = clampToFifoSize(xValues, xCount);
        int xValuesCount = xValues.size();
        // This is zero when the batch makes up the whole list. For example, 5 items after
        // appending 5 gives 0.
        int startIndex = xValuesCount - xCount;

        // Once the data is unsorted, this flag is never set back here, so the sort checks are
        // skipped.
        if (dataSortedAscending) {
            boolean valuesToAppendSorted;
            if (xCount == 1) {
                // 1 value is always sorted
                valuesToAppendSorted = true;
            } else {
                valuesToAppendSorted = xValues.isSortedAscending(startIndex, xCount);
            }

            boolean boundaryValuesSorted;
            if (xValuesCount <= 1 || startIndex <= 0) {
                // this is the first set of values to be added
                boundaryValuesSorted = true;
            } else {
                // Compares only the last old value with the first new one.
                boundaryValuesSorted = xValues.isSortedAscending(startIndex - 1, 2);
            }

            dataSortedAscending = valuesToAppendSorted && boundaryValuesSorted;
        }

        // The tolerance is relative to the stored step: a step of 2 allows 0.00025.
        double xSpacingError = xSpacing * 0.000125d;

        double nextSpacing;
        if (xCount == 1) {
            nextSpacing = 1; // 1 value is by definition, evenly spaced
        } else {
            // A negative result means the new values are not evenly spaced. Otherwise it is their
            // common step.
            nextSpacing = xValues.isEvenlySpaced(startIndex, xCount, xSpacingError);
        }

        boolean valuesToAppendEvenlySpaced = (nextSpacing >= 0);
        if (!valuesToAppendEvenlySpaced) {
            dataEvenlySpaced = false;
        }

        // is nextSpacing correct for all of data set? If not, the data is not evenly spaced
        if (xValuesCount > xCount && xCount >= 2 &&
                Math.abs(xSpacing - nextSpacing) > xSpacingError) {
            dataEvenlySpaced = false;
        }

        // startIndex 0 means the list holds only the new batch, so its step becomes the stored
        // step. Below 0, the stored step is left unchanged.
        if (startIndex <= 0) // first time data added?
        {
            if (startIndex == 0) {
                xSpacing = dataEvenlySpaced ? nextSpacing : xSpacing;
            }
        } else {
            // are edges of series evenly spaced? Moving edges could cause dataset to be unevenly spaced
            double xValueStart = xValues.getDoubleValue(startIndex - 1);

            // we needn't compare in the check; because when the other item is added; we have an opportunity to check it
            double xValueEnd = xValues.getDoubleValue(startIndex);
            // This is the gap across the join between old and new data.
            double xDelta = xValueEnd - xValueStart;

            boolean boundaryValuesEvenlySpaced;
            // With only two values there is no earlier step to compare against, so only a zero gap
            // counts as uneven.
            if (xValuesCount > 2) {
                boundaryValuesEvenlySpaced = !(Math.abs(xDelta - xSpacing) > xSpacingError);
            } else {
                boundaryValuesEvenlySpaced = !(xDelta == 0);
            }

            if (!boundaryValuesEvenlySpaced) {
                dataEvenlySpaced = false;
            }

            // Reset the stored spacing only while the whole series is still evenly spaced
            xSpacing = dataEvenlySpaced ? xDelta : xSpacing;
        }
    }

    @Override
    public void onInsertValue(ISciList<TX> xValues, int xIndex, TX yValue, boolean acceptsUnsorted) {
        int xCount = 1;
        onInsertXValues(xValues, xIndex, xCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    /**
     * Assumes the xCount inserted values already sit in xValues starting at xIndex.
     */
    protected void onInsertXValues(ISciList<TX> xValues, int xIndex, int xCount) {
        // For a fifo series restrict the number to calculate against to size of fifo buffer
        xCount = clampToFifoSize(xValues, xCount);
        int xValuesCount = xValues.size();
        int xIndexEnd = xIndex + xCount;
        int xIndexAfter = xIndexEnd + 1;

        if (dataSortedAscending) {
            boolean valuesToInsertSorted;
            boolean boundaryValuesSorted;
            if (xCount == 1) {
                // an individual value is always sorted
                valuesToInsertSorted = true;
            } else {
                valuesToInsertSorted = xValues.isSortedAscending(xIndex, xCount);
            }

            boolean boundaryValuesAroundInsertSortedBefore = true;
            // A value inserted at the front has no predecessor to compare against.
            if (xIndex != 0) {
                boundaryValuesAroundInsertSortedBefore = xValues.isSortedAscending(xIndex - 1, 2);
            }

            boolean boundaryValuesAroundInsertSortedAfter = true;
            if (xIndexEnd < xValuesCount) {
                boundaryValuesAroundInsertSortedAfter = xValues.isSortedAscending(xIndexEnd - 1, 2);
            }

            boundaryValuesSorted = boundaryValuesAroundInsertSortedBefore && boundaryValuesAroundInsertSortedAfter;

            dataSortedAscending = valuesToInsertSorted && boundaryValuesSorted;
        }

        // Same relative tolerance as for appending.
        double xSpacingError = xSpacing * 0.000125d;

        double nextSpacing;
        if (xCount == 1) {
            nextSpacing = 1; // 1 value is by definition, evenly spaced
        } else {
            nextSpacing = xValues.isEvenlySpaced(xIndex, xCount, xSpacingError);
        }

        boolean valuesToInsertEvenlySpaced = nextSpacing >= 0;
        if (!valuesToInsertEvenlySpaced) {
            dataEvenlySpaced = false;
        }

        // is nextSpacing correct for all of data set? If not, the data is not evenly spaced
        if (xValuesCount > xCount && xCount >= 2 &&
                Math.abs(xSpacing - nextSpacing) > xSpacingError) {
            dataEvenlySpaced = false;
        }

        // beginning check; if we're inserting within the existing range; 
        // is the xIndex-1 value evenly spaced with the xIndex value?
        if (xIndex > 0) {
            // Checks the gap leading into the inserted block against the stored step.
            double xValueStart = xValues.getDoubleValue(xIndex - 1);

            // we needn't compare in the check; because when the other item is added; we have an opportunity to check it
            double xValueEnd = xValues.getDoubleValue(xIndex);
            double xDelta = xValueEnd - xValueStart;

            if (xValuesCount > 2) {
                dataEvenlySpaced = !(Math.abs(xDelta - xSpacing) > xSpacingError) && dataEvenlySpaced;
            } else {
                dataEvenlySpaced = !(xDelta == 0) && dataEvenlySpaced;
            }

            // We have an opportunity to reset the stored surround value
            // -> if any check for evenly spacing etc above failed then dataEvenlySpaced = false;
            xSpacing = dataEvenlySpaced ? xDelta : xSpacing;
        }

        // end check; if we are inserting within the existing range;
        // is the xIndexAfter value evenly spaced with the xIndexEnd+2 value?
        if (xIndexAfter < xValuesCount - 1) {
            double xValueStart = xValues.getDoubleValue(xIndexAfter);

            // we need not compare in the check; because when the other item is inserted; we have an opportunity to check it
            double xValueEnd = xValues.getDoubleValue(xIndexEnd + 2);
            double xDelta = xValueEnd - xValueStart;

            if (xValuesCount > 2) {
                dataEvenlySpaced = !(Math.abs(xDelta - xSpacing) > xSpacingError) && dataEvenlySpaced;
            } else {
                dataEvenlySpaced = !(xDelta == 0) && dataEvenlySpaced;
            }

            // We have an opportunity to reset the stored surround value
            // -> if any check for evenly spacing etc above failed then dataEvenlySpaced = false;
            xSpacing = dataEvenlySpaced ? xDelta : xSpacing;
        }

        // we are inserting values at the beginning and end of the data
        if (xIndex == 0 && xIndexAfter >= xValuesCount - 1) {
            xSpacing = dataEvenlySpaced ? nextSpacing : xSpacing;
        }
    }

    @Override
    public void onUpdateValue(ISciList<TX> xValues, int xIndex, TX yValue, boolean acceptsUnsorted) {
        int xCount = 1;
        onUpdateXValues(xValues, xIndex, xCount);
        warnIfUnsorted(acceptsUnsorted);
    }

    /**
     * Ignores xIndex and xCount and rescans everything, since a changed value can break order or
     * spacing anywhere. This is the only path that can set the flags back to true.
     */
    protected void onUpdateXValues(ISciList<TX> xValues, int xIndex, int xCount) {
        // Recalculate sorting and spacing over the whole series
        int xValuesCount = xValues.size();
        dataSortedAscending = xValues.isSortedAscending(0, xValuesCount);
        if (dataSortedAscending) {
            // The tolerance uses the previous step, before it is replaced below.
            double nextSpacing = xValues.isEvenlySpaced(0, xValuesCount, xSpacing * 0.000125d);

            dataEvenlySpaced = (nextSpacing >= 0);
            xSpacing = dataEvenlySpaced ? nextSpacing : xSpacing;
        } else {
            dataEvenlySpaced = false;
        }
    }
}
