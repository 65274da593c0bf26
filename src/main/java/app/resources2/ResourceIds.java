/*
 * Gathers three groups of public constants: 41 named int values, 224 resourceIndexNNN ints from 0
 * to 126, and 34 int arrays. Each array is built once when the class initializes, and every reader
 * shares that one object. Because array fields are not inlined the way the ints are, a changed
 * array literal reaches readers without recompiling them. final fixes only the array reference, so
 * an element written through one reader is seen by all the others.
 */
package app.resources2;

/**
 * Holds only int constants and int arrays, with no methods. The plain int constants are
 * compile-time constants: javac copies their values into every class that reads them. A changed
 * value here reaches those classes only after they are recompiled.
 *
 * Forty-one distinct values share the high half 0x7F08, from 0x7F080041 (resourceId24) to
 * 0x7F080646 (resourceId18). Field numbers do not follow value order. As compile-time constants,
 * they are inlined into readers.
 */
public final class ResourceIds {

  /**
   * Its name differs from its neighbours, but it is declared the same way; 2131230786 is exactly
   * one above resourceId24, the smallest value of the group.
   */
  public static final int DateFormatUtils = 2131230786;
  public static final int resourceId1 = 2131230793;
  public static final int resourceId2 = 2131230799;
  public static final int resourceId3 = 2131231214;
  public static final int resourceId4 = 2131231218;
  public static final int resourceId5 = 2131232115;
  public static final int resourceId6 = 2131231161;
  public static final int resourceId7 = 2131230837;
  public static final int resourceId8 = 2131232309;
  public static final int resourceId9 = 2131230791;
  /**
   * resourceId19, resourceId10 and resourceId14 hold the consecutive values 2131232044, 2131232045
   * and 2131232046, a worked case of field numbers and value order diverging.
   */
  public static final int resourceId10 = 2131232045;
  public static final int resourceId11 = 2131232055;
  public static final int resourceId12 = 2131232064;
  public static final int resourceId13 = 2131232165;
  public static final int resourceId14 = 2131232046;
  public static final int resourceId15 = 2131232229;
  public static final int resourceId16 = 2131232174;
  public static final int resourceId17 = 2131231020;
  public static final int resourceId18 = 2131232326;
  public static final int resourceId19 = 2131232044;
  public static final int resourceId20 = 2131231351;
  public static final int resourceId21 = 2131232271;
  public static final int resourceId22 = 2131231879;
  public static final int resourceId23 = 2131232060;
  public static final int resourceId24 = 2131230785;
  public static final int resourceId25 = 2131230790;
  public static final int resourceId26 = 2131232058;
  public static final int resourceId27 = 2131232059;
  public static final int resourceId28 = 2131232304;
  public static final int resourceId29 = 2131232270;
  public static final int resourceId30 = 2131231163;
  public static final int resourceId31 = 2131232303;
  public static final int resourceId32 = 2131231456;
  public static final int resourceId33 = 2131232061;
  public static final int resourceId34 = 2131230797;
  public static final int resourceId35 = 2131232056;
  public static final int resourceId36 = 2131232228;
  public static final int resourceId37 = 2131231256;
  public static final int resourceId38 = 2131230787;
  public static final int resourceId39 = 2131230800;
  public static final int resourceId40 = 2131232062;

