/*
 * Defines 451 int constants with values from 0 to 74, and 71 int arrays of large int ids; there
 * are no methods. Every constant is a usable position in at least one array, because every value
 * is below 75, the length of styleable69, the longest array. Many constants share a value, and
 * this class does not record which array a constant goes with. Reading an int constant does not
 * initialize the class, because each one is a compile-time constant copied into the reading class.
 * Reading any array runs the class initializer once, and that builds all 71 arrays together.
 */
package resources;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public final class ResourceIds {
    /**
     * Like every int constant below, this is a static final field with a literal initializer, so
     * Java treats it as a compile-time constant and copies the value 10 into each class that reads
     * it. If a value here changes, every class that uses it must be recompiled, or it keeps the
     * old number.
     */
    public static final int index10_1 = 10;
    /**
     * Position 9 is the last one in styleable35, styleable58 and styleable63, which hold 10
     * entries each.
     */
    public static final int index9_1 = 9;
    /**
     * A value of 21 needs an array with at least 22 entries, such as styleable8 (25) or styleable4
     * (28). In styleable50, which has 18 entries, position 21 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int index21_1 = 21;
    /**
     * Equal to index9_1. Constants with the same value are interchangeable as ints, so a lookup
     * reads the same slot whichever name is used, and only the choice of array changes the result.
     */
    public static final int index9_2 = 9;
    /**
     * 27 is the last position in styleable4, which has 28 entries. styleable67 has 27 entries,
     * positions 0 to 26, so 27 is one past its end.
     */
    public static final int index27_1 = 27;
    /**
     * 1 is the last position of the nine two-entry arrays: styleable13, 16, 19, 23, 38, 40, 41, 42
     * and 53. It is out of range for the seven one-entry arrays.
     */
    public static final int index1_1 = 1;
    public static final int index27_2 = 27;
    /**
     * 71 fits only styleable69. Every other array here has at most 42 entries, so any value above
     * 41 is in bounds for styleable69 alone.
     */
    public static final int index71_1 = 71;
    public static final int index1_2 = 1;
    /**
     * 8 ends the nine-entry arrays styleable1, styleable25 and styleable71.
     */
    public static final int index8_1 = 8;
    /**
     * In styleable10, position 37 holds 2130904333. The same id sits at position 0 in styleable41
     * and at position 6 in styleable60, so an id's position depends on the array it is read from.
     */
    public static final int index37_1 = 37;
    public static final int index27_3 = 27;
    /**
     * Position 0 is in range for all 71 arrays, since none is empty. Seven of them (styleable21,
     * 52, 54, 55, 64, 65 and 68) hold a single entry, so 0 is the only position they accept.
     */
    public static final int index0_1 = 0;
    public static final int index21_2 = 21;
    public static final int index3_1 = 3;
    /**
     * 5 ends the six-entry arrays styleable29 and styleable32.
     */
    public static final int index5_1 = 5;
    /**
     * 2 is the last position in the nine three-entry arrays: styleable3, 14, 17, 24, 45, 46, 62,
     * 66 and 70.
     */
    public static final int index2_1 = 2;
    public static final int index37_2 = 37;
    public static final int index9_3 = 9;
    /**
     * 41 is the last position of styleable10, which has 42 entries. It is also the highest value
     * that fits any array other than styleable69.
     */
    public static final int index41_1 = 41;
    public static final int index0_2 = 0;
    /**
     * 3 is the last position of styleable2, the only array here with four entries.
     */
    public static final int index3_2 = 3;
    /**
     * 11 is the last position in styleable48, which holds 12 entries.
     */
    public static final int index11_1 = 11;
    public static final int index18_1 = 18;
    public static final int index20_1 = 20;
    /**
     * 30 is in bounds only for the five arrays with more than 30 entries: styleable15 (33),
     * styleable51 (38), styleable61 (41), styleable10 (42) and styleable69 (75).
     */
    public static final int index30_1 = 30;
    public static final int index11_2 = 11;
    public static final int index5_2 = 5;
    public static final int index2_2 = 2;
    /**
     * 4 is the last position in each five-entry array: styleable7, 12, 22, 26, 27, 28, 39, 44 and
     * 47.
     */
    public static final int index4_1 = 4;
    public static final int index66_1 = 66;
    public static final int index1_3 = 1;
    public static final int index70_1 = 70;
    /**
     * 10 is the last position in the eleven-entry arrays styleable9, styleable34, styleable37 and
     * styleable59.
     */
    public static final int index10_2 = 10;
    public static final int index4_2 = 4;
    public static final int index18_2 = 18;
    /**
     * 6 ends the seven-entry arrays styleable11, styleable18, styleable30 and styleable43.
     */
    public static final int index6_1 = 6;
    public static final int index3_3 = 3;
    public static final int index62_1 = 62;
    /**
     * styleable8 has 25 entries, so 24 is its last position. styleable31 and styleable49 have 24
     * each, so 24 is one past their end.
     */
    public static final int index24_1 = 24;
    /**
     * 23 is the last position of styleable31 and styleable49, both 24 entries long.
     */
    public static final int index23_1 = 23;
    public static final int index6_2 = 6;
    public static final int index0_3 = 0;
    /**
     * 16 is the last position of the 17-entry arrays styleable6, styleable20 and styleable56.
     */
    public static final int index16_1 = 16;
    /**
     * 15 is the last position in styleable5, which holds 16 entries.
     */
    public static final int index15_1 = 15;
    public static final int index4_3 = 4;
    public static final int index46_1 = 46;
    public static final int index3_4 = 3;
    public static final int index14_1 = 14;
    public static final int index21_3 = 21;
    /**
     * 12 is the last position in styleable36, which has 13 entries. styleable48 holds 12,
     * positions 0 to 11, so 12 is past its end.
     */
    public static final int index12_1 = 12;
    public static final int index0_4 = 0;
    /**
     * 73 and 74 are the two highest positions of styleable69, whose 75 entries span positions 0 to
     * 74. No other array reaches either value.
     */
    public static final int index73_1 = 73;
    public static final int index5_3 = 5;
    public static final int index15_2 = 15;
    public static final int index11_3 = 11;
    public static final int index2_3 = 2;
    public static final int index12_2 = 12;
    public static final int index23_2 = 23;
    public static final int index1_4 = 1;
    public static final int index2_4 = 2;
    public static final int index6_3 = 6;
    public static final int index27_4 = 27;
    public static final int index1_5 = 1;
    public static final int index1_6 = 1;
    public static final int index0_5 = 0;
    public static final int index3_5 = 3;
    public static final int index58_1 = 58;
    public static final int index0_6 = 0;
    /**
     * 28 is the last position of styleable57, which has 29 entries.
     */
    public static final int index28_1 = 28;
    public static final int index0_7 = 0;
    public static final int index18_3 = 18;
    public static final int index2_5 = 2;
    public static final int index2_6 = 2;
    public static final int index3_6 = 3;
    public static final int index1_7 = 1;
    public static final int index3_7 = 3;
    public static final int index31_1 = 31;
    /**
     * 26 is the last position of styleable67, which is 27 entries long.
     */
    public static final int index26_1 = 26;
    public static final int index8_2 = 8;
    public static final int index0_8 = 0;
    public static final int index3_8 = 3;
    public static final int index43_1 = 43;
    public static final int index4_4 = 4;
    public static final int index2_7 = 2;
    public static final int index3_9 = 3;
    /**
     * 7 is the last position of styleable33 and styleable60, which have eight entries each.
     */
    public static final int index7_1 = 7;
    public static final int index4_5 = 4;
    public static final int index1_8 = 1;
    /**
     * 19, like 18, 20, 21 and 22, is the last position of no array. The lengths jump from 18
     * (styleable50) to 24 (styleable31 and styleable49).
     */
    public static final int index19_1 = 19;
    public static final int index21_4 = 21;
    public static final int index4_6 = 4;
    public static final int index18_4 = 18;
    public static final int index14_2 = 14;
    public static final int index28_2 = 28;
    public static final int index11_4 = 11;
    public static final int index14_3 = 14;
    public static final int index4_7 = 4;
    public static final int index0_9 = 0;
    public static final int index5_4 = 5;
    public static final int index9_4 = 9;
    public static final int index4_8 = 4;
    public static final int index1_9 = 1;
    public static final int index9_5 = 9;
    public static final int index0_10 = 0;
    public static final int index57_1 = 57;
    public static final int index5_5 = 5;
    /**
     * No array has exactly 14 entries, so 13 is never a last position. The shortest array it fits
     * is styleable5, with 16 entries.
     */
    public static final int index13_1 = 13;
    public static final int index5_6 = 5;
    public static final int index8_3 = 8;
    public static final int index1_10 = 1;
    public static final int index28_3 = 28;
    public static final int index3_10 = 3;
    public static final int index8_4 = 8;
    public static final int index6_4 = 6;
    public static final int index1_11 = 1;
    public static final int index8_5 = 8;
    public static final int index49_1 = 49;
    public static final int index23_3 = 23;
    public static final int index1_12 = 1;
    public static final int index5_7 = 5;
    public static final int index30_2 = 30;
    public static final int index7_2 = 7;
    public static final int index18_5 = 18;
    public static final int index7_3 = 7;
    public static final int index4_9 = 4;
    public static final int index8_6 = 8;
    public static final int index31_2 = 31;
    public static final int index1_13 = 1;
    public static final int index0_11 = 0;
    public static final int index0_12 = 0;
    public static final int index1_14 = 1;
    public static final int index0_13 = 0;
    public static final int index2_8 = 2;
    public static final int index3_11 = 3;
    public static final int index24_2 = 24;
    public static final int index2_9 = 2;
    public static final int index52_1 = 52;
    public static final int index4_10 = 4;
    public static final int index2_10 = 2;
    public static final int index14_4 = 14;
    public static final int index1_15 = 1;
    public static final int index2_11 = 2;
    public static final int index9_6 = 9;
    public static final int index4_11 = 4;
    public static final int index12_3 = 12;
    public static final int index13_2 = 13;
    public static final int index15_3 = 15;
    public static final int index22_1 = 22;
    public static final int index6_5 = 6;
    public static final int index2_12 = 2;
    public static final int index6_6 = 6;
    public static final int index38_1 = 38;
    public static final int index16_2 = 16;
    public static final int index11_5 = 11;
    public static final int index2_13 = 2;
    public static final int index6_7 = 6;
    /**
     * 17 is the last position of styleable50, which holds 18 entries.
     */
    public static final int index17_1 = 17;
    public static final int index25_1 = 25;
    /**
     * 32 is the last position in styleable15, which has 33 entries.
     */
    public static final int index32_1 = 32;
    public static final int index2_14 = 2;
    public static final int index4_12 = 4;
    public static final int index47_1 = 47;
    public static final int index3_12 = 3;
    public static final int index1_16 = 1;
    public static final int index0_14 = 0;
    public static final int index13_3 = 13;
    public static final int index2_15 = 2;
    public static final int index56_1 = 56;
    public static final int index7_4 = 7;
    public static final int index4_13 = 4;
    public static final int index7_5 = 7;
    public static final int index2_16 = 2;
    public static final int index1_17 = 1;
    public static final int index1_18 = 1;
    public static final int index61_1 = 61;
    public static final int index9_7 = 9;
    public static final int index0_15 = 0;
    public static final int index19_2 = 19;
    public static final int index29_1 = 29;
    public static final int index19_3 = 19;
    public static final int index23_4 = 23;
    public static final int index0_16 = 0;
    public static final int index9_8 = 9;
    public static final int index9_9 = 9;
    public static final int index1_19 = 1;
    public static final int index32_2 = 32;
    public static final int index2_17 = 2;
    public static final int index69_1 = 69;
    public static final int index3_13 = 3;
    public static final int index36_1 = 36;
    public static final int index19_4 = 19;
    public static final int index7_6 = 7;
    public static final int index21_5 = 21;
    public static final int index8_7 = 8;
    public static final int index20_2 = 20;
    public static final int index10_3 = 10;
    public static final int index20_3 = 20;
    public static final int index8_8 = 8;
    public static final int index26_2 = 26;
    public static final int index15_4 = 15;
    public static final int index3_14 = 3;
    public static final int index2_18 = 2;
    public static final int index5_8 = 5;
    public static final int index18_6 = 18;
    public static final int index4_14 = 4;
    public static final int index2_19 = 2;
    public static final int index18_7 = 18;
    public static final int index51_1 = 51;
    public static final int index1_20 = 1;
    public static final int index16_3 = 16;
    public static final int index6_8 = 6;
    public static final int index4_15 = 4;
    public static final int index0_17 = 0;
    public static final int index4_16 = 4;
    public static final int index9_10 = 9;
    public static final int index45_1 = 45;
    public static final int index12_4 = 12;
    public static final int index12_5 = 12;
    public static final int index12_6 = 12;
    public static final int index1_21 = 1;
    public static final int index7_7 = 7;
    public static final int index10_4 = 10;
    public static final int index8_9 = 8;
    public static final int index24_3 = 24;
    public static final int index13_4 = 13;
    public static final int index3_15 = 3;
    public static final int index1_22 = 1;
    public static final int index53_1 = 53;
    public static final int index0_18 = 0;
    public static final int index6_9 = 6;
    public static final int index1_23 = 1;
    public static final int index1_24 = 1;
    public static final int index25_2 = 25;
    public static final int index0_19 = 0;
    public static final int index3_16 = 3;
    public static final int index13_5 = 13;
    public static final int index1_25 = 1;
    public static final int index21_6 = 21;
    public static final int index33_1 = 33;
    public static final int index3_17 = 3;
    public static final int index2_20 = 2;
    public static final int index22_2 = 22;
    public static final int index7_8 = 7;
    public static final int index13_6 = 13;
    public static final int index2_21 = 2;
    public static final int index20_4 = 20;
    public static final int index15_5 = 15;
    public static final int index67_1 = 67;
    public static final int index4_17 = 4;
    public static final int index0_20 = 0;
    public static final int index3_18 = 3;
    public static final int index2_22 = 2;
    public static final int index1_26 = 1;
    public static final int index59_1 = 59;
    public static final int index1_27 = 1;
    public static final int index0_21 = 0;
    public static final int index34_1 = 34;
    public static final int index15_6 = 15;
    public static final int index7_9 = 7;
    public static final int index4_18 = 4;
    public static final int index24_4 = 24;
    public static final int index3_19 = 3;
    public static final int index10_5 = 10;
    public static final int index10_6 = 10;
    public static final int index2_23 = 2;
    public static final int index9_11 = 9;
    public static final int index55_1 = 55;
    public static final int index68_1 = 68;
    public static final int index1_28 = 1;
    public static final int index0_22 = 0;
    public static final int index6_10 = 6;
    public static final int index4_19 = 4;
    public static final int index2_24 = 2;
    public static final int index15_7 = 15;
    public static final int index23_5 = 23;
    public static final int index2_25 = 2;
    public static final int index3_20 = 3;
    public static final int index3_21 = 3;
    public static final int index0_23 = 0;
    public static final int index1_29 = 1;
    public static final int index0_24 = 0;
    public static final int index17_2 = 17;
    public static final int index9_12 = 9;
    public static final int index6_11 = 6;
    public static final int index5_9 = 5;
    public static final int index19_5 = 19;
    public static final int index24_5 = 24;
    public static final int index22_3 = 22;
    public static final int index25_3 = 25;
    public static final int index39_1 = 39;
    public static final int index8_10 = 8;
    public static final int index10_7 = 10;
    public static final int index1_30 = 1;
    public static final int index12_7 = 12;
    public static final int index7_10 = 7;
    public static final int index0_25 = 0;
    public static final int index4_20 = 4;
    public static final int index12_8 = 12;
    public static final int index20_5 = 20;
    public static final int index9_13 = 9;
    public static final int index14_5 = 14;
    public static final int index22_4 = 22;
    public static final int index3_22 = 3;
    public static final int index35_1 = 35;
    public static final int index0_26 = 0;
    public static final int index2_26 = 2;
    public static final int index0_27 = 0;
    public static final int index42_1 = 42;
    public static final int index5_10 = 5;
    public static final int index65_1 = 65;
    public static final int index16_4 = 16;
    public static final int index19_6 = 19;
    public static final int index2_27 = 2;
    public static final int index0_28 = 0;
    public static final int index29_2 = 29;
    public static final int index4_21 = 4;
    public static final int index5_11 = 5;
    public static final int index0_29 = 0;
    public static final int index25_4 = 25;
    public static final int index5_12 = 5;
    public static final int index5_13 = 5;
    public static final int index5_14 = 5;
    public static final int index21_7 = 21;
    public static final int index12_9 = 12;
    public static final int index72_1 = 72;
    public static final int index4_22 = 4;
    public static final int index6_12 = 6;
    public static final int index7_11 = 7;
    public static final int index3_23 = 3;
    /**
     * 40 is the last position in styleable61, which holds 41 entries.
     */
    public static final int index40_1 = 40;
    public static final int index2_28 = 2;
    public static final int index5_15 = 5;
    public static final int index22_5 = 22;
    public static final int index17_3 = 17;
    public static final int index2_29 = 2;
    public static final int index8_11 = 8;
    public static final int index1_31 = 1;
    public static final int index13_7 = 13;
    public static final int index44_1 = 44;
    public static final int index11_6 = 11;
    public static final int index5_16 = 5;
    public static final int index0_30 = 0;
    public static final int index11_7 = 11;
    public static final int index4_23 = 4;
    public static final int index7_12 = 7;
    public static final int index32_3 = 32;
    public static final int index1_32 = 1;
    public static final int index33_2 = 33;
    public static final int index26_3 = 26;
    public static final int index6_13 = 6;
    public static final int index17_4 = 17;
    public static final int index39_2 = 39;
    public static final int index1_33 = 1;
    public static final int index20_6 = 20;
    public static final int index30_3 = 30;
    public static final int index14_6 = 14;
    public static final int index13_8 = 13;
    public static final int index41_2 = 41;
    public static final int index0_31 = 0;
    public static final int index22_6 = 22;
    public static final int index2_30 = 2;
    public static final int index6_14 = 6;
    public static final int index16_5 = 16;
    public static final int index11_8 = 11;
    public static final int index9_14 = 9;
    public static final int index1_34 = 1;
    public static final int index16_6 = 16;
    public static final int index0_32 = 0;
    public static final int index15_8 = 15;
    public static final int index16_7 = 16;
    public static final int index35_2 = 35;
    public static final int index5_17 = 5;
    public static final int index3_24 = 3;
    public static final int index17_5 = 17;
    public static final int index54_1 = 54;
    public static final int index5_18 = 5;
    public static final int index0_33 = 0;
    public static final int index7_13 = 7;
    public static final int index0_34 = 0;
    public static final int index2_31 = 2;
    public static final int index14_7 = 14;
    public static final int index24_6 = 24;
    public static final int index8_12 = 8;
    public static final int index6_15 = 6;
    public static final int index14_8 = 14;
    public static final int index17_6 = 17;
    public static final int index31_3 = 31;
    public static final int index11_9 = 11;
    public static final int index6_16 = 6;
    public static final int index40_2 = 40;
    public static final int index0_35 = 0;
    public static final int index36_2 = 36;
    public static final int index17_7 = 17;
    public static final int index1_35 = 1;
    public static final int index0_36 = 0;
    public static final int index16_8 = 16;
    public static final int index10_8 = 10;
    public static final int index50_1 = 50;
    public static final int index4_24 = 4;
    public static final int index1_36 = 1;
    public static final int index23_6 = 23;
    public static final int index29_3 = 29;
    public static final int index22_7 = 22;
    public static final int index10_9 = 10;
    public static final int index8_13 = 8;
    public static final int index13_9 = 13;
    public static final int index60_1 = 60;
    public static final int index8_14 = 8;
    public static final int index0_37 = 0;
    public static final int index15_9 = 15;
    public static final int index6_17 = 6;
    /**
     * 74 is the highest value among these constants and the last position of styleable69. A value
     * one higher would be out of range for every array here.
     */
    public static final int index74_1 = 74;
    public static final int index11_10 = 11;
    public static final int index6_18 = 6;
    public static final int index0_38 = 0;
    public static final int index7_14 = 7;
    public static final int index2_32 = 2;
    public static final int index4_25 = 4;
    public static final int index9_15 = 9;
    public static final int index1_37 = 1;
    public static final int index19_7 = 19;
    public static final int index10_10 = 10;
    public static final int index10_11 = 10;
    public static final int index8_15 = 8;
    public static final int index7_15 = 7;
    public static final int index26_4 = 26;
    public static final int index0_39 = 0;
    public static final int index4_26 = 4;
    public static final int index0_40 = 0;
    public static final int index7_16 = 7;
    public static final int index26_5 = 26;
    public static final int index6_19 = 6;
    public static final int index5_19 = 5;
    public static final int index34_2 = 34;
    public static final int index0_41 = 0;
    public static final int index4_27 = 4;
    public static final int index10_12 = 10;
    public static final int index0_42 = 0;
    public static final int index5_20 = 5;
    public static final int index14_9 = 14;
    public static final int index0_43 = 0;
    public static final int index2_33 = 2;
    public static final int index7_17 = 7;
    public static final int index0_44 = 0;
    public static final int index48_1 = 48;
    public static final int index25_5 = 25;
    public static final int index1_38 = 1;
    public static final int index12_10 = 12;
    public static final int index3_25 = 3;
    public static final int index3_26 = 3;
    /**
     * final fixes only the array reference, not its nine elements. Element writes are possible
     * through this field and would be seen by every reader, because all readers share the one
     * array built during class initialization.
     */
    public static final int[] styleable1 = new int[]{16842964, 16843919, 16844096, 2130903574, 2130903607, 2130903929, 2130903930, 2130903931, 2130904425};
    public static final int[] styleable2 = new int[]{2130904416, 2130904417, 2130904421, 2130904422};
    public static final int[] styleable3 = new int[]{2130903924, 2130903925, 2130903926};
    /**
     * 28 entries, positions 0 to 27. Inserting or removing an id in the middle shifts every later
     * position, so a constant that pointed past that spot would then read a different id.
     */
    public static final int[] styleable4 = new int[]{2130903112, 2130903128, 2130903138, 2130903139, 2130903140, 2130903142, 2130903143, 2130903144, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903762, 2130903763, 2130903852, 2130904055, 2130904060, 2130904205, 2130904208, 2130904682, 2130904683};
    public static final int[] styleable5 = new int[]{16843065, 2130903746, 2130903786, 2130903789, 2130903794, 2130904086, 2130904357, 2130904359, 2130904638, 2130904641, 2130904658, 2130904692, 2130904698, 2130904700, 2130904701, 2130904702};
    public static final int[] styleable6 = new int[]{2130903082, 2130903136, 2130903574, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903750, 2130904066, 2130904161, 2130904222, 2130904224, 2130904225, 2130904296};
    public static final int[] styleable7 = new int[]{16843072, 2130903414, 2130903811, 2130904333, 2130904344};
    /**
     * The first five entries match the first five of styleable60, so positions 0 to 4 read the
     * same ids from either array. Position 5 differs: 2130903168 here, 2130903474 there.
     */
    public static final int[] styleable8 = new int[]{16843039, 16843040, 16843840, 2130903136, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903174, 2130903175, 2130903176, 2130903177, 2130903721, 2130903993, 2130903994, 2130903995, 2130904222, 2130904224, 2130904225, 2130904229, 2130904333, 2130904344, 2130904356};
    public static final int[] styleable9 = new int[]{2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242, 2130903243, 2130903244, 2130903245, 2130903246};
    /**
     * 42 entries, positions 0 to 41. Positions 37 and 38 hold 2130904333 and 2130904344. That pair
     * is also adjacent in other arrays, for example at positions 0 and 1 in styleable41 and at 3
     * and 4 in styleable7.
     */
    public static final int[] styleable10 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903256, 2130903257, 2130903261, 2130903262, 2130903265, 2130903266, 2130903267, 2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903274, 2130903275, 2130903280, 2130903281, 2130903282, 2130903284, 2130903309, 2130903310, 2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903595, 2130903747, 2130903766, 2130903771, 2130904302, 2130904333, 2130904344, 2130904362, 2130904552, 2130904567};
    public static final int[] styleable11 = new int[]{2130903255, 2130903276, 2130903277, 2130903278, 2130904328, 2130904374, 2130904375};
    public static final int[] styleable12 = new int[]{2130903785, 2130903788, 2130903790, 2130903792, 2130903793};
    public static final int[] styleable13 = new int[]{2130903305, 2130903308};
    public static final int[] styleable14 = new int[]{2130903306, 2130904027, 2130904329};
    /**
     * 33 entries, so valid positions run from 0 to 32.
     */
    public static final int[] styleable15 = new int[]{2130903321, 2130903322, 2130903323, 2130903324, 2130903325, 2130903326, 2130903458, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903640, 2130903715, 2130904058, 2130904313, 2130904315, 2130904426, 2130904438, 2130904440, 2130904607, 2130904609, 2130904610, 2130904617, 2130904618, 2130904621, 2130904625};
    public static final int[] styleable16 = new int[]{2130903862, 2130903863};
    public static final int[] styleable17 = new int[]{2130903136, 2130904222, 2130904229};
    public static final int[] styleable18 = new int[]{2130903320, 2130903574, 2130903630, 2130903631, 2130903747, 2130904362, 2130904366};
    public static final int[] styleable19 = new int[]{2130903165, 2130903166};
    public static final int[] styleable20 = new int[]{16842766, 2130903136, 2130903137, 2130903181, 2130903574, 2130903595, 2130903648, 2130903649, 2130903747, 2130903764, 2130904057, 2130904263, 2130904302, 2130904333, 2130904344, 2130904362, 2130904678};
    /**
     * Its single id equals position 0 of styleable19, so position 0 reads the same id from either
     * array.
     */
    public static final int[] styleable21 = new int[]{2130903165};
    public static final int[] styleable22 = new int[]{2130903136, 2130903991, 2130903993, 2130903994, 2130903995};
    public static final int[] styleable23 = new int[]{2130903759, 2130903937};
    public static final int[] styleable24 = new int[]{16843017, 16843264, 2130903717};
    public static final int[] styleable25 = new int[]{2130903991, 2130903993, 2130903994, 2130903995, 2130904222, 2130904224, 2130904225, 2130904227, 2130904229};
    public static final int[] styleable26 = new int[]{2130903784, 2130903791, 2130904654, 2130904656, 2130904657};
    public static final int[] styleable27 = new int[]{2130903425, 2130903426, 2130903441, 2130903789, 2130903793};
    public static final int[] styleable28 = new int[]{2130903129, 2130903130, 2130903131, 2130903132, 2130903136};
    public static final int[] styleable29 = new int[]{2130903996, 2130903997, 2130903998, 2130903999, 2130904000, 2130904001};
    public static final int[] styleable30 = new int[]{16843296, 16843916, 2130903564, 2130904369, 2130904370, 2130904371, 2130904372};
    public static final int[] styleable31 = new int[]{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903136, 2130903137, 2130903480, 2130903574, 2130903765, 2130903767, 2130903769, 2130903770, 2130903772, 2130903773, 2130904218, 2130904302, 2130904333, 2130904344, 2130904429, 2130904430, 2130904624};
    public static final int[] styleable32 = new int[]{16842766, 16843027, 2130903218, 2130903796, 2130904333, 2130904344};
    public static final int[] styleable33 = new int[]{16842766, 16843027, 2130903254, 2130903796, 2130904328, 2130904333, 2130904344, 2130904375};
    /**
     * Its last entry, 2130904716, is the largest value in these arrays. It is still below
     * Integer.MAX_VALUE (2147483647), so every literal here fits a signed int without overflow.
     */
    public static final int[] styleable34 = new int[]{16843277, 2130903136, 2130903512, 2130903513, 2130903514, 2130903515, 2130904168, 2130904283, 2130904714, 2130904715, 2130904716};
    public static final int[] styleable35 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903808, 2130903822, 2130903823, 2130903830, 2130903831, 2130903838};
    public static final int[] styleable36 = new int[]{16843237, 2130903231, 2130903256, 2130903258, 2130903259, 2130903260, 2130903261, 2130904302, 2130904333, 2130904344, 2130904418, 2130904429, 2130904430};
    public static final int[] styleable37 = new int[]{16843015, 2130903209, 2130903211, 2130903213, 2130903214, 2130903222, 2130903247, 2130903263, 2130903596, 2130903603, 2130904680};
    public static final int[] styleable38 = new int[]{2130904419, 2130904420};
    public static final int[] styleable39 = new int[]{2130903537, 2130903539, 2130903540, 2130903542, 2130903854};
    /**
     * Both ids also appear in styleable37, at positions 5 and 10, and 2130904680 alone forms
     * styleable65, so the same id sits at a different position in each array.
     */
    public static final int[] styleable40 = new int[]{2130903222, 2130904680};
    public static final int[] styleable41 = new int[]{2130904333, 2130904344};
    public static final int[] styleable42 = new int[]{2130903509, 2130904428};
    public static final int[] styleable43 = new int[]{2130904579, 2130904580, 2130904581, 2130904582, 2130904643, 2130904644, 2130904645};
    public static final int[] styleable44 = new int[]{16843958, 16844144, 16844159, 2130903713, 2130903935};
    public static final int[] styleable45 = new int[]{16842804, 16844159, 2130903935};
    public static final int[] styleable46 = new int[]{2130903136, 2130903307, 2130903842};
    public static final int[] styleable47 = new int[]{2130903956, 2130903958, 2130904161, 2130904439, 2130904608};
    public static final int[] styleable48 = new int[]{16843093, 16843097, 16843173, 2130903608, 2130903609, 2130903610, 2130903611, 2130903612, 2130903615, 2130903629, 2130903992, 2130904333};
    public static final int[] styleable49 = new int[]{2130903078, 2130903136, 2130903574, 2130903760, 2130903761, 2130903768, 2130903806, 2130903807, 2130903809, 2130903812, 2130903814, 2130903815, 2130903819, 2130903820, 2130903821, 2130903835, 2130903836, 2130903837, 2130903838, 2130903847, 2130903848, 2130903851, 2130904063, 2130904065};
    public static final int[] styleable50 = new int[]{2130903319, 2130903450, 2130903607, 2130903614, 2130903616, 2130903617, 2130903737, 2130903738, 2130903817, 2130903829, 2130904067, 2130904222, 2130904227, 2130904229, 2130904317, 2130904333, 2130904344, 2130904436};
    /**
     * 38 entries, so valid positions run from 0 to 37.
     */
    public static final int[] styleable51 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903184, 2130903539, 2130903540, 2130903562, 2130903574, 2130903592, 2130903737, 2130903807, 2130903810, 2130903813, 2130903814, 2130903815, 2130903816, 2130903821, 2130903822, 2130903823, 2130903824, 2130903825, 2130903826, 2130903827, 2130903828, 2130903834, 2130903836, 2130903838, 2130903840, 2130904065, 2130904333, 2130904344, 2130904413, 2130904432, 2130904433, 2130904434, 2130904435, 2130904633};
    public static final int[] styleable52 = new int[]{2130904027};
    public static final int[] styleable53 = new int[]{2130904087, 2130904681};
    public static final int[] styleable54 = new int[]{2130903797};
    public static final int[] styleable55 = new int[]{2130903173};
    public static final int[] styleable56 = new int[]{16842804, 16843039, 16843087, 16843088, 2130903136, 2130903519, 2130903523, 2130903574, 2130903716, 2130903748, 2130903929, 2130903930, 2130904161, 2130904429, 2130904430, 2130904549, 2130904606};
    public static final int[] styleable57 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903099, 2130903100, 2130903115, 2130903126, 2130903136, 2130903309, 2130903413, 2130903522, 2130903722, 2130903737, 2130903748, 2130903774, 2130903855, 2130904273, 2130904274, 2130904318, 2130904319, 2130904320, 2130904437, 2130904447, 2130904679, 2130904690};
    public static final int[] styleable58 = new int[]{2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903481, 2130903482, 2130903483, 2130903484, 2130903485};
    public static final int[] styleable59 = new int[]{2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130904333, 2130904344, 2130904429, 2130904430};
    public static final int[] styleable60 = new int[]{16843039, 16843040, 16843840, 2130903136, 2130903167, 2130903474, 2130904333, 2130904344};
    /**
     * 41 entries, positions 0 to 40.
     */
    public static final int[] styleable61 = new int[]{16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130903248, 2130903735, 2130903736, 2130903846, 2130903849, 2130904089, 2130904576, 2130904577, 2130904578, 2130904583, 2130904584, 2130904585, 2130904589, 2130904590, 2130904591, 2130904592, 2130904593, 2130904597, 2130904598, 2130904602, 2130904603, 2130904638, 2130904639, 2130904640, 2130904642, 2130904646, 2130904647, 2130904648, 2130904649, 2130904650, 2130904651, 2130904652, 2130904653, 2130904655, 2130904657};
    public static final int[] styleable62 = new int[]{2130904379, 2130904380, 2130904381};
    public static final int[] styleable63 = new int[]{16843039, 2130903076, 2130903103, 2130903133, 2130903136, 2130903137, 2130903574, 2130904053, 2130904333, 2130904344};
    public static final int[] styleable64 = new int[]{2130904703};
    public static final int[] styleable65 = new int[]{2130904680};
    public static final int[] styleable66 = new int[]{16842754, 16842994, 16843087};
    /**
     * 27 entries, positions 0 to 26. The first 22 ids run consecutively from 2130904453 to
     * 2130904474, so position p among them holds 2130904453 + p; for example, position 10 holds
     * 2130904463.
     */
    public static final int[] styleable67 = new int[]{2130904453, 2130904454, 2130904455, 2130904456, 2130904457, 2130904458, 2130904459, 2130904460, 2130904461, 2130904462, 2130904463, 2130904464, 2130904465, 2130904466, 2130904467, 2130904468, 2130904469, 2130904470, 2130904471, 2130904472, 2130904473, 2130904474, 2130904476, 2130904477, 2130904479, 2130904480, 2130904481};
    public static final int[] styleable68 = new int[]{2130904557};
    /**
     * 75 entries, positions 0 to 74. It is the longest array here and the only one that fits any
     * constant above 41. Its values rise from first to last.
     */
    public static final int[] styleable69 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903192, 2130903193, 2130903194, 2130903195, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903201, 2130903202, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903495, 2130903496, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903589, 2130903590, 2130903591, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602, 2130903604, 2130903605, 2130903613, 2130903742, 2130903743, 2130903744, 2130903745, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130904233, 2130904234, 2130904235, 2130904236, 2130904237, 2130904248, 2130904249, 2130904250, 2130904259, 2130904260, 2130904261, 2130904333, 2130904344, 2130904406, 2130904407, 2130904408, 2130904409, 2130904410, 2130904411, 2130904412, 2130904444, 2130904445, 2130904446};
    public static final int[] styleable70 = new int[]{16842804, 2130903593, 2130903594};
    /**
     * Nine entries, positions 0 to 8. Seven of them are below 17000000 and come before the two
     * larger ids, so position 7 is the first of the larger ones.
     */
    public static final int[] styleable71 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903136, 2130904361};
}
