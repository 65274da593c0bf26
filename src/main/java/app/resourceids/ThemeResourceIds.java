/*
 * Declares five literal int ids whose suffixes also appear in AppResourceIds and
 * LayoutResourceIds.
 */
package app.resourceids;

public final class ThemeResourceIds
{
	public static final int RES_ID_01 = 2131296350;
	public static final int RES_ID_09 = 2131296357;
	public static final int RES_ID_21 = 2131296349;
	public static final int RES_ID_22 = 2131296353;
	public static final int RES_ID_31 = 2131296352;
}