  /**
   * The 224 resourceIndexNNN fields hold values from 0 to 126 with many repeats, and 0 alone
   * occurs 24 times, so a value cannot identify the field it came from. The 126 here is the
   * largest value; read as an array position, it is the last valid index of resourceIdTable13, the
   * only array in this class with more than 30 entries.
   */
  public static final int resourceIndex001 = 126;
  public static final int resourceIndex002 = 0;
  public static final int resourceIndex003 = 3;
  public static final int resourceIndex004 = 7;
  public static final int resourceIndex005 = 0;
  public static final int resourceIndex006 = 1;
  public static final int resourceIndex007 = 13;
  public static final int resourceIndex008 = 5;
  public static final int resourceIndex009 = 17;
  public static final int resourceIndex010 = 19;
  public static final int resourceIndex011 = 20;
  /**
   * Each value from 116 to 126 occurs exactly once, in resourceIndex012, 173, 089, 139, 121, 185,
   * 219, 047, 097, 055 and 001 in that order of value. Apart from these and the 86 in
   * resourceIndex026, no field here exceeds 29.
   */
  public static final int resourceIndex012 = 116;
  public static final int resourceIndex013 = 7;
  public static final int resourceIndex014 = 5;
  public static final int resourceIndex015 = 10;
  public static final int resourceIndex016 = 11;
  public static final int resourceIndex017 = 20;
  public static final int resourceIndex018 = 7;
  public static final int resourceIndex019 = 6;
  public static final int resourceIndex020 = 5;
  public static final int resourceIndex021 = 1;
  public static final int resourceIndex022 = 13;
  public static final int resourceIndex023 = 7;
  public static final int resourceIndex024 = 25;
  public static final int resourceIndex025 = 5;
  public static final int resourceIndex026 = 86;
  public static final int resourceIndex027 = 2;
  public static final int resourceIndex028 = 21;
  public static final int resourceIndex029 = 0;
  public static final int resourceIndex030 = 3;
  public static final int resourceIndex031 = 16;
  public static final int resourceIndex032 = 10;
  public static final int resourceIndex033 = 2;
  public static final int resourceIndex034 = 20;
  public static final int resourceIndex035 = 0;
  public static final int resourceIndex036 = 1;
  public static final int resourceIndex037 = 0;
  public static final int resourceIndex038 = 4;
  public static final int resourceIndex039 = 2;
  public static final int resourceIndex040 = 10;
  public static final int resourceIndex041 = 4;
  public static final int resourceIndex042 = 11;
  public static final int resourceIndex043 = 6;
  public static final int resourceIndex044 = 18;
  public static final int resourceIndex045 = 6;
  public static final int resourceIndex046 = 22;
  public static final int resourceIndex047 = 123;
  public static final int resourceIndex048 = 4;
  public static final int resourceIndex049 = 0;
  public static final int resourceIndex050 = 8;
  public static final int resourceIndex051 = 14;
  public static final int resourceIndex052 = 12;
  public static final int resourceIndex053 = 22;
  public static final int resourceIndex054 = 19;
  public static final int resourceIndex055 = 125;
  public static final int resourceIndex056 = 7;
  public static final int resourceIndex057 = 1;
  public static final int resourceIndex058 = 8;
  public static final int resourceIndex059 = 15;
  public static final int resourceIndex060 = 13;
  public static final int resourceIndex061 = 7;
  public static final int resourceIndex062 = 11;
  public static final int resourceIndex063 = 6;
  public static final int resourceIndex064 = 0;
  public static final int resourceIndex065 = 12;
  public static final int resourceIndex066 = 0;
  public static final int resourceIndex067 = 5;
  public static final int resourceIndex068 = 3;
  public static final int resourceIndex069 = 10;
  public static final int resourceIndex070 = 2;
  public static final int resourceIndex071 = 9;
  public static final int resourceIndex072 = 0;
  public static final int resourceIndex073 = 15;
  public static final int resourceIndex074 = 1;
  public static final int resourceIndex075 = 26;
  public static final int resourceIndex076 = 2;
  public static final int resourceIndex077 = 20;
  public static final int resourceIndex078 = 0;
  public static final int resourceIndex079 = 5;
  public static final int resourceIndex080 = 0;
  public static final int resourceIndex081 = 1;
  public static final int resourceIndex082 = 8;
  public static final int resourceIndex083 = 2;
  public static final int resourceIndex084 = 12;
  public static final int resourceIndex085 = 5;
  public static final int resourceIndex086 = 15;
  public static final int resourceIndex087 = 8;
  /**
   * 29 is the highest value below 86 and occurs only here. As a position, it is the last valid
   * index of resourceIdTable31, whose length is 30, and one past the end of resourceIdTable01 and
   * resourceIdTable27, which have 29 entries each.
   */
  public static final int resourceIndex088 = 29;
  public static final int resourceIndex089 = 118;
  public static final int resourceIndex090 = 9;
  public static final int resourceIndex091 = 0;
  public static final int resourceIndex092 = 5;
  public static final int resourceIndex093 = 12;
  public static final int resourceIndex094 = 3;
  public static final int resourceIndex095 = 4;
  public static final int resourceIndex096 = 3;
  public static final int resourceIndex097 = 124;
  public static final int resourceIndex098 = 0;
  public static final int resourceIndex099 = 1;
  public static final int resourceIndex100 = 6;
  public static final int resourceIndex101 = 2;
  public static final int resourceIndex102 = 2;
  public static final int resourceIndex103 = 2;
  public static final int resourceIndex104 = 0;
  public static final int resourceIndex105 = 0;
  public static final int resourceIndex106 = 3;
  public static final int resourceIndex107 = 14;
  public static final int resourceIndex108 = 21;
  public static final int resourceIndex109 = 6;
  public static final int resourceIndex110 = 26;
  public static final int resourceIndex111 = 12;
  public static final int resourceIndex112 = 23;
  public static final int resourceIndex113 = 13;
  public static final int resourceIndex114 = 0;
  public static final int resourceIndex115 = 2;
  public static final int resourceIndex116 = 13;
  public static final int resourceIndex117 = 3;
  public static final int resourceIndex118 = 0;
  public static final int resourceIndex119 = 4;
  public static final int resourceIndex120 = 1;
  public static final int resourceIndex121 = 120;
  public static final int resourceIndex122 = 4;
  public static final int resourceIndex123 = 28;
  public static final int resourceIndex124 = 8;
  public static final int resourceIndex125 = 2;
  public static final int resourceIndex126 = 10;
  public static final int resourceIndex127 = 14;
  public static final int resourceIndex128 = 8;
  public static final int resourceIndex129 = 4;
  public static final int resourceIndex130 = 2;
  public static final int resourceIndex131 = 0;
  public static final int resourceIndex132 = 2;
  public static final int resourceIndex133 = 2;
  public static final int resourceIndex134 = 26;
  public static final int resourceIndex135 = 1;
  public static final int resourceIndex136 = 1;
  public static final int resourceIndex137 = 6;
  public static final int resourceIndex138 = 17;
  public static final int resourceIndex139 = 119;
  public static final int resourceIndex140 = 14;
  public static final int resourceIndex141 = 27;
  public static final int resourceIndex142 = 0;
  public static final int resourceIndex143 = 5;
  public static final int resourceIndex144 = 18;
  public static final int resourceIndex145 = 13;
  public static final int resourceIndex146 = 15;
  public static final int resourceIndex147 = 0;
  public static final int resourceIndex148 = 2;
  public static final int resourceIndex149 = 22;
  public static final int resourceIndex150 = 1;
  public static final int resourceIndex151 = 0;
  public static final int resourceIndex152 = 2;
  public static final int resourceIndex153 = 6;
  public static final int resourceIndex154 = 1;
  public static final int resourceIndex155 = 15;
  public static final int resourceIndex156 = 14;
  public static final int resourceIndex157 = 3;
  public static final int resourceIndex158 = 3;
  public static final int resourceIndex159 = 17;
  public static final int resourceIndex160 = 5;
  public static final int resourceIndex161 = 7;
  public static final int resourceIndex162 = 6;
  public static final int resourceIndex163 = 5;
  public static final int resourceIndex164 = 28;
  public static final int resourceIndex165 = 25;
  public static final int resourceIndex166 = 24;
  public static final int resourceIndex167 = 21;
  public static final int resourceIndex168 = 27;
  public static final int resourceIndex169 = 3;
  public static final int resourceIndex170 = 13;
  public static final int resourceIndex171 = 5;
  public static final int resourceIndex172 = 12;
  public static final int resourceIndex173 = 117;
  public static final int resourceIndex174 = 2;
  public static final int resourceIndex175 = 1;
  public static final int resourceIndex176 = 9;
  public static final int resourceIndex177 = 2;
  public static final int resourceIndex178 = 19;
  public static final int resourceIndex179 = 23;
  public static final int resourceIndex180 = 0;
  public static final int resourceIndex181 = 4;
  public static final int resourceIndex182 = 28;
  public static final int resourceIndex183 = 3;
  public static final int resourceIndex184 = 0;
  public static final int resourceIndex185 = 121;
  public static final int resourceIndex186 = 3;
  public static final int resourceIndex187 = 9;
  public static final int resourceIndex188 = 22;
  public static final int resourceIndex189 = 0;
  public static final int resourceIndex190 = 1;
  public static final int resourceIndex191 = 14;
  public static final int resourceIndex192 = 4;
  public static final int resourceIndex193 = 7;
  public static final int resourceIndex194 = 1;
  public static final int resourceIndex195 = 9;
  public static final int resourceIndex196 = 19;
  public static final int resourceIndex197 = 16;
  public static final int resourceIndex198 = 11;
  public static final int resourceIndex199 = 1;
  public static final int resourceIndex200 = 2;
  public static final int resourceIndex201 = 4;
  public static final int resourceIndex202 = 25;
  public static final int resourceIndex203 = 1;
  public static final int resourceIndex204 = 3;
  public static final int resourceIndex205 = 9;
  public static final int resourceIndex206 = 4;
  public static final int resourceIndex207 = 18;
  public static final int resourceIndex208 = 1;
  public static final int resourceIndex209 = 8;
  public static final int resourceIndex210 = 15;
  public static final int resourceIndex211 = 7;
  public static final int resourceIndex212 = 10;
  public static final int resourceIndex213 = 1;
  public static final int resourceIndex214 = 1;
  public static final int resourceIndex215 = 3;
  public static final int resourceIndex216 = 2;
  public static final int resourceIndex217 = 11;
  public static final int resourceIndex218 = 12;
  public static final int resourceIndex219 = 122;
  public static final int resourceIndex220 = 3;
  public static final int resourceIndex221 = 18;
  public static final int resourceIndex222 = 1;
  public static final int resourceIndex223 = 4;
  public static final int resourceIndex224 = 3;

