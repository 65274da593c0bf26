/*
 * Holds a fixed table of 127 named int constants, each set to the same number its name spells out,
 * from 2131231720 up to 2131232734 in ascending order. The class has no methods and no instance
 * state; other code reads the constants as static fields. Because every field is a static final
 * int set from a literal, Java treats each as a compile-time constant and copies its value into
 * any class that uses it, so a changed value only reaches callers after they are recompiled.
 */
package resourceids;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, but no instance is needed to read the static fields. Keep the rule that each name
 * repeats its value exactly: a value edited without renaming the field would make the name
 * misleading at every call site.
 */
public final class ResourceIds {
  /**
   * The lowest value here is 2131231720. Every value is distinct, which lets callers use any of
   * these fields together as case labels in one switch; two fields with equal values in the same
   * switch would not compile.
   */
  public static final int resourceId2131231720 = 2131231720;

  public static final int resourceId2131231722 = 2131231722;

  /**
   * The values jump from 2131231722 to 2131232591, a gap of 869, and from here on they run in much
   * smaller steps.
   */
  public static final int resourceId2131232591 = 2131232591;

  public static final int resourceId2131232592 = 2131232592;

  public static final int resourceId2131232593 = 2131232593;

  public static final int resourceId2131232594 = 2131232594;

  public static final int resourceId2131232595 = 2131232595;

  /**
   * There is no field for 2131232596, so the step from the previous field is 2.
   */
  public static final int resourceId2131232597 = 2131232597;

  /**
   * The values 2131232598 and 2131232599 have no fields, so the step here is 3.
   */
  public static final int resourceId2131232600 = 2131232600;

  public static final int resourceId2131232601 = 2131232601;

  public static final int resourceId2131232602 = 2131232602;

  public static final int resourceId2131232603 = 2131232603;

  public static final int resourceId2131232604 = 2131232604;

  public static final int resourceId2131232605 = 2131232605;

  public static final int resourceId2131232606 = 2131232606;

  public static final int resourceId2131232607 = 2131232607;

  public static final int resourceId2131232608 = 2131232608;

  public static final int resourceId2131232609 = 2131232609;

  public static final int resourceId2131232610 = 2131232610;

  public static final int resourceId2131232611 = 2131232611;

  public static final int resourceId2131232612 = 2131232612;

  public static final int resourceId2131232613 = 2131232613;

  public static final int resourceId2131232614 = 2131232614;

  public static final int resourceId2131232615 = 2131232615;

  public static final int resourceId2131232616 = 2131232616;

  public static final int resourceId2131232617 = 2131232617;

  /**
   * The value 2131232618 has no field, which keeps lookups by computed offset from lining up with
   * field order.
   */
  public static final int resourceId2131232619 = 2131232619;

  public static final int resourceId2131232620 = 2131232620;

  public static final int resourceId2131232621 = 2131232621;

  public static final int resourceId2131232622 = 2131232622;

  public static final int resourceId2131232623 = 2131232623;

  public static final int resourceId2131232624 = 2131232624;

  public static final int resourceId2131232625 = 2131232625;

  public static final int resourceId2131232626 = 2131232626;

  public static final int resourceId2131232627 = 2131232627;

  public static final int resourceId2131232628 = 2131232628;

  public static final int resourceId2131232629 = 2131232629;

  public static final int resourceId2131232630 = 2131232630;

  public static final int resourceId2131232631 = 2131232631;

  public static final int resourceId2131232632 = 2131232632;

  public static final int resourceId2131232633 = 2131232633;

  /**
   * The value 2131232634 has no field, so treat each constant as a separate value rather than as
   * base plus index.
   */
  public static final int resourceId2131232635 = 2131232635;

  public static final int resourceId2131232636 = 2131232636;

  public static final int resourceId2131232637 = 2131232637;

  public static final int resourceId2131232638 = 2131232638;

  public static final int resourceId2131232639 = 2131232639;

  public static final int resourceId2131232641 = 2131232641;

  public static final int resourceId2131232642 = 2131232642;

  public static final int resourceId2131232643 = 2131232643;

  public static final int resourceId2131232644 = 2131232644;

  public static final int resourceId2131232645 = 2131232645;

  public static final int resourceId2131232646 = 2131232646;

  public static final int resourceId2131232647 = 2131232647;

  public static final int resourceId2131232648 = 2131232648;

  public static final int resourceId2131232649 = 2131232649;

  public static final int resourceId2131232650 = 2131232650;

  public static final int resourceId2131232651 = 2131232651;

