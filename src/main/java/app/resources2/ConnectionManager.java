/*
 * Holds one int compile-time constant, 2130968576, which javac copies into every class that reads
 * it.
 */
package app.resources2;

public final class ConnectionManager {

  public static final int resourceId = 2130968576;

}