  /**
   * Like every non-empty array in this class, its entries rise strictly with no repeats, and the
   * // NNN comments give each entry's index, so inserting an entry shifts every later index by
   * one. Five of these 29 values also appear in resourceIdTable05 and ten in resourceIdTable31;
   * for example, 2130903444 to 2130903449 sit at 003-008 here and at 005-010 there. Each copy is
   * its own literal, so editing one leaves the others as they were.
   */
  public static final int[] resourceIdTable01 = new int[] {
    2130903127, // 000
    2130903134, // 001
    2130903135, // 002
    2130903444, // 003
    2130903445, // 004
    2130903446, // 005
    2130903447, // 006
    2130903448, // 007
    2130903449, // 008
    2130903505, // 009
    2130903535, // 010
    2130903536, // 011
    2130903574, // 012
    2130903741, // 013
    2130903749, // 014
    2130903757, // 015
    2130903758, // 016
    2130903765, // 017
    2130903787, // 018
    2130903818, // 019
    2130903955, // 020
    2130904162, // 021
    2130904255, // 022
    2130904267, // 023
    2130904268, // 024
    2130904438, // 025
    2130904443, // 026
    2130904607, // 027
    2130904623, // 028
  };

  /**
   * Length 1, so only index 0 is valid; its value 16842931 is also resourceIdTable19[0].
   */
  public static final int[] resourceIdTable02 = new int[] {
    16842931, // 000
  };

