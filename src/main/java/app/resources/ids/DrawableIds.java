/*
 * Declares thirteen int constants whose suffixes are a subset of those in AttrIds. Names such as
 * resourceId04 and resourceId05 exist in AttrIds but not here.
 */
package app.resources.ids;

public final class DrawableIds {
   public static final int resourceId01 = 2131427823;
   public static final int resourceId02 = 2131427827;
   public static final int resourceId03 = 2131427829;
   public static final int resourceId06 = 2131427833;
   public static final int resourceId07 = 2131427831;
   public static final int resourceId08 = 2131427826;
   public static final int resourceId12 = 2131427832;
   public static final int resourceId16 = 2131427822;
   public static final int resourceId17 = 2131427825;
   public static final int resourceId18 = 2131427834;
   public static final int resourceId20 = 2131427828;
   public static final int resourceId22 = 2131427824;
   public static final int resourceId23 = 2131427830;
}
