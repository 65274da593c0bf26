/*
 * Declares only queries: count, total, size, emptiness and capacity.
 */
package app.stats;

public interface Stats {
    int count();
    int total();
    int size();
    boolean isEmpty();
    int capacity();
}