  /**
   * Length 1; 16843071 occurs in no other array of this class.
   */
  public static final int[] resourceIdTable03 = new int[] {
    16843071, // 000
  };

  /**
   * Empty, as is resourceIdTable08: its length is 0, a loop over it runs no iterations, and
   * reading any index throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] resourceIdTable04 = new int[] {
  };

  /**
   * Six entries, all large values. Every one except 2130903316 at index 002 also appears in
   * resourceIdTable01, where 2130904623 is likewise the last entry.
   */
  public static final int[] resourceIdTable05 = new int[] {
    2130903127, // 000
    2130903134, // 001
    2130903316, // 002
    2130903741, // 003
    2130904443, // 004
    2130904623, // 005
  };

  /**
   * Two entries; neither 2130903606 nor 2130903795 occurs in any other array of this class.
   */
  public static final int[] resourceIdTable06 = new int[] {
    2130903606, // 000
    2130903795, // 001
  };

  /**
   * Eight entries: one small value, then seven large ones. Because the order is ascending, in
   * every mixed array the values below 17,000,000 come before all the larger ones. 16842994 here
   * is also resourceIdTable34[1].
   */
  public static final int[] resourceIdTable07 = new int[] {
    16842994, // 000
    2130903212, // 001
    2130903215, // 002
    2130903943, // 003
    2130903944, // 004
    2130904158, // 005
    2130904365, // 006
    2130904373, // 007
  };

