/*
 * Holds fixed tables of integer attribute ids in public static arrays; some arrays come with int
 * fields that name positions inside them. A value is read by indexing an array with one of its own
 * position fields, so STYLEABLE_11[STYLEABLE_11_ATTR_4] yields 2130969074. No logic runs here:
 * field initializers set every value when the class is loaded. The same id often sits in several
 * arrays at different positions, so a position field is only valid against the array whose number
 * it carries. Each array is one shared object, so its order must stay as written for the position
 * fields to keep pointing at the right ids.
 */
package app.res;

/**
 * Styleable attribute tables. Each {@code STYLEABLE_n} array lists attribute resource ids;
 * each {@code STYLEABLE_n_ATTR_i} field holds the position {@code i} of an attribute in that array.
 */
public abstract class ResourceIds {

    /**
     * Twenty-nine entries and no position fields, so a reader must supply its own index from 0 to
     * 28. The ids 2130968675, 2130968684, 2130969173, 2130969813 and 2130969957 also appear in
     * STYLEABLE_5, but at different positions; 2130969173 is at position 13 here and position 3
     * there.
     */
    public static int[] STYLEABLE_1 = {2130968675, 2130968684, 2130968685, 2130968926, 2130968927, 2130968928,
            2130968929, 2130968930, 2130968931, 2130968972, 2130968997, 2130968998, 2130969042, 2130969173, 2130969182,
            2130969188, 2130969189, 2130969193, 2130969207, 2130969236, 2130969374, 2130969572, 2130969649, 2130969657,
            2130969658, 2130969809, 2130969813, 2130969943, 2130969957};

    /**
     * A single entry, so index 0 is the only valid position. The same id also opens STYLEABLE_44,
     * STYLEABLE_69 and STYLEABLE_102 at position 0.
     */
    public static int[] STYLEABLE_2 = {16842931};

    /**
     * A single entry; the same id is also position 0 of STYLEABLE_27 and position 11 of
     * STYLEABLE_39.
     */
    public static int[] STYLEABLE_3 = {16843071};

    /**
     * Length zero: any index, including 0, throws ArrayIndexOutOfBoundsException, and a loop over
     * it runs no times. Each new int[0] is a separate object, so this array and STYLEABLE_14 are
     * not the same instance.
     */
    public static int[] STYLEABLE_4 = new int[0];

    /**
     * Six entries that mostly also occur in STYLEABLE_1; only 2130968843 at position 2 is not in
     * that array.
     */
    public static int[] STYLEABLE_5 = {2130968675, 2130968684, 2130968843, 2130969173, 2130969813, 2130969957};

    public static int[] STYLEABLE_6 = {2130969073, 2130969219};

    /**
     * Eight entries, one from the lower range of ids followed by seven from the higher range, with
     * no position fields.
     */
    public static int[] STYLEABLE_7 = {16842994, 2130968756, 2130968759, 2130969362, 2130969363, 2130969567, 2130969740,
            2130969761};

    /**
     * Holds the same six ids in the same order as STYLEABLE_124, but as a separate array, so
     * writing into one leaves the other unchanged.
     */
    public static int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Its second id, 16843161, is also position 0 of STYLEABLE_10 and the only entry of
     * STYLEABLE_125.
     */
    public static int[] STYLEABLE_9 = {16842960, 16843161};