  public static final int resourceId2131232653 = 2131232653;

  public static final int resourceId2131232654 = 2131232654;

  public static final int resourceId2131232655 = 2131232655;

  public static final int resourceId2131232656 = 2131232656;

  public static final int resourceId2131232657 = 2131232657;

  public static final int resourceId2131232658 = 2131232658;

  public static final int resourceId2131232659 = 2131232659;

  public static final int resourceId2131232660 = 2131232660;

  /**
   * The value 2131232661 has no field, so the step from the previous field is 2.
   */
  public static final int resourceId2131232662 = 2131232662;

  public static final int resourceId2131232663 = 2131232663;

  public static final int resourceId2131232664 = 2131232664;

  public static final int resourceId2131232665 = 2131232665;

  public static final int resourceId2131232666 = 2131232666;

  public static final int resourceId2131232668 = 2131232668;

  public static final int resourceId2131232669 = 2131232669;

  public static final int resourceId2131232670 = 2131232670;

  public static final int resourceId2131232671 = 2131232671;

  public static final int resourceId2131232672 = 2131232672;

  public static final int resourceId2131232673 = 2131232673;

  public static final int resourceId2131232674 = 2131232674;

  public static final int resourceId2131232675 = 2131232675;

  public static final int resourceId2131232676 = 2131232676;

  public static final int resourceId2131232677 = 2131232677;

  public static final int resourceId2131232678 = 2131232678;

  /**
   * The values 2131232679 and 2131232681 have no fields, so this field and the next both sit 2
   * above their predecessors.
   */
  public static final int resourceId2131232680 = 2131232680;

  public static final int resourceId2131232682 = 2131232682;

  public static final int resourceId2131232683 = 2131232683;

  public static final int resourceId2131232684 = 2131232684;

  public static final int resourceId2131232685 = 2131232685;

  public static final int resourceId2131232686 = 2131232686;

  public static final int resourceId2131232688 = 2131232688;

  public static final int resourceId2131232689 = 2131232689;

  public static final int resourceId2131232690 = 2131232690;

  public static final int resourceId2131232691 = 2131232691;

  public static final int resourceId2131232692 = 2131232692;

  public static final int resourceId2131232693 = 2131232693;

  public static final int resourceId2131232694 = 2131232694;

  public static final int resourceId2131232695 = 2131232695;

  public static final int resourceId2131232696 = 2131232696;

  public static final int resourceId2131232697 = 2131232697;

  public static final int resourceId2131232698 = 2131232698;

  public static final int resourceId2131232699 = 2131232699;

  /**
   * Four values, 2131232700 through 2131232703, have no fields, so this constant is 5 above the
   * previous one.
   */
  public static final int resourceId2131232704 = 2131232704;

  public static final int resourceId2131232705 = 2131232705;

  public static final int resourceId2131232706 = 2131232706;

  public static final int resourceId2131232707 = 2131232707;

  public static final int resourceId2131232708 = 2131232708;

  public static final int resourceId2131232709 = 2131232709;

  public static final int resourceId2131232710 = 2131232710;

  public static final int resourceId2131232711 = 2131232711;

  /**
   * The values 2131232712 and 2131232713 have no fields, and 2131232715 is skipped just after.
   */
  public static final int resourceId2131232714 = 2131232714;

  public static final int resourceId2131232716 = 2131232716;

  public static final int resourceId2131232717 = 2131232717;

  public static final int resourceId2131232718 = 2131232718;

  public static final int resourceId2131232719 = 2131232719;

  public static final int resourceId2131232720 = 2131232720;

  public static final int resourceId2131232721 = 2131232721;

  public static final int resourceId2131232722 = 2131232722;

  public static final int resourceId2131232723 = 2131232723;

  public static final int resourceId2131232724 = 2131232724;

  public static final int resourceId2131232725 = 2131232725;

  public static final int resourceId2131232726 = 2131232726;

  public static final int resourceId2131232727 = 2131232727;

  public static final int resourceId2131232728 = 2131232728;

  public static final int resourceId2131232729 = 2131232729;

  public static final int resourceId2131232730 = 2131232730;

  public static final int resourceId2131232731 = 2131232731;

  public static final int resourceId2131232732 = 2131232732;

  public static final int resourceId2131232733 = 2131232733;

  /**
   * This highest value leaves 2147483647 minus 2131232734, which is 16250913, of headroom below
   * the int maximum. A literal larger than 2147483647 would not compile as an int.
   */
  public static final int resourceId2131232734 = 2131232734;
}