  public static final int[] resourceIdTable08 = new int[] {
  };

  /**
   * Four entries; the consecutive values 2130904604 and 2130904605 sit at the consecutive indexes
   * 002 and 003.
   */
  public static final int[] resourceIdTable09 = new int[] {
    16843033, // 000
    2130904402, // 001
    2130904604, // 002
    2130904605, // 003
  };

  /**
   * Four entries; 16843074 is also resourceIdTable29[2], and 2130904594 to 2130904596 fill indexes
   * 001 to 003.
   */
  public static final int[] resourceIdTable10 = new int[] {
    16843074, // 000
    2130904594, // 001
    2130904595, // 002
    2130904596, // 003
  };

  /**
   * Seven entries, all below 17,000,000. Arrays 02, 03, 11, 19, 20, 21 and 34 hold only such
   * values, arrays 01, 05, 06, 14, 17, 25 and 26 hold only values above 2,130,000,000, and the
   * other 18 non-empty arrays mix both. Its first value, 16842804, also opens resourceIdTable12
   * and resourceIdTable27.
   */
  public static final int[] resourceIdTable11 = new int[] {
    16842804, // 000
    16843117, // 001
    16843118, // 002
    16843119, // 003
    16843120, // 004
    16843666, // 005
    16843667, // 006
  };

  /**
   * 22 entries. Its last four values, 2130903703, 2130903713, 2130904488 and 2130904562, are also
   * the last four of resourceIdTable30, at 018-021 here and 012-015 there. The run 2130903552 to
   * 2130903560 at 006-013 skips 2130903556, which appears at resourceIdTable17[4].
   */
  public static final int[] resourceIdTable12 = new int[] {
    16842804, // 000
    2130903116, // 001
    2130903117, // 002
    2130903118, // 003
    2130903119, // 004
    2130903120, // 005
    2130903552, // 006
    2130903553, // 007
    2130903554, // 008
    2130903555, // 009
    2130903557, // 010
    2130903558, // 011
    2130903559, // 012
    2130903560, // 013
    2130903581, // 014
    2130903664, // 015
    2130903703, // 016
    2130903713, // 017
    2130903853, // 018
    2130903935, // 019
    2130904488, // 020
    2130904562, // 021
  };

