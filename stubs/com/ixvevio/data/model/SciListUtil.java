// Stand-in for the ixvevio charting SDK (not served): the array routines behind its lists (the SDK
// runs them natively). Runs are given as a start index and a count.
package com.ixvevio.data.model;

import com.ixvevio.data.numerics.SearchMode;

public class SciListUtil {
    private static final Provider INSTANCE = new Provider();

    public static Provider instance() {
        return INSTANCE;
    }

    private SciListUtil() {
    }

    /** The shared instance, under both of the types its callers hold it as. */
    public static final class Provider extends SciListUtil implements ISciListUtilProvider {
    }

    public interface ISciListUtilProvider {
        boolean isSortedAscending(byte[] items, int startIndex, int count);
        boolean containsNaN(byte[] items, int startIndex, int count);
        double calculateIsEvenlySpaced(byte[] items, int startIndex, int count, double tolerance);
        byte minimum(byte[] items, int startIndex, int count);
        byte maximum(byte[] items, int startIndex, int count);
        void minMax(byte[] items, int startIndex, int count, IRange range);
        void minMaxPositive(byte[] items, int startIndex, int count, IRange range);
        void getValues(byte[] items, int head, double[] destination, int index, int count);
        void getValues(byte[] items, int head, double[] destination, int[] indices, int count);
        int findIndex(byte[] items, int startIndex, int count, boolean isSorted, byte value, SearchMode searchMode);
        boolean isSortedAscending(short[] items, int startIndex, int count);
        boolean containsNaN(short[] items, int startIndex, int count);
        double calculateIsEvenlySpaced(short[] items, int startIndex, int count, double tolerance);
        short minimum(short[] items, int startIndex, int count);
        short maximum(short[] items, int startIndex, int count);
        void minMax(short[] items, int startIndex, int count, IRange range);
        void minMaxPositive(short[] items, int startIndex, int count, IRange range);
        void getValues(short[] items, int head, double[] destination, int index, int count);
        void getValues(short[] items, int head, double[] destination, int[] indices, int count);
        int findIndex(short[] items, int startIndex, int count, boolean isSorted, short value, SearchMode searchMode);
        boolean isSortedAscending(int[] items, int startIndex, int count);
        boolean containsNaN(int[] items, int startIndex, int count);
        double calculateIsEvenlySpaced(int[] items, int startIndex, int count, double tolerance);
        int minimum(int[] items, int startIndex, int count);
        int maximum(int[] items, int startIndex, int count);
        void minMax(int[] items, int startIndex, int count, IRange range);
        void minMaxPositive(int[] items, int startIndex, int count, IRange range);
        void getValues(int[] items, int head, double[] destination, int index, int count);
        void getValues(int[] items, int head, double[] destination, int[] indices, int count);
        int findIndex(int[] items, int startIndex, int count, boolean isSorted, int value, SearchMode searchMode);
        boolean isSortedAscending(long[] items, int startIndex, int count);
        boolean containsNaN(long[] items, int startIndex, int count);
        double calculateIsEvenlySpaced(long[] items, int startIndex, int count, double tolerance);
        long minimum(long[] items, int startIndex, int count);
        long maximum(long[] items, int startIndex, int count);
        void minMax(long[] items, int startIndex, int count, IRange range);
        void minMaxPositive(long[] items, int startIndex, int count, IRange range);
        void getValues(long[] items, int head, double[] destination, int index, int count);
        void getValues(long[] items, int head, double[] destination, int[] indices, int count);
        int findIndex(long[] items, int startIndex, int count, boolean isSorted, long value, SearchMode searchMode);
        boolean isSortedAscending(float[] items, int startIndex, int count);
        boolean containsNaN(float[] items, int startIndex, int count);
        double calculateIsEvenlySpaced(float[] items, int startIndex, int count, double tolerance);
        float minimum(float[] items, int startIndex, int count);
        float maximum(float[] items, int startIndex, int count);
        void minMax(float[] items, int startIndex, int count, IRange range);
        void minMaxPositive(float[] items, int startIndex, int count, IRange range);
        void getValues(float[] items, int head, double[] destination, int index, int count);
        void getValues(float[] items, int head, double[] destination, int[] indices, int count);
        int findIndex(float[] items, int startIndex, int count, boolean isSorted, float value, SearchMode searchMode);
        boolean isSortedAscending(double[] items, int startIndex, int count);
        boolean containsNaN(double[] items, int startIndex, int count);
        double calculateIsEvenlySpaced(double[] items, int startIndex, int count, double tolerance);
        double minimum(double[] items, int startIndex, int count);
        double maximum(double[] items, int startIndex, int count);
        void minMax(double[] items, int startIndex, int count, IRange range);
        void minMaxPositive(double[] items, int startIndex, int count, IRange range);
        void getValues(double[] items, int head, double[] destination, int index, int count);
        void getValues(double[] items, int head, double[] destination, int[] indices, int count);
        int findIndex(double[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode);
    }

