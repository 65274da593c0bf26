/*
 * Collects another set of named int constants in the same shape as its sibling holder: a final
 * class of static final int fields set from literals, and nothing else. Readers get each value
 * inlined at compile time, so editing one here also requires rebuilding the classes that use it.
 */
package resources;

/**
 * Resource ID constants.
 */
public final class ProfileRepository {

    /**
     * In this class every field name is resId followed by exactly its own value; for example,
     * resId2131820850 holds 2131820850. Keeping that match means a changed value also needs a
     * renamed field and updated references.
     */
    public static final int resId2131820850 = 2131820850;
    public static final int resId2131821077 = 2131821077;
    public static final int resId2131821317 = 2131821317;
    public static final int resId2131821747 = 2131821747;
    public static final int resId2131821672 = 2131821672;
    public static final int resId2131821754 = 2131821754;
    public static final int resId2131821682 = 2131821682;
    public static final int resId2131821732 = 2131821732;
    public static final int resId2131821670 = 2131821670;
    public static final int resId2131821668 = 2131821668;
    public static final int resId2131821741 = 2131821741;
    public static final int resId2131821758 = 2131821758;
    public static final int resId2131820864 = 2131820864;
    public static final int resId2131821717 = 2131821717;
    public static final int resId2131821719 = 2131821719;
    public static final int resId2131821731 = 2131821731;
    public static final int resId2131821745 = 2131821745;
    public static final int resId2131821733 = 2131821733;
    public static final int resId2131821718 = 2131821718;
    public static final int resId2131821736 = 2131821736;
    public static final int resId2131821755 = 2131821755;
    public static final int resId2131821734 = 2131821734;
    public static final int resId2131821751 = 2131821751;
    public static final int resId2131821669 = 2131821669;
    public static final int resId2131821742 = 2131821742;
    public static final int resId2131821716 = 2131821716;
    public static final int resId2131821684 = 2131821684;
    public static final int resId2131821738 = 2131821738;
    public static final int resId2131821705 = 2131821705;
    public static final int resId2131821725 = 2131821725;
    public static final int resId2131820695 = 2131820695;
    public static final int resId2131820852 = 2131820852;
    public static final int resId2131821760 = 2131821760;
    public static final int resId2131821752 = 2131821752;
    public static final int resId2131821721 = 2131821721;
    public static final int resId2131821724 = 2131821724;
    public static final int resId2131821740 = 2131821740;
    public static final int resId2131821737 = 2131821737;
    public static final int resId2131821671 = 2131821671;
    public static final int resId2131821739 = 2131821739;
    public static final int resId2131821687 = 2131821687;
    public static final int resId2131821726 = 2131821726;
    public static final int resId2131821757 = 2131821757;
    public static final int resId2131821753 = 2131821753;
    /**
     * Values are not sorted: 2131822015 is the largest here, yet it sits among values near
     * 2131821700. Position in the list says nothing about size.
     */
    public static final int resId2131822015 = 2131822015;
    public static final int resId2131821113 = 2131821113;
    public static final int resId2131821720 = 2131821720;
    public static final int resId2131821735 = 2131821735;
    public static final int resId2131821683 = 2131821683;
    public static final int resId2131820851 = 2131820851;
    public static final int resId2131821759 = 2131821759;
    public static final int resId2131821879 = 2131821879;
    public static final int resId2131821399 = 2131821399;
    public static final int resId2131821756 = 2131821756;
    public static final int resId2131821743 = 2131821743;
    /**
     * There is no count or list field. Code that needs every value has to name each field, or read
     * the public static fields through reflection.
     */
    public static final int resId2131821729 = 2131821729;
}