  /**
   * 127 entries at indexes 000 to 126, the longest array here. Runs of consecutive values make the
   * index easy to derive: 2130903042 to 2130903054 sit at 002-014 (value minus 2130903040). Since
   * 2130903055 is absent here, 2130903056 to 2130903074 sit at 015-033 (value minus 2130903041).
   * Forty-four UnseenWhatsNewPostsUseCase constants equal entries of this array; for example, its
   * DateFormatUtils 2130903045 is at 005.
   */
  public static final int[] resourceIdTable13 = new int[] {
    16842839, // 000
    16842926, // 001
    2130903042, // 002
    2130903043, // 003
    2130903044, // 004
    2130903045, // 005
    2130903046, // 006
    2130903047, // 007
    2130903048, // 008
    2130903049, // 009
    2130903050, // 010
    2130903051, // 011
    2130903052, // 012
    2130903053, // 013
    2130903054, // 014
    2130903056, // 015
    2130903057, // 016
    2130903058, // 017
    2130903059, // 018
    2130903060, // 019
    2130903061, // 020
    2130903062, // 021
    2130903063, // 022
    2130903064, // 023
    2130903065, // 024
    2130903066, // 025
    2130903067, // 026
    2130903068, // 027
    2130903069, // 028
    2130903070, // 029
    2130903071, // 030
    2130903072, // 031
    2130903073, // 032
    2130903074, // 033
    2130903080, // 034
    2130903086, // 035
    2130903087, // 036
    2130903088, // 037
    2130903089, // 038
    2130903114, // 039
    2130903182, // 040
    2130903204, // 041
    2130903205, // 042
    2130903206, // 043
    2130903207, // 044
    2130903208, // 045
    2130903219, // 046
    2130903220, // 047
    2130903253, // 048
    2130903264, // 049
    2130903333, // 050
    2130903334, // 051
    2130903335, // 052
    2130903339, // 053
    2130903340, // 054
    2130903341, // 055
    2130903342, // 056
    2130903368, // 057
    2130903370, // 058
    2130903392, // 059
    2130903460, // 060
    2130903531, // 061
    2130903532, // 062
    2130903533, // 063
    2130903538, // 064
    2130903543, // 065
    2130903565, // 066
    2130903566, // 067
    2130903569, // 068
    2130903570, // 069
    2130903573, // 070
    2130903757, // 071
    2130903779, // 072
    2130903939, // 073
    2130903940, // 074
    2130903941, // 075
    2130903942, // 076
    2130903945, // 077
    2130903946, // 078
    2130903947, // 079
    2130903948, // 080
    2130903949, // 081
    2130903950, // 082
    2130903951, // 083
    2130903952, // 084
    2130903953, // 085
    2130904230, // 086
    2130904231, // 087
    2130904232, // 088
    2130904254, // 089
    2130904256, // 090
    2130904282, // 091
    2130904284, // 092
    2130904285, // 093
    2130904286, // 094
    2130904321, // 095
    2130904325, // 096
    2130904326, // 097
    2130904327, // 098
    2130904384, // 099
    2130904385, // 100
    2130904451, // 101
    2130904526, // 102
    2130904528, // 103
    2130904529, // 104
    2130904530, // 105
    2130904532, // 106
    2130904533, // 107
    2130904534, // 108
    2130904535, // 109
    2130904550, // 110
    2130904551, // 111
    2130904626, // 112
    2130904627, // 113
    2130904629, // 114
    2130904630, // 115
    2130904684, // 116
    2130904704, // 117
    2130904705, // 118
    2130904706, // 119
    2130904707, // 120
    2130904708, // 121
    2130904709, // 122
    2130904710, // 123
    2130904711, // 124
    2130904712, // 125
    2130904713, // 126
  };

  /**
   * Length 1; 2130903093 occurs in no other array of this class.
   */
  public static final int[] resourceIdTable14 = new int[] {
    2130903093, // 000
  };

  /**
   * Four entries. Its first value, 16843016, is one above resourceIdTable16's first value,
   * 16843015, and 2130903250 to 2130903252 fill indexes 001-003.
   */
  public static final int[] resourceIdTable15 = new int[] {
    16843016, // 000
    2130903250, // 001
    2130903251, // 002
    2130903252, // 003
  };

