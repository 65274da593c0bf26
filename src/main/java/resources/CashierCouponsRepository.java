/*
 * Holds a flat table of named int constants that other code uses instead of raw numbers; the final
 * class has no methods or state beyond these fields. Each field is a static final int set from a
 * literal, so it is a compile-time constant. The compiler copies the value into every class that
 * reads it, so a change here only reaches callers after they are recompiled too.
 */
package resources;

/**
 * Resource ID constants.
 */
public final class CashierCouponsRepository {

    /**
     * Most field names end in a number that differs from the stored value; for example, resId3666
     * holds 2130903145. The suffix therefore cannot be used to find a value or to order the
     * fields.
     */
    public static final int resId3666 = 2130903145;
    public static final int resId3785 = 2130903283;
    public static final int resId857 = 2130904380;
    public static final int resId1070 = 2130903331;
    public static final int resId462 = 2130904119;
    public static final int resId253 = 2130903481;
    public static final int resId499 = 2130904126;
    public static final int resId838 = 2130904420;
    public static final int resId589 = 2130903575;
    public static final int resId975 = 2130904031;
    public static final int resId599 = 2130904478;
    public static final int resId821 = 2130904500;
    public static final int resId1135 = 2130903382;
    public static final int resId977 = 2130903361;
    public static final int resId454 = 2130904114;
    public static final int resId518 = 2130904148;
    public static final int resId3002 = 2130903191;
    public static final int resId1755 = 2130903938;
    public static final int resId868 = 2130904421;
    public static final int resId960 = 2130904003;
    public static final int resId973 = 2130904028;
    public static final int resId812 = 2130904666;
    public static final int resId450 = 2130904118;
    public static final int resId779 = 2130904041;
    public static final int resId902 = 2130904422;
    public static final int resId750 = 2130903998;
    public static final int resId1007 = 2130904050;
    public static final int resId492 = 2130904128;
    public static final int resId870 = 2130904418;
    public static final int resId705 = 2130904048;
    /**
     * Unlike its neighbours, this name's suffix repeats its own value, 2130904120. Renaming it to
     * match the other pattern would break every reference by name, even though the value stays the
     * same.
     */
    public static final int resId2130904120 = 2130904120;
    public static final int resId1143 = 2130903375;
    public static final int resId456 = 2130904116;
    public static final int resId737 = 2130904381;
    /**
     * Close values are scattered: 2130903803 here and 2130903802 three lines below are not
     * adjacent, and fields are not in value order. A search by value has to scan the whole list.
     */
    public static final int resId3304 = 2130903803;
    public static final int resId3114 = 2130903577;
    public static final int resId633 = 2130904109;
    public static final int resId3303 = 2130903802;
    public static final int resId948 = 2130904020;
    public static final int resId3025 = 2130903104;
    public static final int resId3127 = 2130903188;
    public static final int resId1027 = 2130904333;
    public static final int resId515 = 2130904124;
    public static final int resId824 = 2130904417;
    public static final int resId967 = 2130904006;
    public static final int resId763 = 2130904703;
    public static final int resId995 = 2130904010;
    public static final int resId441 = 2130904113;
    public static final int resId554 = 2130904089;
    public static final int resId1136 = 2130903384;
    public static final int resId528 = 2130904110;
    public static final int resId3120 = 2130903582;
    public static final int resId561 = 2130904021;
    public static final int resId642 = 2130904142;
    public static final int resId674 = 2130904125;
    public static final int resId894 = 2130904379;
    public static final int resId884 = 2130904419;
    public static final int resId41 = 2130903296;
    public static final int resId965 = 2130904005;
    public static final int resId845 = 2130904416;
    public static final int resId1071 = 2130904527;
    public static final int resId780 = 2130904049;
    public static final int resId3115 = 2130903576;
    public static final int resId3070 = 2130903183;
    public static final int resId638 = 2130904168;
    public static final int resId1122 = 2130904542;
    public static final int resId1059 = 2130904344;
    public static final int resId1108 = 2130904561;
    public static final int resId1146 = 2130903359;
    public static final int resId529 = 2130904132;
    public static final int resId457 = 2130904117;
    /**
     * As constant expressions these values may serve as switch case labels. Equal values in one
     * switch are rejected by the compiler, so check for a clash before giving a field a new value.
     */
    public static final int resId952 = 2130904026;
}
