/*
 * Builds an insertion-ordered set of two values; equal values collapse into one entry.
 */
package app.providers;

import java.util.Set;

public final class ObjectSets {
  public static Set of(Object first, Object second) {
    return new java.util.LinkedHashSet<>(java.util.Arrays.asList(new Object[]{first,
        second}));
  }
}
