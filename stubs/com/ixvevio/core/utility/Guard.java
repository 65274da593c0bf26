// Stand-in for the ixvevio charting SDK (not served): argument checks and safe casts.
package com.ixvevio.core.utility;

public final class Guard {
    private Guard() {
    }

    public static void notNull(Object value, String name) {
        if (value == null) throw new IllegalArgumentException(name + " must not be null");
    }

    public static void isTrue(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    /** The value cast to the type, or null when it is not one. */
    @SuppressWarnings("unchecked")
    public static <T> T as(Object value, Class<?> type) {
        return type.isInstance(value) ? (T) value : null;
    }

    /** The value cast to the type; throws when it is not one. */
    @SuppressWarnings("unchecked")
    public static <T> T instanceOf(Object value, Class<?> type) {
        if (!type.isInstance(value)) throw new IllegalArgumentException(value + " is not a " + type.getSimpleName());
        return (T) value;
    }
}
