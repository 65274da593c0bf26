/*
 * Declares just two literal int ids, RES_ID_01 and RES_ID_21.
 */
package app.resourceids;

public final class StringResourceIds
{
	public static final int RES_ID_01 = 2131689473;
	public static final int RES_ID_21 = 2131689472;
}
