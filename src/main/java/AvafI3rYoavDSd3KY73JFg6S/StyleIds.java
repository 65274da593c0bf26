/*
 * Holds a single int constant, resourceId17, the only suffix declared here.
 */
package AvafI3rYoavDSd3KY73JFg6S;

public final class StyleIds {
  public static final int resourceId17 = 2131689477;
}
