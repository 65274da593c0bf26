/*
 * Holds eight distinct int compile-time constants: seven lie between 2131886625 (resourceId4) and
 * 2131886800, while resourceId2 is 2131887049. Reading classes receive inlined copies.
 */
package app.resources2;

public final class StatusUseCase {

  public static final int DateFormatUtils = 2131886630;
  public static final int resourceId1 = 2131886799;

  public static final int resourceId2 = 2131887049;

  public static final int resourceId3 = 2131886787;

  public static final int resourceId4 = 2131886625;

  public static final int resourceId5 = 2131886653;

  public static final int resourceId6 = 2131886800;

  public static final int resourceId7 = 2131886651;

}