    public static int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};

    /**
     * Nine entries, each covered by one of the position fields below, 0 through 8.
     */
    public static int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130969042, 2130969074, 2130969350, 2130969351,
            2130969352, 2130969797};
    /**
     * Every position field in this class holds the number in its own name. Because these fields
     * are not final, Java does not treat them as constant expressions: they cannot serve as switch
     * case labels, and each use reads the field at run time. STYLEABLE_11_ATTR_3 selects
     * 2130969042, the same id found at position 6 of STYLEABLE_121 and position 9 of STYLEABLE_75.
     */
    public static int STYLEABLE_11_ATTR_0 = 0;
    public static int STYLEABLE_11_ATTR_1 = 1;
    public static int STYLEABLE_11_ATTR_2 = 2;
    public static int STYLEABLE_11_ATTR_3 = 3;
    public static int STYLEABLE_11_ATTR_4 = 4;
    public static int STYLEABLE_11_ATTR_5 = 5;
    public static int STYLEABLE_11_ATTR_6 = 6;
    public static int STYLEABLE_11_ATTR_7 = 7;
    public static int STYLEABLE_11_ATTR_8 = 8;

    /**
     * Four entries with no position fields.
     */
    public static int[] STYLEABLE_12 = {2130969788, 2130969789, 2130969793, 2130969794};

    /**
     * Three consecutive ids, each with a position field below.
     */
    public static int[] STYLEABLE_13 = {2130969346, 2130969347, 2130969348};
    /**
     * Value 0 selects 2130969346; the fields for 1 and 2 select 2130969347 and 2130969348.
     */
    public static int STYLEABLE_13_ATTR_0 = 0;
    public static int STYLEABLE_13_ATTR_1 = 1;
    public static int STYLEABLE_13_ATTR_2 = 2;

    /**
     * Another empty array; reading any index throws, as with STYLEABLE_4.
     */
    public static int[] STYLEABLE_14 = new int[0];

    /**
     * Four entries; the last three have no counterpart elsewhere in this class's position fields.
     */
    public static int[] STYLEABLE_15 = {16843033, 2130969776, 2130969940, 2130969941};

    public static int[] STYLEABLE_16 = {16843074, 2130969933, 2130969934, 2130969935};

    /**
     * Seven entries beginning with 16842804, the id that also opens STYLEABLE_18, STYLEABLE_30,
     * STYLEABLE_87, STYLEABLE_114, STYLEABLE_115, STYLEABLE_134 and STYLEABLE_136.
     */
    public static int[] STYLEABLE_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Twenty-two entries with no position fields. It contains 2130969145, 2130969155, 2130969858
     * and 2130969908, which are also positions 12 to 15 of STYLEABLE_131, although not next to
     * each other here.
     */
    public static int[] STYLEABLE_18 = {16842804, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672,
            2130969017, 2130969018, 2130969021, 2130969023, 2130969025, 2130969026, 2130969027, 2130969028, 2130969046,
            2130969107, 2130969145, 2130969155, 2130969267, 2130969354, 2130969858, 2130969908};

    /**
     * One of the largest tables, with no position fields, so every lookup needs an index computed
     * or written elsewhere. It begins with two lower-range ids, and the remaining ids follow in
     * rising numeric order.
     */
    public static int[] STYLEABLE_19 = {16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612,
            2130968617, 2130968619, 2130968620, 2130968621, 2130968622, 2130968666, 2130968727, 2130968748, 2130968749,
            2130968750, 2130968751, 2130968752, 2130968761, 2130968762, 2130968792, 2130968803, 2130968856, 2130968857,
            2130968858, 2130968860, 2130968861, 2130968862, 2130968863, 2130968888, 2130968890, 2130968912, 2130968941,
            2130968992, 2130968993, 2130968994, 2130969003, 2130969009, 2130969035, 2130969036, 2130969039, 2130969040,
            2130969041, 2130969188, 2130969204, 2130969358, 2130969359, 2130969360, 2130969361, 2130969364, 2130969365,
            2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969600, 2130969601,
            2130969602, 2130969647, 2130969650, 2130969662, 2130969665, 2130969666, 2130969667, 2130969697, 2130969698,
            2130969699, 2130969700, 2130969772, 2130969773, 2130969820, 2130969881, 2130969883, 2130969884, 2130969885,
            2130969887, 2130969888, 2130969889, 2130969890, 2130969897, 2130969898, 2130969960, 2130969961, 2130969964,
            2130969965, 2130970027, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040, 2130970041, 2130970042,
            2130970043, 2130970044, 2130970045};

    /**
     * Twenty-seven entries; the fields below name all of them, from 0 to 26.
     */
    public static int[] STYLEABLE_20 = {2130968665, 2130968676, 2130968688, 2130968689, 2130968690, 2130968691,
            2130968692, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701,
            2130968702, 2130968703, 2130968704, 2130969190, 2130969191, 2130969264, 2130969443, 2130969448, 2130969579,
            2130969581, 2130970025, 2130970026};
    /**
     * STYLEABLE_20_ATTR_18 has value 18 and selects 2130969190, the first entry on the array's
     * fourth row; the last field, value 26, selects 2130970026.
     */
    public static int STYLEABLE_20_ATTR_0 = 0;
    public static int STYLEABLE_20_ATTR_1 = 1;
    public static int STYLEABLE_20_ATTR_2 = 2;
    public static int STYLEABLE_20_ATTR_3 = 3;
    public static int STYLEABLE_20_ATTR_4 = 4;
    public static int STYLEABLE_20_ATTR_5 = 5;
    public static int STYLEABLE_20_ATTR_6 = 6;
    public static int STYLEABLE_20_ATTR_7 = 7;
    public static int STYLEABLE_20_ATTR_8 = 8;
    public static int STYLEABLE_20_ATTR_9 = 9;
    public static int STYLEABLE_20_ATTR_10 = 10;
    public static int STYLEABLE_20_ATTR_11 = 11;
    public static int STYLEABLE_20_ATTR_12 = 12;
    public static int STYLEABLE_20_ATTR_13 = 13;
    public static int STYLEABLE_20_ATTR_14 = 14;
    public static int STYLEABLE_20_ATTR_15 = 15;
    public static int STYLEABLE_20_ATTR_16 = 16;
    public static int STYLEABLE_20_ATTR_17 = 17;
    public static int STYLEABLE_20_ATTR_18 = 18;
    public static int STYLEABLE_20_ATTR_19 = 19;
    public static int STYLEABLE_20_ATTR_20 = 20;
    public static int STYLEABLE_20_ATTR_21 = 21;
    public static int STYLEABLE_20_ATTR_22 = 22;
    public static int STYLEABLE_20_ATTR_23 = 23;
    public static int STYLEABLE_20_ATTR_24 = 24;
    public static int STYLEABLE_20_ATTR_25 = 25;
    public static int STYLEABLE_20_ATTR_26 = 26;

    /**
     * Ten entries with no position fields.
     */
    public static int[] STYLEABLE_21 = {16843065, 2130969178, 2130969209, 2130969218, 2130969506, 2130969729,
            2130969731, 2130969973, 2130969976, 2130969983};

    /**
     * Seventeen entries; 2130969042 sits at position 2 here.
     */
    public static int[] STYLEABLE_22 = {2130968618, 2130968686, 2130969042, 2130969092, 2130969093, 2130969094,
            2130969095, 2130969096, 2130969097, 2130969098, 2130969183, 2130969500, 2130969571, 2130969592, 2130969594,
            2130969595, 2130969676};

    /**
     * Five entries, but position fields exist only for 0, 1 and 2. Positions 3 and 4 hold
     * 2130969714 and 2130969722 and must be read by literal index.
     */
    public static int[] STYLEABLE_23 = {16843072, 2130968918, 2130969230, 2130969714, 2130969722};
    /**
     * Value 0 selects 16843072, which is also position 1 of STYLEABLE_27.
     */
    public static int STYLEABLE_23_ATTR_0 = 0;
    public static int STYLEABLE_23_ATTR_1 = 1;
    public static int STYLEABLE_23_ATTR_2 = 2;

    /**
     * Twenty-four entries, indices 0 to 23.
     */
    public static int[] STYLEABLE_24 = {16843039, 16843040, 16843840, 2130968686, 2130968711, 2130968712, 2130968713,
            2130968714, 2130968715, 2130968717, 2130968718, 2130968719, 2130968720, 2130969167, 2130969382, 2130969383,
            2130969384, 2130969592, 2130969594, 2130969595, 2130969599, 2130969714, 2130969722, 2130969727};
    /**
     * Positions 0 to 2 are the three lower-range ids; STYLEABLE_24_ATTR_3 is the first to reach
     * the higher range, at 2130968686.
     */
    public static int STYLEABLE_24_ATTR_0 = 0;
    public static int STYLEABLE_24_ATTR_1 = 1;
    public static int STYLEABLE_24_ATTR_2 = 2;
    public static int STYLEABLE_24_ATTR_3 = 3;
    public static int STYLEABLE_24_ATTR_4 = 4;
    public static int STYLEABLE_24_ATTR_5 = 5;
    public static int STYLEABLE_24_ATTR_6 = 6;
    public static int STYLEABLE_24_ATTR_7 = 7;
    public static int STYLEABLE_24_ATTR_8 = 8;
    public static int STYLEABLE_24_ATTR_9 = 9;
    public static int STYLEABLE_24_ATTR_10 = 10;
    public static int STYLEABLE_24_ATTR_11 = 11;
    public static int STYLEABLE_24_ATTR_12 = 12;
    public static int STYLEABLE_24_ATTR_13 = 13;
    public static int STYLEABLE_24_ATTR_14 = 14;
    public static int STYLEABLE_24_ATTR_15 = 15;
    public static int STYLEABLE_24_ATTR_16 = 16;
    public static int STYLEABLE_24_ATTR_17 = 17;
    public static int STYLEABLE_24_ATTR_18 = 18;
    public static int STYLEABLE_24_ATTR_19 = 19;
    public static int STYLEABLE_24_ATTR_20 = 20;
    public static int STYLEABLE_24_ATTR_21 = 21;
    /**
     * Fields cover 0 to 21 and 23. Position 22, which holds 2130969722, has no field, so
     * STYLEABLE_24_ATTR_23 selects the final entry, 2130969727.
     */
    public static int STYLEABLE_24_ATTR_23 = 23;

    /**
     * A single id with no position field.
     */
    public static int[] STYLEABLE_25 = {2130968625};

    public static int[] STYLEABLE_26 = {2130969661, 2130969726};

    /**
     * Thirteen entries. The ids 2130968932, 2130968933, 2130968935, 2130968936 and 2130968938 also
     * open STYLEABLE_117, which additionally includes 2130968934 and 2130968937 between them.
     */
    public static int[] STYLEABLE_27 = {16843071, 16843072, 2130968778, 2130968779, 2130968780, 2130968782, 2130968783,
            2130968784, 2130968932, 2130968933, 2130968935, 2130968936, 2130968938};

    /**
     * A single id whose only valid position is given by the field below.
     */
    public static int[] STYLEABLE_28 = {2130968786};
    public static int STYLEABLE_28_ATTR_0 = 0;

    /**
     * Four entries with no position fields.
     */
    public static int[] STYLEABLE_29 = {16843016, 2130968789, 2130968790, 2130968791};

    /**
     * Forty-two entries, indices 0 to 41. Fields cover every position except 2, which holds
     * 16842904, and 38, which holds 2130969722.
     */
    public static int[] STYLEABLE_30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968795, 2130968796, 2130968800, 2130968801, 2130968804, 2130968805, 2130968806, 2130968808, 2130968809,
            2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968819, 2130968820, 2130968821, 2130968823,
            2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130969058, 2130969180,
            2130969194, 2130969198, 2130969679, 2130969714, 2130969722, 2130969737, 2130969899, 2130969910};
    public static int STYLEABLE_30_ATTR_0 = 0;
    public static int STYLEABLE_30_ATTR_1 = 1;
    /**
     * The fields jump from 1 to 3 because position 2 has no field.
     */
    public static int STYLEABLE_30_ATTR_3 = 3;
    public static int STYLEABLE_30_ATTR_4 = 4;
    public static int STYLEABLE_30_ATTR_5 = 5;
    public static int STYLEABLE_30_ATTR_6 = 6;
    public static int STYLEABLE_30_ATTR_7 = 7;
    public static int STYLEABLE_30_ATTR_8 = 8;
    public static int STYLEABLE_30_ATTR_9 = 9;
    public static int STYLEABLE_30_ATTR_10 = 10;
    public static int STYLEABLE_30_ATTR_11 = 11;
    public static int STYLEABLE_30_ATTR_12 = 12;
    public static int STYLEABLE_30_ATTR_13 = 13;
    public static int STYLEABLE_30_ATTR_14 = 14;
    public static int STYLEABLE_30_ATTR_15 = 15;
    public static int STYLEABLE_30_ATTR_16 = 16;
    public static int STYLEABLE_30_ATTR_17 = 17;
    public static int STYLEABLE_30_ATTR_18 = 18;
    public static int STYLEABLE_30_ATTR_19 = 19;
    public static int STYLEABLE_30_ATTR_20 = 20;
    public static int STYLEABLE_30_ATTR_21 = 21;
    public static int STYLEABLE_30_ATTR_22 = 22;
    public static int STYLEABLE_30_ATTR_23 = 23;
    public static int STYLEABLE_30_ATTR_24 = 24;
    public static int STYLEABLE_30_ATTR_25 = 25;
    public static int STYLEABLE_30_ATTR_26 = 26;
    public static int STYLEABLE_30_ATTR_27 = 27;
    public static int STYLEABLE_30_ATTR_28 = 28;
    public static int STYLEABLE_30_ATTR_29 = 29;
    public static int STYLEABLE_30_ATTR_30 = 30;
    public static int STYLEABLE_30_ATTR_31 = 31;
    public static int STYLEABLE_30_ATTR_32 = 32;
    public static int STYLEABLE_30_ATTR_33 = 33;
    public static int STYLEABLE_30_ATTR_34 = 34;
    public static int STYLEABLE_30_ATTR_35 = 35;
    public static int STYLEABLE_30_ATTR_36 = 36;
    public static int STYLEABLE_30_ATTR_37 = 37;
    /**
     * The fields jump from 37 to 39; position 38 holds 2130969722 and has no field, and
     * STYLEABLE_30_ATTR_41 selects the final entry, 2130969910.
     */
    public static int STYLEABLE_30_ATTR_39 = 39;
    public static int STYLEABLE_30_ATTR_40 = 40;
    public static int STYLEABLE_30_ATTR_41 = 41;

    /**
     * Seven entries; 2130969712 and 2130969763 also appear at positions 2 and 3 of STYLEABLE_76.
     */
    public static int[] STYLEABLE_31 = {2130968794, 2130968815, 2130968816, 2130968817, 2130969712, 2130969762,
            2130969763};

    public static int[] STYLEABLE_32 = {2130969210, 2130969212, 2130969217};

    /**
     * Two entries, both named below.
     */
    public static int[] STYLEABLE_33 = {2130968832, 2130968835};
    public static int STYLEABLE_33_ATTR_0 = 0;
    public static int STYLEABLE_33_ATTR_1 = 1;

    /**
     * Three entries; 2130969421 at position 1 is also the only entry of STYLEABLE_108, where its
     * position is 0.
     */
    public static int[] STYLEABLE_34 = {2130968833, 2130969421, 2130969713};
    public static int STYLEABLE_34_ATTR_0 = 0;
    public static int STYLEABLE_34_ATTR_1 = 1;
    public static int STYLEABLE_34_ATTR_2 = 2;

    /**
     * Twenty-four entries, fully covered by fields 0 to 23.
     */
    public static int[] STYLEABLE_35 = {2130968847, 2130968848, 2130968849, 2130968939, 2130969076, 2130969077,
            2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969091, 2130969157, 2130969447,
            2130969691, 2130969693, 2130969798, 2130969943, 2130969945, 2130969946, 2130969953, 2130969956, 2130969959};
    /**
     * STYLEABLE_35_ATTR_18 selects 2130969943, the same id found at position 27 of STYLEABLE_1.
     */
    public static int STYLEABLE_35_ATTR_0 = 0;
    public static int STYLEABLE_35_ATTR_1 = 1;
    public static int STYLEABLE_35_ATTR_2 = 2;
    public static int STYLEABLE_35_ATTR_3 = 3;
    public static int STYLEABLE_35_ATTR_4 = 4;
    public static int STYLEABLE_35_ATTR_5 = 5;
    public static int STYLEABLE_35_ATTR_6 = 6;
    public static int STYLEABLE_35_ATTR_7 = 7;
    public static int STYLEABLE_35_ATTR_8 = 8;
    public static int STYLEABLE_35_ATTR_9 = 9;
    public static int STYLEABLE_35_ATTR_10 = 10;
    public static int STYLEABLE_35_ATTR_11 = 11;
    public static int STYLEABLE_35_ATTR_12 = 12;
    public static int STYLEABLE_35_ATTR_13 = 13;
    public static int STYLEABLE_35_ATTR_14 = 14;
    public static int STYLEABLE_35_ATTR_15 = 15;
    public static int STYLEABLE_35_ATTR_16 = 16;
    public static int STYLEABLE_35_ATTR_17 = 17;
    public static int STYLEABLE_35_ATTR_18 = 18;
    public static int STYLEABLE_35_ATTR_19 = 19;
    public static int STYLEABLE_35_ATTR_20 = 20;
    public static int STYLEABLE_35_ATTR_21 = 21;
    public static int STYLEABLE_35_ATTR_22 = 22;
    public static int STYLEABLE_35_ATTR_23 = 23;

    /**
     * Two entries, both named below.
     */
    public static int[] STYLEABLE_36 = {2130969282, 2130969283};
    public static int STYLEABLE_36_ATTR_0 = 0;
    public static int STYLEABLE_36_ATTR_1 = 1;

    /**
     * Five entries; 16843173 at position 0 is also position 2 of STYLEABLE_99 and position 0 of
     * STYLEABLE_59.
     */
    public static int[] STYLEABLE_37 = {16843173, 16843551, 16844359, 2130968627, 2130969260};

    /**
     * Starts with the same two ids as STYLEABLE_80, and its last-but-one id, 2130968764, is
     * position 5 there.
     */
    public static int[] STYLEABLE_38 = {16843015, 2130968753, 2130968764, 2130968765};

    /**
     * A large table with no position fields. STYLEABLE_42 repeats most of these ids but inserts
     * extra ones, which shifts later positions: 16843551 is position 13 here but position 15
     * there. Indexes taken from one array must not be used on the other.
     */
    public static int[] STYLEABLE_39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968633, 2130968706, 2130968707, 2130968708, 2130968788, 2130968922, 2130969015, 2130969125, 2130969126,
            2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969137, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969324, 2130969325, 2130969327, 2130969328, 2130969332, 2130969333, 2130969334,
            2130969335, 2130969336, 2130969337, 2130969548, 2130969549, 2130969608, 2130969637, 2130969987, 2130969989,
            2130970028};

    /**
     * Another large table sharing a long run of ids with STYLEABLE_39 and STYLEABLE_42, yet with
     * its own extra ids near the start, so its positions match neither.
     */
    public static int[] STYLEABLE_40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968706, 2130968707, 2130968708,
            2130968788, 2130968919, 2130968922, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
            2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140,
            2130969141, 2130969142, 2130969143, 2130969275, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
            2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969327, 2130969328, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
            2130969344};

    public static int[] STYLEABLE_41 = {2130968924, 2130969641};

    /**
     * Compared with STYLEABLE_39 it adds 16843189 and 16843190 after position 12, adds 2130968990
     * after 2130968922, and ends at 2130969989 without 2130970028.
     */
    public static int[] STYLEABLE_42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
            16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968633, 2130968706, 2130968707, 2130968708, 2130968788, 2130968922, 2130968990,
            2130969015, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
            2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969327, 2130969328,
            2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969548, 2130969549, 2130969608,
            2130969637, 2130969987, 2130969989};

    /**
     * Two entries with no position fields.
     */
    public static int[] STYLEABLE_43 = {2130969259, 2130969796};

    /**
     * Seven entries; position 0 is 16842931, the sole entry of STYLEABLE_2.
     */
    public static int[] STYLEABLE_44 = {16842931, 2130969279, 2130969280, 2130969281, 2130969326, 2130969338,
            2130969339};

    public static int[] STYLEABLE_45 = {2130968664, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
            2130968971, 2130968973, 2130968974};

    public static int[] STYLEABLE_46 = {2130968642, 2130968643, 2130968705, 2130968855, 2130969024, 2130969166,
            2130969771, 2130969914};

    /**
     * A single entry, 2130969042, an id that also appears in ten other tables here.
     */
    public static int[] STYLEABLE_47 = {2130969042};

    /**
     * Seven entries; 2130969042 is at position 1 here.
     */
    public static int[] STYLEABLE_48 = {2130968846, 2130969042, 2130969084, 2130969085, 2130969180, 2130969737,
            2130969741};

    /**
     * Two entries, both named below; 2130968709 is also the sole entry of STYLEABLE_51.
     */
    public static int[] STYLEABLE_49 = {2130968709, 2130968710};
    public static int STYLEABLE_49_ATTR_0 = 0;
    /**
     * STYLEABLE_49_ATTR_1 selects 2130968710, which appears in no other table in this class.
     */
    public static int STYLEABLE_49_ATTR_1 = 1;

    /**
     * Seventeen entries with no position fields.
     */
    public static int[] STYLEABLE_50 = {16842766, 2130968686, 2130968687, 2130968726, 2130969042, 2130969058,
            2130969099, 2130969100, 2130969180, 2130969192, 2130969445, 2130969656, 2130969679, 2130969714, 2130969722,
            2130969737, 2130970020};

    /**
     * One entry, the same id as position 0 of STYLEABLE_49, so both position fields hold 0.
     */
    public static int[] STYLEABLE_51 = {2130968709};
    public static int STYLEABLE_51_ATTR_0 = 0;

    public static int[] STYLEABLE_52 = {2130969247, 2130969355};

    /**
     * Eight consecutive ids from 2130969146 to 2130969153, with no position fields.
     */
    public static int[] STYLEABLE_53 = {2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
            2130969152, 2130969153};

    public static int[] STYLEABLE_54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969144, 2130969154,
            2130969155, 2130969156, 2130970010};

    /**
     * Three entries, all named below.
     */
    public static int[] STYLEABLE_55 = {16843017, 16843264, 2130969160};
    public static int STYLEABLE_55_ATTR_0 = 0;
    public static int STYLEABLE_55_ATTR_1 = 1;
    public static int STYLEABLE_55_ATTR_2 = 2;

    /**
     * Three entries; STYLEABLE_57 holds the same ids without the middle one, so 16842961 is
     * position 2 here and position 1 there.
     */
    public static int[] STYLEABLE_56 = {16842755, 16842960, 16842961};

    public static int[] STYLEABLE_57 = {16842755, 16842961};

    /**
     * Twelve lower-range ids with no position fields.
     */
    public static int[] STYLEABLE_58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};

    public static int[] STYLEABLE_59 = {16843173, 16844052};

    public static int[] STYLEABLE_60 = {2130968629, 2130968747, 2130968940, 2130968961, 2130969590, 2130969680,
            2130969681, 2130969685, 2130970030};

    public static int[] STYLEABLE_61 = {2130969382, 2130969383, 2130969384, 2130969592, 2130969594, 2130969595,
            2130969597, 2130969599};

    /**
     * Eighteen entries; positions 1 to 11 match the whole of STYLEABLE_137 in order.
     */
    public static int[] STYLEABLE_62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968965, 2130969165, 2130969548, 2130969550, 2130969987,
            2130969989};

    /**
     * Its first sixteen ids equal the first sixteen of STYLEABLE_65; only the last four differ,
     * 2130970032 to 2130970035 here against 2130970031 to 2130970034 there.
     */
    public static int[] STYLEABLE_63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968965, 2130969165, 2130969548, 2130969550, 2130969987, 2130969989, 2130970032,
            2130970033, 2130970034, 2130970035};

    public static int[] STYLEABLE_64 = {2130968965, 2130969015, 2130969165, 2130969257, 2130969550, 2130969608,
            2130969614, 2130969615, 2130969616, 2130969617, 2130969764, 2130969987};

    public static int[] STYLEABLE_65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968965, 2130969165, 2130969548, 2130969550, 2130969987, 2130969989, 2130970031,
            2130970032, 2130970033, 2130970034};

    /**
     * Ten entries with no position fields.
     */
    public static int[] STYLEABLE_66 = {2130969165, 2130969550, 2130969551, 2130969552, 2130969582, 2130969584,
            2130969585, 2130969991, 2130969992, 2130969993};

    /**
     * A large mixed table overlapping STYLEABLE_39 and STYLEABLE_40 in its middle run, with its
     * own positions.
     */
    public static int[] STYLEABLE_67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130968706, 2130968707, 2130968708, 2130968788, 2130968922, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
            2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
            2130969314, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969327, 2130969328, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
            2130969337, 2130969444, 2130969450, 2130969505, 2130969509};

    /**
     * Nine entries; 2130968998 at position 5 is also position 11 of STYLEABLE_1.
     */
    public static int[] STYLEABLE_68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968998, 2130969006,
            2130969498, 2130969735};

    public static int[] STYLEABLE_69 = {16842931, 16842996, 16842997, 16843137};

    public static int[] STYLEABLE_70 = {2130969206, 2130969211, 2130969982};

    public static int[] STYLEABLE_71 = {16843436, 16843437};

    public static int[] STYLEABLE_72 = {2130968678, 2130968679, 2130968680, 2130968681, 2130968686};

    public static int[] STYLEABLE_73 = {2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398};

    /**
     * Seven entries, fully covered by fields 0 to 6.
     */
    public static int[] STYLEABLE_74 = {16843296, 16843916, 2130969033, 2130969757, 2130969758, 2130969759,
            2130969760};
    public static int STYLEABLE_74_ATTR_0 = 0;
    public static int STYLEABLE_74_ATTR_1 = 1;
    public static int STYLEABLE_74_ATTR_2 = 2;
    public static int STYLEABLE_74_ATTR_3 = 3;
    public static int STYLEABLE_74_ATTR_4 = 4;
    public static int STYLEABLE_74_ATTR_5 = 5;
    public static int STYLEABLE_74_ATTR_6 = 6;

    /**
     * Twenty-two entries, indices 0 to 21.
     */
    public static int[] STYLEABLE_75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968686,
            2130968687, 2130968949, 2130969042, 2130969193, 2130969195, 2130969196, 2130969197, 2130969199, 2130969200,
            2130969679, 2130969714, 2130969722, 2130969799, 2130969800, 2130969958};
    /**
     * Position 0 holds 16842964, also the first entry of STYLEABLE_11 and STYLEABLE_141.
     */
    public static int STYLEABLE_75_ATTR_0 = 0;
    public static int STYLEABLE_75_ATTR_1 = 1;
    public static int STYLEABLE_75_ATTR_2 = 2;
    public static int STYLEABLE_75_ATTR_3 = 3;
    public static int STYLEABLE_75_ATTR_4 = 4;
    public static int STYLEABLE_75_ATTR_5 = 5;
    public static int STYLEABLE_75_ATTR_6 = 6;
    public static int STYLEABLE_75_ATTR_7 = 7;
    public static int STYLEABLE_75_ATTR_8 = 8;
    public static int STYLEABLE_75_ATTR_9 = 9;
    public static int STYLEABLE_75_ATTR_10 = 10;
    public static int STYLEABLE_75_ATTR_11 = 11;
    public static int STYLEABLE_75_ATTR_12 = 12;
    public static int STYLEABLE_75_ATTR_13 = 13;
    public static int STYLEABLE_75_ATTR_14 = 14;
    public static int STYLEABLE_75_ATTR_15 = 15;
    public static int STYLEABLE_75_ATTR_16 = 16;
    /**
     * The fields skip from 16 to 19. Positions 17 and 18 hold 2130969714 and 2130969722 and have
     * no fields.
     */
    public static int STYLEABLE_75_ATTR_19 = 19;
    public static int STYLEABLE_75_ATTR_20 = 20;
    public static int STYLEABLE_75_ATTR_21 = 21;

    /**
     * Four entries, all named below; position 0 is 16842766, which also opens STYLEABLE_50 and
     * STYLEABLE_119.
     */
    public static int[] STYLEABLE_76 = {16842766, 2130968793, 2130969712, 2130969763};
    public static int STYLEABLE_76_ATTR_0 = 0;
    public static int STYLEABLE_76_ATTR_1 = 1;
    public static int STYLEABLE_76_ATTR_2 = 2;
    public static int STYLEABLE_76_ATTR_3 = 3;

    /**
     * Eleven entries. Fields exist for 1 to 5 and 7 to 10 only, so position 0 (16843277) and
     * position 6 (2130969577) must be read by literal index.
     */
    public static int[] STYLEABLE_77 = {16843277, 2130968686, 2130968978, 2130968979, 2130968980, 2130968981,
            2130969577, 2130969664, 2130970047, 2130970048, 2130970049};
    /**
     * The first field here is 1, selecting 2130968686.
     */
    public static int STYLEABLE_77_ATTR_1 = 1;
    public static int STYLEABLE_77_ATTR_2 = 2;
    public static int STYLEABLE_77_ATTR_3 = 3;
    public static int STYLEABLE_77_ATTR_4 = 4;
    public static int STYLEABLE_77_ATTR_5 = 5;
    public static int STYLEABLE_77_ATTR_7 = 7;
    public static int STYLEABLE_77_ATTR_8 = 8;
    public static int STYLEABLE_77_ATTR_9 = 9;
    public static int STYLEABLE_77_ATTR_10 = 10;

    /**
     * Ten entries, fully covered by fields 0 to 9.
     */
    public static int[] STYLEABLE_78 = {16843191, 16843192, 16843193, 16843194, 2130969228, 2130969240, 2130969241,
            2130969248, 2130969249, 2130969254};
    public static int STYLEABLE_78_ATTR_0 = 0;
    public static int STYLEABLE_78_ATTR_1 = 1;
    public static int STYLEABLE_78_ATTR_2 = 2;
    public static int STYLEABLE_78_ATTR_3 = 3;
    public static int STYLEABLE_78_ATTR_4 = 4;
    public static int STYLEABLE_78_ATTR_5 = 5;
    public static int STYLEABLE_78_ATTR_6 = 6;
    public static int STYLEABLE_78_ATTR_7 = 7;
    public static int STYLEABLE_78_ATTR_8 = 8;
    public static int STYLEABLE_78_ATTR_9 = 9;

    /**
     * Thirteen entries with no position fields.
     */
    public static int[] STYLEABLE_79 = {16843237, 2130968781, 2130968795, 2130968797, 2130968798, 2130968799,
            2130968800, 2130969679, 2130969714, 2130969722, 2130969790, 2130969799, 2130969800};

    /**
     * Eleven entries; position 5, which holds 2130968764, has no field.
     */
    public static int[] STYLEABLE_80 = {16843015, 2130968753, 2130968755, 2130968757, 2130968758, 2130968764,
            2130968787, 2130968802, 2130969062, 2130969069, 2130970022};
    public static int STYLEABLE_80_ATTR_0 = 0;
    public static int STYLEABLE_80_ATTR_1 = 1;
    public static int STYLEABLE_80_ATTR_2 = 2;
    public static int STYLEABLE_80_ATTR_3 = 3;
    public static int STYLEABLE_80_ATTR_4 = 4;
    /**
     * The fields jump from 4 to 6 because position 5 is unnamed.
     */
    public static int STYLEABLE_80_ATTR_6 = 6;
    public static int STYLEABLE_80_ATTR_7 = 7;
    public static int STYLEABLE_80_ATTR_8 = 8;
    public static int STYLEABLE_80_ATTR_9 = 9;
    public static int STYLEABLE_80_ATTR_10 = 10;

    public static int[] STYLEABLE_81 = {2130969791, 2130969792};

    public static int[] STYLEABLE_82 = {2130968999, 2130969004, 2130969005, 2130969008, 2130969268};

    /**
     * Two entries; 2130970022 at position 1 is also position 10 of STYLEABLE_80 and the only entry
     * of STYLEABLE_128.
     */
    public static int[] STYLEABLE_83 = {2130968764, 2130970022};
    public static int STYLEABLE_83_ATTR_0 = 0;
    public static int STYLEABLE_83_ATTR_1 = 1;

    /**
     * Both ids here, 2130969714 and 2130969722, are the ones left without fields in STYLEABLE_75
     * and STYLEABLE_133; here each has a field.
     */
    public static int[] STYLEABLE_84 = {2130969714, 2130969722};
    public static int STYLEABLE_84_ATTR_0 = 0;
    public static int STYLEABLE_84_ATTR_1 = 1;

    public static int[] STYLEABLE_85 = {2130969918, 2130969919, 2130969920, 2130969921, 2130969977, 2130969978,
            2130969979};

    /**
     * Differs from STYLEABLE_87 only at position 0, so both arrays use the same fields 1 and 2 for
     * the same two ids.
     */
    public static int[] STYLEABLE_86 = {16843958, 16844159, 2130969354};
    public static int STYLEABLE_86_ATTR_0 = 0;
    public static int STYLEABLE_86_ATTR_1 = 1;
    public static int STYLEABLE_86_ATTR_2 = 2;

    public static int[] STYLEABLE_87 = {16842804, 16844159, 2130969354};
    public static int STYLEABLE_87_ATTR_0 = 0;
    public static int STYLEABLE_87_ATTR_1 = 1;
    public static int STYLEABLE_87_ATTR_2 = 2;

    /**
     * Three entries, all named below.
     */
    public static int[] STYLEABLE_88 = {2130968686, 2130968834, 2130969258};
    public static int STYLEABLE_88_ATTR_0 = 0;
    public static int STYLEABLE_88_ATTR_1 = 1;
    public static int STYLEABLE_88_ATTR_2 = 2;

    /**
     * Five entries, all named below.
     */
    public static int[] STYLEABLE_89 = {2130969375, 2130969377, 2130969571, 2130969810, 2130969944};
    public static int STYLEABLE_89_ATTR_0 = 0;
    public static int STYLEABLE_89_ATTR_1 = 1;
    public static int STYLEABLE_89_ATTR_2 = 2;
    public static int STYLEABLE_89_ATTR_3 = 3;
    public static int STYLEABLE_89_ATTR_4 = 4;

    /**
     * Six lower-range ids with no position fields.
     */
    public static int[] STYLEABLE_90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    /**
     * Twenty-three entries mixing both ranges, with no position fields.
     */
    public static int[] STYLEABLE_91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968628,
            2130968925, 2130969199, 2130969200, 2130969580, 2130969730, 2130969967};

    public static int[] STYLEABLE_92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969655, 2130969803};

    public static int[] STYLEABLE_93 = {2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515};

    public static int[] STYLEABLE_94 = {2130968633, 2130969015, 2130969547, 2130969549, 2130969608, 2130969987};

    public static int[] STYLEABLE_95 = {2130969583, 2130969586};

    public static int[] STYLEABLE_96 = {2130968638, 2130968962, 2130969275, 2130969516, 2130969548, 2130969738};

    public static int[] STYLEABLE_97 = {2130968982, 2130969276};

    public static int[] STYLEABLE_98 = {2130969854, 2130969855, 2130969856};

    /**
     * Five entries, all named below; STYLEABLE_99_ATTR_4 selects 2130969714.
     */
    public static int[] STYLEABLE_99 = {16843093, 16843097, 16843173, 2130969381, 2130969714};
    public static int STYLEABLE_99_ATTR_0 = 0;
    public static int STYLEABLE_99_ATTR_1 = 1;
    public static int STYLEABLE_99_ATTR_2 = 2;
    public static int STYLEABLE_99_ATTR_3 = 3;
    public static int STYLEABLE_99_ATTR_4 = 4;

    /**
     * Sixteen entries, fully covered by fields 0 to 15.
     */
    public static int[] STYLEABLE_100 = {2130968616, 2130968686, 2130969042, 2130969226, 2130969227, 2130969232,
            2130969233, 2130969237, 2130969238, 2130969239, 2130969251, 2130969252, 2130969253, 2130969254, 2130969263,
            2130969499};
    /**
     * Value 2 selects 2130969042; value 15 selects the last entry, 2130969499.
     */
    public static int STYLEABLE_100_ATTR_0 = 0;
    public static int STYLEABLE_100_ATTR_1 = 1;
    public static int STYLEABLE_100_ATTR_2 = 2;
    public static int STYLEABLE_100_ATTR_3 = 3;
    public static int STYLEABLE_100_ATTR_4 = 4;
    public static int STYLEABLE_100_ATTR_5 = 5;
    public static int STYLEABLE_100_ATTR_6 = 6;
    public static int STYLEABLE_100_ATTR_7 = 7;
    public static int STYLEABLE_100_ATTR_8 = 8;
    public static int STYLEABLE_100_ATTR_9 = 9;
    public static int STYLEABLE_100_ATTR_10 = 10;
    public static int STYLEABLE_100_ATTR_11 = 11;
    public static int STYLEABLE_100_ATTR_12 = 12;
    public static int STYLEABLE_100_ATTR_13 = 13;
    public static int STYLEABLE_100_ATTR_14 = 14;
    public static int STYLEABLE_100_ATTR_15 = 15;

    public static int[] STYLEABLE_101 = {2130969172, 2130969235, 2130969501, 2130969592, 2130969597, 2130969599,
            2130969714, 2130969722};

    /**
     * A larger mixed table with no position fields; it repeats many ids of STYLEABLE_100 at
     * different positions.
     */
    public static int[] STYLEABLE_102 = {16842931, 16842964, 16842973, 16843039, 2130968729, 2130969004, 2130969005,
            2130969031, 2130969042, 2130969172, 2130969227, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234,
            2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969250,
            2130969252, 2130969254, 2130969255, 2130969499, 2130969714, 2130969722, 2130969804, 2130969805, 2130969806,
            2130969807, 2130969968};

    public static int[] STYLEABLE_103 = {2130968831, 2130969852};

    public static int[] STYLEABLE_104 = {2130969011, 2130969012, 2130969013, 2130969353, 2130969440, 2130969449,
            2130969553, 2130969575, 2130969587, 2130969969, 2130969970, 2130969971};

    public static int[] STYLEABLE_105 = {16843126, 16843465, 2130969589};

    public static int[] STYLEABLE_106 = {2130969787};

    public static int[] STYLEABLE_107 = {16842972, 16843551, 2130969315, 2130969548, 2130970028};

    /**
     * A single entry, also found at position 1 of STYLEABLE_34.
     */
    public static int[] STYLEABLE_108 = {2130969421};
    public static int STYLEABLE_108_ATTR_0 = 0;

    public static int[] STYLEABLE_109 = {2130969507, 2130970024};

    public static int[] STYLEABLE_110 = {2130969591, 2130969598};

    /**
     * Twelve entries, but only position 0 has a field; positions 1 to 11 need literal indexes.
     */
    public static int[] STYLEABLE_111 = {16842948, 16842987, 16842993, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969277, 2130969677, 2130969770, 2130969777};
    public static int STYLEABLE_111_ATTR_0 = 0;

    public static int[] STYLEABLE_112 = {2130969220};

    /**
     * A single entry whose only field is 0.
     */
    public static int[] STYLEABLE_113 = {2130968716};
    public static int STYLEABLE_113_ATTR_0 = 0;

    /**
     * Thirteen entries with no position fields.
     */
    public static int[] STYLEABLE_114 = {16842804, 16843087, 16843088, 2130968686, 2130968983, 2130968986, 2130969042,
            2130969158, 2130969181, 2130969571, 2130969799, 2130969800, 2130969942};

    /**
     * Twenty-nine entries with no position fields.
     */
    public static int[] STYLEABLE_115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968631, 2130968632, 2130968667, 2130968674, 2130968686, 2130968836, 2130968917, 2130968985, 2130969168,
            2130969172, 2130969181, 2130969201, 2130969274, 2130969659, 2130969660, 2130969694, 2130969695, 2130969696,
            2130969808, 2130969817, 2130970021, 2130970029};

    /**
     * Ten entries covered by fields 0 to 9. The ids skip 2130968949 between positions 4 and 5, so
     * position 5 holds 2130968950.
     */
    public static int[] STYLEABLE_116 = {2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968950,
            2130968951, 2130968952, 2130968953, 2130968954};
    public static int STYLEABLE_116_ATTR_0 = 0;
    public static int STYLEABLE_116_ATTR_1 = 1;
    public static int STYLEABLE_116_ATTR_2 = 2;
    public static int STYLEABLE_116_ATTR_3 = 3;
    public static int STYLEABLE_116_ATTR_4 = 4;
    public static int STYLEABLE_116_ATTR_5 = 5;
    public static int STYLEABLE_116_ATTR_6 = 6;
    public static int STYLEABLE_116_ATTR_7 = 7;
    public static int STYLEABLE_116_ATTR_8 = 8;
    public static int STYLEABLE_116_ATTR_9 = 9;

    /**
     * Eleven entries; the first seven are the run 2130968932 to 2130968938 in full.
     */
    public static int[] STYLEABLE_117 = {2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968938, 2130969714, 2130969722, 2130969799, 2130969800};

    /**
     * Eight entries; fields exist only for positions 2 to 6.
     */
    public static int[] STYLEABLE_118 = {16843039, 16843040, 16843840, 2130968686, 2130968711, 2130968943, 2130969714,
            2130969722};
    /**
     * No field names position 0, 1 or 7, so those entries must be read by literal index.
     */
    public static int STYLEABLE_118_ATTR_2 = 2;
    public static int STYLEABLE_118_ATTR_3 = 3;
    public static int STYLEABLE_118_ATTR_4 = 4;
    public static int STYLEABLE_118_ATTR_5 = 5;
    public static int STYLEABLE_118_ATTR_6 = 6;

    /**
     * Thirty entries with no position fields.
     */
    public static int[] STYLEABLE_119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969170, 2130969171,
            2130969261, 2130969262, 2130969508, 2130969915, 2130969916, 2130969917, 2130969922, 2130969923, 2130969924,
            2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969936, 2130969937, 2130969938, 2130969973,
            2130969974, 2130969975, 2130969980, 2130969981, 2130969982};

    public static int[] STYLEABLE_120 = {2130969767, 2130969768, 2130969769};

    /**
     * Ten entries, all named below.
     */
    public static int[] STYLEABLE_121 = {16843039, 2130968614, 2130968634, 2130968682, 2130968686, 2130968687,
            2130969042, 2130969441, 2130969714, 2130969722};
    public static int STYLEABLE_121_ATTR_0 = 0;
    public static int STYLEABLE_121_ATTR_1 = 1;
    public static int STYLEABLE_121_ATTR_2 = 2;
    public static int STYLEABLE_121_ATTR_3 = 3;
    public static int STYLEABLE_121_ATTR_4 = 4;
    public static int STYLEABLE_121_ATTR_5 = 5;
    public static int STYLEABLE_121_ATTR_6 = 6;
    public static int STYLEABLE_121_ATTR_7 = 7;
    public static int STYLEABLE_121_ATTR_8 = 8;
    public static int STYLEABLE_121_ATTR_9 = 9;

    public static int[] STYLEABLE_122 = {16842930, 16843126, 16843131, 16843362, 2130969649};

    public static int[] STYLEABLE_123 = {16842960, 2130968923};

    /**
     * The same six ids in the same order as STYLEABLE_8, held in a separate array.
     */
    public static int[] STYLEABLE_124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static int[] STYLEABLE_125 = {16843161};

    public static int[] STYLEABLE_126 = {2130968987};

    public static int[] STYLEABLE_127 = {16843044, 16843045, 16843074, 2130969739, 2130969774, 2130969818, 2130969819,
            2130969821, 2130969925, 2130969926, 2130969927, 2130969972, 2130969984, 2130969985};

    /**
     * A single entry, the same id as position 1 of STYLEABLE_83.
     */
    public static int[] STYLEABLE_128 = {2130970022};

    /**
     * Three entries; 16842994 at position 1 is also position 0 of STYLEABLE_7 and position 1 of
     * STYLEABLE_143.
     */
    public static int[] STYLEABLE_129 = {16842754, 16842994, 16843087};

    /**
     * Twenty-seven entries covered by fields 0 to 26. The ids run consecutively from 2130969822 to
     * 2130969843, then skip 2130969844 and 2130969847.
     */
    public static int[] STYLEABLE_130 = {2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827,
            2130969828, 2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836,
            2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969845, 2130969846,
            2130969848, 2130969849, 2130969850};
    /**
     * STYLEABLE_130_ATTR_22 selects 2130969845, the first id after the break in the consecutive
     * run.
     */
    public static int STYLEABLE_130_ATTR_0 = 0;
    public static int STYLEABLE_130_ATTR_1 = 1;
    public static int STYLEABLE_130_ATTR_2 = 2;
    public static int STYLEABLE_130_ATTR_3 = 3;
    public static int STYLEABLE_130_ATTR_4 = 4;
    public static int STYLEABLE_130_ATTR_5 = 5;
    public static int STYLEABLE_130_ATTR_6 = 6;
    public static int STYLEABLE_130_ATTR_7 = 7;
    public static int STYLEABLE_130_ATTR_8 = 8;
    public static int STYLEABLE_130_ATTR_9 = 9;
    public static int STYLEABLE_130_ATTR_10 = 10;
    public static int STYLEABLE_130_ATTR_11 = 11;
    public static int STYLEABLE_130_ATTR_12 = 12;
    public static int STYLEABLE_130_ATTR_13 = 13;
    public static int STYLEABLE_130_ATTR_14 = 14;
    public static int STYLEABLE_130_ATTR_15 = 15;
    public static int STYLEABLE_130_ATTR_16 = 16;
    public static int STYLEABLE_130_ATTR_17 = 17;
    public static int STYLEABLE_130_ATTR_18 = 18;
    public static int STYLEABLE_130_ATTR_19 = 19;
    public static int STYLEABLE_130_ATTR_20 = 20;
    public static int STYLEABLE_130_ATTR_21 = 21;
    public static int STYLEABLE_130_ATTR_22 = 22;
    public static int STYLEABLE_130_ATTR_23 = 23;
    public static int STYLEABLE_130_ATTR_24 = 24;
    public static int STYLEABLE_130_ATTR_25 = 25;
    public static int STYLEABLE_130_ATTR_26 = 26;

    /**
     * Sixteen entries; fields cover 0 to 10, 12 and 14, leaving positions 11, 13 and 15 unnamed.
     */
    public static int[] STYLEABLE_131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969145, 2130969155, 2130969858, 2130969908};
    public static int STYLEABLE_131_ATTR_0 = 0;
    public static int STYLEABLE_131_ATTR_1 = 1;
    public static int STYLEABLE_131_ATTR_2 = 2;
    public static int STYLEABLE_131_ATTR_3 = 3;
    public static int STYLEABLE_131_ATTR_4 = 4;
    public static int STYLEABLE_131_ATTR_5 = 5;
    public static int STYLEABLE_131_ATTR_6 = 6;
    public static int STYLEABLE_131_ATTR_7 = 7;
    public static int STYLEABLE_131_ATTR_8 = 8;
    public static int STYLEABLE_131_ATTR_9 = 9;
    public static int STYLEABLE_131_ATTR_10 = 10;
    /**
     * Position 11 is skipped: the field after 10 is 12, which selects 2130969145, and the last
     * field, 14, selects 2130969858.
     */
    public static int STYLEABLE_131_ATTR_12 = 12;
    public static int STYLEABLE_131_ATTR_14 = 14;

    /**
     * A single entry, named below.
     */
    public static int[] STYLEABLE_132 = {2130969903};
    public static int STYLEABLE_132_ATTR_0 = 0;

    /**
     * Seventy-four entries, indices 0 to 73. Fields cover every position except 62 and 63, which
     * hold 2130969714 and 2130969722.
     */
    public static int[] STYLEABLE_133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744,
            2130968745, 2130968746, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968963,
            2130968964, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055,
            2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969070, 2130969071, 2130969075,
            2130969174, 2130969175, 2130969176, 2130969177, 2130969184, 2130969185, 2130969186, 2130969187, 2130969603,
            2130969604, 2130969605, 2130969606, 2130969607, 2130969638, 2130969639, 2130969640, 2130969652, 2130969653,
            2130969654, 2130969714, 2130969722, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785,
            2130969786, 2130969814, 2130969815, 2130969816};
    public static int STYLEABLE_133_ATTR_0 = 0;
    public static int STYLEABLE_133_ATTR_1 = 1;
    public static int STYLEABLE_133_ATTR_2 = 2;
    public static int STYLEABLE_133_ATTR_3 = 3;
    public static int STYLEABLE_133_ATTR_4 = 4;
    public static int STYLEABLE_133_ATTR_5 = 5;
    public static int STYLEABLE_133_ATTR_6 = 6;
    public static int STYLEABLE_133_ATTR_7 = 7;
    public static int STYLEABLE_133_ATTR_8 = 8;
    public static int STYLEABLE_133_ATTR_9 = 9;
    public static int STYLEABLE_133_ATTR_10 = 10;
    public static int STYLEABLE_133_ATTR_11 = 11;
    public static int STYLEABLE_133_ATTR_12 = 12;
    public static int STYLEABLE_133_ATTR_13 = 13;
    public static int STYLEABLE_133_ATTR_14 = 14;
    public static int STYLEABLE_133_ATTR_15 = 15;
    public static int STYLEABLE_133_ATTR_16 = 16;
    public static int STYLEABLE_133_ATTR_17 = 17;
    public static int STYLEABLE_133_ATTR_18 = 18;
    public static int STYLEABLE_133_ATTR_19 = 19;
    public static int STYLEABLE_133_ATTR_20 = 20;
    public static int STYLEABLE_133_ATTR_21 = 21;
    public static int STYLEABLE_133_ATTR_22 = 22;
    public static int STYLEABLE_133_ATTR_23 = 23;
    public static int STYLEABLE_133_ATTR_24 = 24;
    public static int STYLEABLE_133_ATTR_25 = 25;
    public static int STYLEABLE_133_ATTR_26 = 26;
    public static int STYLEABLE_133_ATTR_27 = 27;
    public static int STYLEABLE_133_ATTR_28 = 28;
    public static int STYLEABLE_133_ATTR_29 = 29;
    public static int STYLEABLE_133_ATTR_30 = 30;
    public static int STYLEABLE_133_ATTR_31 = 31;
    public static int STYLEABLE_133_ATTR_32 = 32;
    public static int STYLEABLE_133_ATTR_33 = 33;
    public static int STYLEABLE_133_ATTR_34 = 34;
    public static int STYLEABLE_133_ATTR_35 = 35;
    public static int STYLEABLE_133_ATTR_36 = 36;
    public static int STYLEABLE_133_ATTR_37 = 37;
    public static int STYLEABLE_133_ATTR_38 = 38;
    public static int STYLEABLE_133_ATTR_39 = 39;
    public static int STYLEABLE_133_ATTR_40 = 40;
    public static int STYLEABLE_133_ATTR_41 = 41;
    public static int STYLEABLE_133_ATTR_42 = 42;
    public static int STYLEABLE_133_ATTR_43 = 43;
    public static int STYLEABLE_133_ATTR_44 = 44;
    public static int STYLEABLE_133_ATTR_45 = 45;
    public static int STYLEABLE_133_ATTR_46 = 46;
    public static int STYLEABLE_133_ATTR_47 = 47;
    public static int STYLEABLE_133_ATTR_48 = 48;
    public static int STYLEABLE_133_ATTR_49 = 49;
    public static int STYLEABLE_133_ATTR_50 = 50;
    public static int STYLEABLE_133_ATTR_51 = 51;
    public static int STYLEABLE_133_ATTR_52 = 52;
    public static int STYLEABLE_133_ATTR_53 = 53;
    public static int STYLEABLE_133_ATTR_54 = 54;
    public static int STYLEABLE_133_ATTR_55 = 55;
    public static int STYLEABLE_133_ATTR_56 = 56;
    public static int STYLEABLE_133_ATTR_57 = 57;
    public static int STYLEABLE_133_ATTR_58 = 58;
    public static int STYLEABLE_133_ATTR_59 = 59;
    public static int STYLEABLE_133_ATTR_60 = 60;
    public static int STYLEABLE_133_ATTR_61 = 61;
    /**
     * The fields jump from 61 to 64; STYLEABLE_133_ATTR_73 selects the final entry, 2130969816.
     */
    public static int STYLEABLE_133_ATTR_64 = 64;
    public static int STYLEABLE_133_ATTR_65 = 65;
    public static int STYLEABLE_133_ATTR_66 = 66;
    public static int STYLEABLE_133_ATTR_67 = 67;
    public static int STYLEABLE_133_ATTR_68 = 68;
    public static int STYLEABLE_133_ATTR_69 = 69;
    public static int STYLEABLE_133_ATTR_70 = 70;
    public static int STYLEABLE_133_ATTR_71 = 71;
    public static int STYLEABLE_133_ATTR_72 = 72;
    public static int STYLEABLE_133_ATTR_73 = 73;

    /**
     * Three entries, all named below.
     */
    public static int[] STYLEABLE_134 = {16842804, 2130969056, 2130969057};
    public static int STYLEABLE_134_ATTR_0 = 0;
    public static int STYLEABLE_134_ATTR_1 = 1;
    public static int STYLEABLE_134_ATTR_2 = 2;

    /**
     * Thirty entries with no position fields; several ids, such as 2130968926 to 2130968931, also
     * occur in STYLEABLE_1.
     */
    public static int[] STYLEABLE_135 = {16842927, 16843072, 2130968754, 2130968844, 2130968845, 2130968926,
            2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130969374, 2130969376, 2130969442, 2130969499,
            2130969569, 2130969570, 2130969649, 2130969809, 2130969811, 2130969812, 2130969943, 2130969947, 2130969948,
            2130969949, 2130969950, 2130969951, 2130969952, 2130969954, 2130969955};

    public static int[] STYLEABLE_136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968686, 2130969736};

    /**
     * Eleven entries, equal to positions 1 to 11 of STYLEABLE_62.
     */
    public static int[] STYLEABLE_137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840};

    public static int[] STYLEABLE_138 = {16842960, 2130968673, 2130968920, 2130968921, 2130969037, 2130969276,
            2130969545, 2130969608, 2130969778, 2130969986, 2130969988};

    /**
     * Five entries; 2130968923 at position 0 is also position 1 of STYLEABLE_123.
     */
    public static int[] STYLEABLE_139 = {2130968923, 2130969672, 2130969673, 2130969674, 2130969675};

    public static int[] STYLEABLE_140 = {16842752, 16842970, 2130969593, 2130969596, 2130969913};

    /**
     * Three entries, which also appear as positions 0, 6 and 7 of STYLEABLE_75.
     */
    public static int[] STYLEABLE_141 = {16842964, 2130968686, 2130968687};

    public static int[] STYLEABLE_142 = {16842948};

    /**
     * Three entries; position 1 repeats the first id of STYLEABLE_7.
     */
    public static int[] STYLEABLE_143 = {16842960, 16842994, 16842995};
}
