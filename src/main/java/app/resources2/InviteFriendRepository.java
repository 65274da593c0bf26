/*
 * Holds fourteen distinct int compile-time constants, all between 2131820545 (resourceId8) and
 * 2131820565 (resourceId3), with field numbers out of value order; javac copies them into the
 * classes that read them, so those classes must be recompiled after a change.
 */
package app.resources2;

public final class InviteFriendRepository {

  public static final int DateFormatUtils = 2131820550;
  public static final int resourceId1 = 2131820554;
  public static final int resourceId2 = 2131820556;
  public static final int resourceId3 = 2131820565;
  public static final int resourceId4 = 2131820560;
  public static final int resourceId5 = 2131820558;
  public static final int resourceId6 = 2131820553;
  public static final int resourceId7 = 2131820559;
  public static final int resourceId8 = 2131820545;
  public static final int resourceId9 = 2131820552;
  public static final int resourceId10 = 2131820561;
  public static final int resourceId11 = 2131820555;
  public static final int resourceId12 = 2131820551;
  public static final int resourceId13 = 2131820557;

}