  public static final int[] resourceIdTable16 = new int[] {
    16843015, // 000
    2130903209, // 001
    2130903222, // 002
    2130903223, // 003
  };

  /**
   * Eight entries, all above 2,130,000,000; 2130903556 at 004 is the value missing from
   * resourceIdTable12's run 2130903552-2130903560.
   */
  public static final int[] resourceIdTable17 = new int[] {
    2130903107, // 000
    2130903108, // 001
    2130903161, // 002
    2130903332, // 003
    2130903556, // 004
    2130903720, // 005
    2130904383, // 006
    2130904575, // 007
  };

  /**
   * Nine entries, five small then four large; 16842927 also opens resourceIdTable31, and
   * 2130903536 equals resourceIdTable01[11].
   */
  public static final int[] resourceIdTable18 = new int[] {
    16842927, // 000
    16842948, // 001
    16843046, // 002
    16843047, // 003
    16843048, // 004
    2130903536, // 005
    2130903541, // 006
    2130904064, // 007
    2130904360, // 008
  };

  /**
   * Four small entries; 16842931 at 000 is also the only entry of resourceIdTable02, and 16842996
   * and 16842997 are consecutive at 001-002.
   */
  public static final int[] resourceIdTable19 = new int[] {
    16842931, // 000
    16842996, // 001
    16842997, // 002
    16843137, // 003
  };

  public static final int[] resourceIdTable20 = new int[] {
    16843436, // 000
    16843437, // 001
  };

  /**
   * Six entries. All but 16843232 also appear in resourceIdTable22, but at different indexes; for
   * example, 16843156 is at 002 here and at 004 there.
   */
  public static final int[] resourceIdTable21 = new int[] {
    16842766, // 000
    16842960, // 001
    16843156, // 002
    16843230, // 003
    16843231, // 004
    16843232, // 005
  };

  /**
   * 23 entries: thirteen values below 17,000,000 at 000-012 and ten large ones at 013-022.
   * 16843233 to 16843237 at 007-011 continue just past resourceIdTable21's 16843232.
   */
  public static final int[] resourceIdTable22 = new int[] {
    16842754, // 000
    16842766, // 001
    16842960, // 002
    16843014, // 003
    16843156, // 004
    16843230, // 005
    16843231, // 006
    16843233, // 007
    16843234, // 008
    16843235, // 009
    16843236, // 010
    16843237, // 011
    16843375, // 012
    2130903055, // 013
    2130903075, // 014
    2130903077, // 015
    2130903095, // 016
    2130903443, // 017
    2130903772, // 018
    2130903773, // 019
    2130904207, // 020
    2130904358, // 021
    2130904632, // 022
  };

  /**
   * Nine entries; 16843052 to 16843057 occupy 001-006, and 16842926 also sits at
   * resourceIdTable13[1].
   */
  public static final int[] resourceIdTable23 = new int[] {
    16842926, // 000
    16843052, // 001
    16843053, // 002
    16843054, // 003
    16843055, // 004
    16843056, // 005
    16843057, // 006
    2130904262, // 007
    2130904431, // 008
  };

  /**
   * Three entries; 16843126 is also resourceIdTable28[1].
   */
  public static final int[] resourceIdTable24 = new int[] {
    16843126, // 000
    16843465, // 001
    2130904219, // 002
  };

  public static final int[] resourceIdTable25 = new int[] {
    2130904415, // 000
  };

  public static final int[] resourceIdTable26 = new int[] {
    2130904221, // 000
    2130904228, // 001
  };

