/*
 * Int constants for suffixes 1, 17 and 27 only; no other suffix is declared here.
 */
package AvafI3rYoavDSd3KY73JFg6S;

public final class IntegerIds {
  public static final int resourceId1 = 2131296300;
  public static final int resourceId17 = 2131296258;
  public static final int resourceId27 = 2131296315;
}
