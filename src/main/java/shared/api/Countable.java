package shared.api;

/**
 * Declares size queries: a count, a length, and empty and full checks.
 */
public interface Countable {
   int countValue();

   boolean isEmpty();

   int length();

   boolean isFull();
}