  /**
   * 29 entries, seven small then 22 large; 16842970 also appears at resourceIdTable32[1], and
   * 2130903136 at resourceIdTable33[1].
   */
  public static final int[] resourceIdTable27 = new int[] {
    16842804, // 000
    16842970, // 001
    16843039, // 002
    16843087, // 003
    16843088, // 004
    16843296, // 005
    16843364, // 006
    2130903099, // 007
    2130903100, // 008
    2130903115, // 009
    2130903126, // 010
    2130903136, // 011
    2130903309, // 012
    2130903413, // 013
    2130903522, // 014
    2130903722, // 015
    2130903737, // 016
    2130903748, // 017
    2130903774, // 018
    2130903855, // 019
    2130904273, // 020
    2130904274, // 021
    2130904318, // 022
    2130904319, // 023
    2130904320, // 024
    2130904437, // 025
    2130904447, // 026
    2130904679, // 027
    2130904690, // 028
  };

  /**
   * Five entries; 2130904255 at 004 also appears in resourceIdTable01 at 022 and in
   * resourceIdTable31 at 017.
   */
  public static final int[] resourceIdTable28 = new int[] {
    16842930, // 000
    16843126, // 001
    16843131, // 002
    16843362, // 003
    2130904255, // 004
  };

  /**
   * 14 entries, three small and eleven large; 16843074 at 002 also appears at
   * resourceIdTable10[0].
   */
  public static final int[] resourceIdTable29 = new int[] {
    16843044, // 000
    16843045, // 001
    16843074, // 002
    2130904364, // 003
    2130904396, // 004
    2130904449, // 005
    2130904450, // 006
    2130904452, // 007
    2130904586, // 008
    2130904587, // 009
    2130904588, // 010
    2130904637, // 011
    2130904659, // 012
    2130904660, // 013
  };

  /**
   * 16 entries. The twelve small values come first at 000-011, so the four large values shared
   * with resourceIdTable12 land at 012-015.
   */
  public static final int[] resourceIdTable30 = new int[] {
    16842901, // 000
    16842902, // 001
    16842903, // 002
    16842904, // 003
    16842906, // 004
    16842907, // 005
    16843105, // 006
    16843106, // 007
    16843107, // 008
    16843108, // 009
    16843692, // 010
    16844165, // 011
    2130903703, // 012
    2130903713, // 013
    2130904488, // 014
    2130904562, // 015
  };

  /**
   * 30 entries at 000-029, the second longest array; 2130904611 to 2130904616 fill 022-027.
   */
  public static final int[] resourceIdTable31 = new int[] {
    16842927, // 000
    16843072, // 001
    2130903210, // 002
    2130903317, // 003
    2130903318, // 004
    2130903444, // 005
    2130903445, // 006
    2130903446, // 007
    2130903447, // 008
    2130903448, // 009
    2130903449, // 010
    2130903955, // 011
    2130903957, // 012
    2130904054, // 013
    2130904065, // 014
    2130904159, // 015
    2130904160, // 016
    2130904255, // 017
    2130904438, // 018
    2130904441, // 019
    2130904442, // 020
    2130904607, // 021
    2130904611, // 022
    2130904612, // 023
    2130904613, // 024
    2130904614, // 025
    2130904615, // 026
    2130904616, // 027
    2130904619, // 028
    2130904620, // 029
  };

  /**
   * Five entries; 2130904574 at 004 equals UnseenWhatsNewPostsUseCase.resourceId14, the one value
   * of that class not found in resourceIdTable13.
   */
  public static final int[] resourceIdTable32 = new int[] {
    16842752, // 000
    16842970, // 001
    2130904223, // 002
    2130904226, // 003
    2130904574, // 004
  };

  /**
   * Three entries; its first value, 2130903136, is also resourceIdTable27[11], and it is followed
   * by the consecutive value 2130903137.
   */
  public static final int[] resourceIdTable33 = new int[] {
    16842964, // 000
    2130903136, // 001
    2130903137, // 002
  };

  /**
   * Three small entries; 16842960 also appears in resourceIdTable21 and resourceIdTable22, and
   * 16842994 appears in resourceIdTable07.
   */
  public static final int[] resourceIdTable34 = new int[] {
    16842960, // 000
    16842994, // 001
    16842995, // 002
  };

}
