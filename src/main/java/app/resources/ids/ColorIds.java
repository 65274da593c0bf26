/*
 * Declares thirty int constants: resourceId01 through resourceId23 plus a few higher suffixes.
 * Like the other holder classes, each value is a compile-time constant inlined into the classes
 * that read it, so an edit here needs those classes rebuilt.
 */
package app.resources.ids;

public final class ColorIds {
   public static final int resourceId01 = 2131232561;
   public static final int resourceId02 = 2131232565;
   public static final int resourceId03 = 2131232567;
   public static final int resourceId04 = 2131232573;
   public static final int resourceId05 = 2131232574;
   public static final int resourceId06 = 2131232571;
   public static final int resourceId07 = 2131232569;
   public static final int resourceId08 = 2131232564;
   public static final int resourceId09 = 2131232581;
   public static final int resourceId10 = 2131232583;
   public static final int resourceId11 = 2131232582;
   public static final int resourceId12 = 2131232570;
   public static final int resourceId13 = 2131232580;
   public static final int resourceId14 = 2131232577;
   public static final int resourceId15 = 2131232579;
   public static final int resourceId16 = 2131232559;
   public static final int resourceId17 = 2131232563;
   public static final int resourceId18 = 2131232572;
   public static final int resourceId19 = 2131232578;
   public static final int resourceId20 = 2131232566;
   public static final int resourceId21 = 2131232576;
   public static final int resourceId22 = 2131232562;
   public static final int resourceId23 = 2131232568;
   /**
    * The names skip from resourceId23 to resourceId25 and later leave out 26, 27 and 33, so a
    * reference to any of those under ColorIds does not compile.
    */
   public static final int resourceId25 = 2131232715;
   public static final int resourceId28 = 2131232587;
   public static final int resourceId29 = 2131232585;
   public static final int resourceId30 = 2131232586;
   public static final int resourceId31 = 2131232588;
   public static final int resourceId32 = 2131232584;
   public static final int resourceId34 = 2131232590;
}
