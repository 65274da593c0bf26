/*
 * Holds forty-five distinct int compile-time constants, each equal to an entry of a ResourceIds
 * array: forty-four match entries of ResourceIds.resourceIdTable13, and one matches
 * resourceIdTable32. Each value here and its twin in the array are separate literals, so editing
 * one does not alter the other.
 */
package app.resources2;

public final class UnseenWhatsNewPostsUseCase {

  /**
   * Equals ResourceIds.resourceIdTable13[5]; the positions matched by this class range from 4
   * (resourceId27) to 113 (resourceId19).
   */
  public static final int DateFormatUtils = 2130903045;
  public static final int resourceId1 = 2130903051;

  public static final int resourceId2 = 2130903054;

  /**
   * Equals resourceIdTable13[112]; field order here does not follow table order, since resourceId2
   * matches position 14.
   */
  public static final int resourceId3 = 2130904626;

  public static final int resourceId4 = 2130903088;

  public static final int resourceId5 = 2130903089;

  public static final int resourceId6 = 2130903779;

  public static final int resourceId7 = 2130903074;

  public static final int resourceId8 = 2130903070;

  public static final int resourceId9 = 2130904385;

  public static final int resourceId10 = 2130903050;

  public static final int resourceId11 = 2130903335;

  public static final int resourceId12 = 2130903340;

  public static final int resourceId13 = 2130903573;

  /**
   * This is the only value here that is not found in resourceIdTable13; it equals
   * ResourceIds.resourceIdTable32[4], the last entry of that array.
   */
  public static final int resourceId14 = 2130904574;

  public static final int resourceId15 = 2130903945;

  public static final int resourceId16 = 2130903339;

  public static final int resourceId17 = 2130904254;

  public static final int resourceId18 = 2130903946;

  public static final int resourceId19 = 2130904627;

  public static final int resourceId20 = 2130903073;

  public static final int resourceId21 = 2130904451;

  public static final int resourceId22 = 2130903333;

  public static final int resourceId23 = 2130903219;

  public static final int resourceId24 = 2130904284;

  public static final int resourceId25 = 2130903264;

  public static final int resourceId26 = 2130903392;

  public static final int resourceId27 = 2130903044;

  public static final int resourceId28 = 2130903049;

  public static final int resourceId29 = 2130903342;

  public static final int resourceId30 = 2130903368;

  public static final int resourceId31 = 2130904325;

  public static final int resourceId32 = 2130904282;

  public static final int resourceId33 = 2130903087;

  public static final int resourceId34 = 2130904321;

  public static final int resourceId35 = 2130903253;

  public static final int resourceId36 = 2130903533;

  public static final int resourceId37 = 2130903052;

  public static final int resourceId38 = 2130903341;

  public static final int resourceId39 = 2130904231;

  public static final int resourceId40 = 2130903114;

  public static final int resourceId41 = 2130903047;

  public static final int resourceId42 = 2130903066;

  public static final int resourceId43 = 2130904551;

  public static final int resourceId44 = 2130903565;

}
