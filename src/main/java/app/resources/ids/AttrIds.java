/*
 * Declares twenty-three int constants named resourceId01 through resourceId23, one for each
 * suffix, and nothing else. Each is public static final with a literal value, so the Java compiler
 * copies the number into every class that reads it. A changed value here therefore reaches those
 * classes only after they are recompiled.
 */
package app.resources.ids;

public final class AttrIds {
   public static final int resourceId01 = 2131035430;
   public static final int resourceId02 = 2131035435;
   public static final int resourceId03 = 2131035437;
   public static final int resourceId04 = 2131035451;
   public static final int resourceId05 = 2131035452;
   public static final int resourceId06 = 2131035444;
   public static final int resourceId07 = 2131035441;
   public static final int resourceId08 = 2131035434;
   public static final int resourceId09 = 2131035460;
   public static final int resourceId10 = 2131035463;
   public static final int resourceId11 = 2131035462;
   public static final int resourceId12 = 2131035442;
   public static final int resourceId13 = 2131035459;
   public static final int resourceId14 = 2131035456;
   public static final int resourceId15 = 2131035458;
   public static final int resourceId16 = 2131035429;
   public static final int resourceId17 = 2131035433;
   public static final int resourceId18 = 2131035448;
   public static final int resourceId19 = 2131035457;
   public static final int resourceId20 = 2131035436;
   public static final int resourceId21 = 2131035453;
   public static final int resourceId22 = 2131035432;
   public static final int resourceId23 = 2131035438;
}
