/*
 * Declares thirty-four int constants, resourceId01 through resourceId34 with no gaps, the widest
 * range among these holder classes. Each value is a compile-time constant that the compiler copies
 * into the classes that read it, so an edit here takes effect there only after those classes are
 * rebuilt.
 */
package app.resources.ids;

public final class LayoutIds {
   public static final int resourceId01 = 2131822465;
   public static final int resourceId02 = 2131822469;
   public static final int resourceId03 = 2131822471;
   public static final int resourceId04 = 2131822478;
   public static final int resourceId05 = 2131822479;
   public static final int resourceId06 = 2131822476;
   public static final int resourceId07 = 2131822474;
   public static final int resourceId08 = 2131822468;
   public static final int resourceId09 = 2131822528;
   public static final int resourceId10 = 2131822530;
   public static final int resourceId11 = 2131822529;
   public static final int resourceId12 = 2131822475;
   public static final int resourceId13 = 2131822527;
   public static final int resourceId14 = 2131822501;
   public static final int resourceId15 = 2131822515;
   public static final int resourceId16 = 2131822463;
   public static final int resourceId17 = 2131822467;
   public static final int resourceId18 = 2131822477;
   public static final int resourceId19 = 2131822513;
   public static final int resourceId20 = 2131822470;
   public static final int resourceId21 = 2131822480;
   public static final int resourceId22 = 2131822466;
   public static final int resourceId23 = 2131822472;
   /**
    * From resourceId24 on, the names go past the twenty-three in AttrIds. ColorIds shares some of
    * these higher suffixes (25, 28 to 32, and 34) but not 24, 26, 27 or 33.
    */
   public static final int resourceId24 = 2131822586;
   public static final int resourceId25 = 2131822585;
   public static final int resourceId26 = 2131822594;
   public static final int resourceId27 = 2131822596;
   public static final int resourceId28 = 2131822534;
   public static final int resourceId29 = 2131822532;
   public static final int resourceId30 = 2131822533;
   public static final int resourceId31 = 2131822536;
   public static final int resourceId32 = 2131822531;
   public static final int resourceId33 = 2131822598;
   public static final int resourceId34 = 2131822546;
}