    public boolean isSortedAscending(byte[] items, int startIndex, int count) { return sorted(d(items, startIndex, count)); }
    public boolean containsNaN(byte[] items, int startIndex, int count) { return nan(d(items, startIndex, count)); }
    public double calculateIsEvenlySpaced(byte[] items, int startIndex, int count, double tolerance) { return spacing(d(items, startIndex, count), tolerance); }
    public byte minimum(byte[] items, int startIndex, int count) { return (byte) extreme(d(items, startIndex, count), false); }
    public byte maximum(byte[] items, int startIndex, int count) { return (byte) extreme(d(items, startIndex, count), true); }
    public void minMax(byte[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, false); }
    public void minMaxPositive(byte[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, true); }
    public void getValues(byte[] items, int head, double[] destination, int index, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, index + i)]; }
    public void getValues(byte[] items, int head, double[] destination, int[] indices, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, indices[i])]; }
    public int findIndex(byte[] items, int startIndex, int count, boolean isSorted, byte value, SearchMode searchMode) { int found = find(d(items, startIndex, count), isSorted, value, searchMode); return found < 0 ? found : startIndex + found; }
    public boolean isSortedAscending(short[] items, int startIndex, int count) { return sorted(d(items, startIndex, count)); }
    public boolean containsNaN(short[] items, int startIndex, int count) { return nan(d(items, startIndex, count)); }
    public double calculateIsEvenlySpaced(short[] items, int startIndex, int count, double tolerance) { return spacing(d(items, startIndex, count), tolerance); }
    public short minimum(short[] items, int startIndex, int count) { return (short) extreme(d(items, startIndex, count), false); }
    public short maximum(short[] items, int startIndex, int count) { return (short) extreme(d(items, startIndex, count), true); }
    public void minMax(short[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, false); }
    public void minMaxPositive(short[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, true); }
    public void getValues(short[] items, int head, double[] destination, int index, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, index + i)]; }
    public void getValues(short[] items, int head, double[] destination, int[] indices, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, indices[i])]; }
    public int findIndex(short[] items, int startIndex, int count, boolean isSorted, short value, SearchMode searchMode) { int found = find(d(items, startIndex, count), isSorted, value, searchMode); return found < 0 ? found : startIndex + found; }
    public boolean isSortedAscending(int[] items, int startIndex, int count) { return sorted(d(items, startIndex, count)); }
    public boolean containsNaN(int[] items, int startIndex, int count) { return nan(d(items, startIndex, count)); }
    public double calculateIsEvenlySpaced(int[] items, int startIndex, int count, double tolerance) { return spacing(d(items, startIndex, count), tolerance); }
    public int minimum(int[] items, int startIndex, int count) { return (int) extreme(d(items, startIndex, count), false); }
    public int maximum(int[] items, int startIndex, int count) { return (int) extreme(d(items, startIndex, count), true); }
    public void minMax(int[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, false); }
    public void minMaxPositive(int[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, true); }
    public void getValues(int[] items, int head, double[] destination, int index, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, index + i)]; }
    public void getValues(int[] items, int head, double[] destination, int[] indices, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, indices[i])]; }
    public int findIndex(int[] items, int startIndex, int count, boolean isSorted, int value, SearchMode searchMode) { int found = find(d(items, startIndex, count), isSorted, value, searchMode); return found < 0 ? found : startIndex + found; }
    public boolean isSortedAscending(long[] items, int startIndex, int count) { return sorted(d(items, startIndex, count)); }
    public boolean containsNaN(long[] items, int startIndex, int count) { return nan(d(items, startIndex, count)); }
    public double calculateIsEvenlySpaced(long[] items, int startIndex, int count, double tolerance) { return spacing(d(items, startIndex, count), tolerance); }
    public long minimum(long[] items, int startIndex, int count) { return (long) extreme(d(items, startIndex, count), false); }
    public long maximum(long[] items, int startIndex, int count) { return (long) extreme(d(items, startIndex, count), true); }
    public void minMax(long[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, false); }
    public void minMaxPositive(long[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, true); }
    public void getValues(long[] items, int head, double[] destination, int index, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, index + i)]; }
    public void getValues(long[] items, int head, double[] destination, int[] indices, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, indices[i])]; }
    public int findIndex(long[] items, int startIndex, int count, boolean isSorted, long value, SearchMode searchMode) { int found = find(d(items, startIndex, count), isSorted, value, searchMode); return found < 0 ? found : startIndex + found; }
    public boolean isSortedAscending(float[] items, int startIndex, int count) { return sorted(d(items, startIndex, count)); }
    public boolean containsNaN(float[] items, int startIndex, int count) { return nan(d(items, startIndex, count)); }
    public double calculateIsEvenlySpaced(float[] items, int startIndex, int count, double tolerance) { return spacing(d(items, startIndex, count), tolerance); }
    public float minimum(float[] items, int startIndex, int count) { return (float) extreme(d(items, startIndex, count), false); }
    public float maximum(float[] items, int startIndex, int count) { return (float) extreme(d(items, startIndex, count), true); }
    public void minMax(float[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, false); }
    public void minMaxPositive(float[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, true); }
    public void getValues(float[] items, int head, double[] destination, int index, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, index + i)]; }
    public void getValues(float[] items, int head, double[] destination, int[] indices, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, indices[i])]; }
    public int findIndex(float[] items, int startIndex, int count, boolean isSorted, float value, SearchMode searchMode) { int found = find(d(items, startIndex, count), isSorted, value, searchMode); return found < 0 ? found : startIndex + found; }
    public boolean isSortedAscending(double[] items, int startIndex, int count) { return sorted(d(items, startIndex, count)); }
    public boolean containsNaN(double[] items, int startIndex, int count) { return nan(d(items, startIndex, count)); }
    public double calculateIsEvenlySpaced(double[] items, int startIndex, int count, double tolerance) { return spacing(d(items, startIndex, count), tolerance); }
    public double minimum(double[] items, int startIndex, int count) { return extreme(d(items, startIndex, count), false); }
    public double maximum(double[] items, int startIndex, int count) { return extreme(d(items, startIndex, count), true); }
    public void minMax(double[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, false); }
    public void minMaxPositive(double[] items, int startIndex, int count, IRange range) { minMax(d(items, startIndex, count), range, true); }
    public void getValues(double[] items, int head, double[] destination, int index, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, index + i)]; }
    public void getValues(double[] items, int head, double[] destination, int[] indices, int count) { for (int i = 0; i < count; i++) destination[i] = items[physical(items.length, head, indices[i])]; }
    public int findIndex(double[] items, int startIndex, int count, boolean isSorted, double value, SearchMode searchMode) { int found = find(d(items, startIndex, count), isSorted, value, searchMode); return found < 0 ? found : startIndex + found; }

    private static double[] d(byte[] items, int start, int count) { double[] r = new double[count]; for (int i = 0; i < count; i++) r[i] = items[start + i]; return r; }
    private static double[] d(short[] items, int start, int count) { double[] r = new double[count]; for (int i = 0; i < count; i++) r[i] = items[start + i]; return r; }
    private static double[] d(int[] items, int start, int count) { double[] r = new double[count]; for (int i = 0; i < count; i++) r[i] = items[start + i]; return r; }
    private static double[] d(long[] items, int start, int count) { double[] r = new double[count]; for (int i = 0; i < count; i++) r[i] = items[start + i]; return r; }
    private static double[] d(float[] items, int start, int count) { double[] r = new double[count]; for (int i = 0; i < count; i++) r[i] = items[start + i]; return r; }
    private static double[] d(double[] items, int start, int count) { double[] r = new double[count]; for (int i = 0; i < count; i++) r[i] = items[start + i]; return r; }

    /** A logical index of a ring buffer whose oldest value sits at head. */
    private static int physical(int length, int head, int index) {
        return head == 0 ? index : (head + index) % length;
    }

    private static boolean sorted(double[] v) {
        for (int i = 1; i < v.length; i++) if (v[i] < v[i - 1]) return false;
        return true;
    }

    private static boolean nan(double[] v) {
        for (double x : v) if (Double.isNaN(x)) return true;
        return false;
    }

    /** The step between values when they are evenly spaced (within tolerance), else -1. */
    private static double spacing(double[] v, double tolerance) {
        if (v.length < 2) return 1d;
        double step = v[1] - v[0];
        for (int i = 2; i < v.length; i++) {
            if (Math.abs((v[i] - v[i - 1]) - step) > tolerance * Math.max(1d, Math.abs(step))) return -1d;
        }
        return step;
    }

    private static double extreme(double[] v, boolean max) {
        double r = v[0];
        for (double x : v) r = max ? Math.max(r, x) : Math.min(r, x);
        return r;
    }

    /** Sets the range to the values' extent (NaN skipped); leaves it when no value counts. */
    private static void minMax(double[] v, IRange range, boolean positiveOnly) {
        double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
        for (double x : v) {
            if (Double.isNaN(x) || (positiveOnly && x <= 0)) continue;
            min = Math.min(min, x);
            max = Math.max(max, x);
        }
        if (min <= max) range.setMinMaxDouble(min, max);
    }

    /**
     * Exact: the index of an equal value or -1. Nearest: the closest value. RoundDown: the last
     * value not above (the first if all are above). RoundUp: the first value not below (the last
     * if all are below). -1 for an empty run.
     */
    private static int find(double[] values, boolean isSorted, double value, SearchMode mode) {
        int n = values.length;
        if (n == 0) return -1;
        if (isSorted) {
            int lo = 0, hi = n - 1;
            while (lo <= hi) {
                int mid = (lo + hi) >>> 1;
                if (values[mid] < value) lo = mid + 1;
                else if (values[mid] > value) hi = mid - 1;
                else return mid;
            }
            switch (mode) {
                case Exact: return -1;
                case RoundDown: return Math.max(hi, 0);
                case RoundUp: return Math.min(lo, n - 1);
                default:
                    if (hi < 0) return 0;
                    if (lo >= n) return n - 1;
                    return value - values[hi] <= values[lo] - value ? hi : lo;
            }
        }
        int best = -1;
        for (int i = 0; i < n; i++) {
            double v = values[i];
            switch (mode) {
                case Exact: if (v == value) return i; break;
                case RoundDown: if (v <= value && (best < 0 || v > values[best])) best = i; break;
                case RoundUp: if (v >= value && (best < 0 || v < values[best])) best = i; break;
                default: if (best < 0 || Math.abs(v - value) < Math.abs(values[best] - value)) best = i;
            }
        }
        return best;
    }
}
