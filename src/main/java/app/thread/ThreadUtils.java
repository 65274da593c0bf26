/*
 * Declares an empty final class with no fields or methods.
 */
package app.thread;

public final class ThreadUtils {
}
