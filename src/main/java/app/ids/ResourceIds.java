/*
 * Holds two constant integer resource identifiers, assigned once when the class initializes.
 */
package app.ids;

public final class ResourceIds {
	public static final int chartIconRes;
	public static final int chartLabelRes;

	static {
		chartIconRes = 2131231919;
		chartLabelRes = 2131231598;
	}
}
