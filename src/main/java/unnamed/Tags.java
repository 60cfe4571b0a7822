/*
 * Holds shared tag constants. IntTag is used for 0 through 80 and for the named tags from 146 to
 * 169, and EntityId for the numbers between 81 and 145 and the named ones from 170 to 197. The
 * class is abstract and has only static fields, so it serves as a constant holder. All constants
 * are built when Tags is first initialized.
 */
package unnamed;

public abstract class Tags {

    /**
     * Each TAG_n is built with the value n. IntTag equality is by value, so new IntTag(0) equals
     * TAG_0 but is a different reference from it, and callers must compare with equals, not ==.
     */
    public static final IntTag TAG_0 = new IntTag(0);

    /**
     * These are object fields, not compile-time constants, so they cannot appear as switch case
     * labels; callers match them with equals or as map keys.
     */
    public static final IntTag TAG_1 = new IntTag(1);

    public static final IntTag TAG_2 = new IntTag(2);

    public static final IntTag TAG_3 = new IntTag(3);

    public static final IntTag TAG_4 = new IntTag(4);

    public static final IntTag TAG_5 = new IntTag(5);

    public static final IntTag TAG_6 = new IntTag(6);

    public static final IntTag TAG_7 = new IntTag(7);

    public static final IntTag TAG_8 = new IntTag(8);

    public static final IntTag TAG_9 = new IntTag(9);

    public static final IntTag TAG_10 = new IntTag(10);

    public static final IntTag TAG_11 = new IntTag(11);

    public static final IntTag TAG_12 = new IntTag(12);

    public static final IntTag TAG_13 = new IntTag(13);

    public static final IntTag TAG_14 = new IntTag(14);

    public static final IntTag TAG_15 = new IntTag(15);

    public static final IntTag TAG_16 = new IntTag(16);

    public static final IntTag TAG_17 = new IntTag(17);

    public static final IntTag TAG_18 = new IntTag(18);

    public static final IntTag TAG_19 = new IntTag(19);

    /**
     * IntTag.hashCode returns the value, so TAG_20 hashes to 20 and the numbered tags never share
     * a hash with one another.
     */
    public static final IntTag TAG_20 = new IntTag(20);

    public static final IntTag TAG_21 = new IntTag(21);

    public static final IntTag TAG_22 = new IntTag(22);

    public static final IntTag TAG_23 = new IntTag(23);

    public static final IntTag TAG_24 = new IntTag(24);

    public static final IntTag TAG_25 = new IntTag(25);

    public static final IntTag TAG_26 = new IntTag(26);

    public static final IntTag TAG_27 = new IntTag(27);

    public static final IntTag TAG_28 = new IntTag(28);

    public static final IntTag TAG_29 = new IntTag(29);

    public static final IntTag TAG_30 = new IntTag(30);

    public static final IntTag TAG_31 = new IntTag(31);

    public static final IntTag TAG_32 = new IntTag(32);

    public static final IntTag TAG_33 = new IntTag(33);

    public static final IntTag TAG_34 = new IntTag(34);

    public static final IntTag TAG_35 = new IntTag(35);

    public static final IntTag TAG_36 = new IntTag(36);

    public static final IntTag TAG_37 = new IntTag(37);

    public static final IntTag TAG_38 = new IntTag(38);

    public static final IntTag TAG_39 = new IntTag(39);

    public static final IntTag TAG_40 = new IntTag(40);

    public static final IntTag TAG_41 = new IntTag(41);

    public static final IntTag TAG_42 = new IntTag(42);

    public static final IntTag TAG_43 = new IntTag(43);

    public static final IntTag TAG_44 = new IntTag(44);

    public static final IntTag TAG_45 = new IntTag(45);

    public static final IntTag TAG_46 = new IntTag(46);

    public static final IntTag TAG_47 = new IntTag(47);

    public static final IntTag TAG_48 = new IntTag(48);

    public static final IntTag TAG_49 = new IntTag(49);

    public static final IntTag TAG_50 = new IntTag(50);

    public static final IntTag TAG_51 = new IntTag(51);

    public static final IntTag TAG_52 = new IntTag(52);

    public static final IntTag TAG_53 = new IntTag(53);

    public static final IntTag TAG_54 = new IntTag(54);

    public static final IntTag TAG_55 = new IntTag(55);

    public static final IntTag TAG_56 = new IntTag(56);

    public static final IntTag TAG_57 = new IntTag(57);

    public static final IntTag TAG_58 = new IntTag(58);

    public static final IntTag TAG_59 = new IntTag(59);

    public static final IntTag TAG_60 = new IntTag(60);

    public static final IntTag TAG_61 = new IntTag(61);

    public static final IntTag TAG_62 = new IntTag(62);

    public static final IntTag TAG_63 = new IntTag(63);

    public static final IntTag TAG_64 = new IntTag(64);

    public static final IntTag TAG_65 = new IntTag(65);

    public static final IntTag TAG_66 = new IntTag(66);

    public static final IntTag TAG_67 = new IntTag(67);

    public static final IntTag TAG_68 = new IntTag(68);

    public static final IntTag TAG_69 = new IntTag(69);

    public static final IntTag TAG_70 = new IntTag(70);

    public static final IntTag TAG_71 = new IntTag(71);

    public static final IntTag TAG_72 = new IntTag(72);

    public static final IntTag TAG_73 = new IntTag(73);

    public static final IntTag TAG_74 = new IntTag(74);

    public static final IntTag TAG_75 = new IntTag(75);

    public static final IntTag TAG_76 = new IntTag(76);

    public static final IntTag TAG_77 = new IntTag(77);

    public static final IntTag TAG_78 = new IntTag(78);

    public static final IntTag TAG_79 = new IntTag(79);

    /**
     * TAG_80 is the last numbered IntTag; the numbered constants that follow are EntityId.
     */
    public static final IntTag TAG_80 = new IntTag(80);

    /**
     * From here the type changes to EntityId, and IntTag.equals accepts only an IntTag, so an
     * IntTag never equals any of these constants, whatever their numbers.
     */
    public static final EntityId TAG_81 = new EntityId(81);

    public static final EntityId TAG_82 = new EntityId(82);

    public static final EntityId TAG_83 = new EntityId(83);

    public static final EntityId TAG_84 = new EntityId(84);

    public static final EntityId TAG_85 = new EntityId(85);

    public static final EntityId TAG_86 = new EntityId(86);

    public static final EntityId TAG_87 = new EntityId(87);

    public static final EntityId TAG_88 = new EntityId(88);

    public static final EntityId TAG_89 = new EntityId(89);

    public static final EntityId TAG_90 = new EntityId(90);

    public static final EntityId TAG_91 = new EntityId(91);

    public static final EntityId TAG_92 = new EntityId(92);

    public static final EntityId TAG_93 = new EntityId(93);

    public static final EntityId TAG_94 = new EntityId(94);

    public static final EntityId TAG_95 = new EntityId(95);

    public static final EntityId TAG_96 = new EntityId(96);

    public static final EntityId TAG_97 = new EntityId(97);

    public static final EntityId TAG_98 = new EntityId(98);

    public static final EntityId TAG_99 = new EntityId(99);

    public static final EntityId TAG_100 = new EntityId(100);

    public static final EntityId TAG_101 = new EntityId(101);

    public static final EntityId TAG_102 = new EntityId(102);

    public static final EntityId TAG_103 = new EntityId(103);

    public static final EntityId TAG_104 = new EntityId(104);

    public static final EntityId TAG_105 = new EntityId(105);

    public static final EntityId TAG_106 = new EntityId(106);

    public static final EntityId TAG_107 = new EntityId(107);

    public static final EntityId TAG_108 = new EntityId(108);

    public static final EntityId TAG_109 = new EntityId(109);

    public static final EntityId TAG_110 = new EntityId(110);

    public static final EntityId TAG_111 = new EntityId(111);

    public static final EntityId TAG_112 = new EntityId(112);

    public static final EntityId TAG_113 = new EntityId(113);

    public static final EntityId TAG_114 = new EntityId(114);

    public static final EntityId TAG_115 = new EntityId(115);

    public static final EntityId TAG_116 = new EntityId(116);

    public static final EntityId TAG_117 = new EntityId(117);

    public static final EntityId TAG_118 = new EntityId(118);

    public static final EntityId TAG_119 = new EntityId(119);

    public static final EntityId TAG_120 = new EntityId(120);

    public static final EntityId TAG_122 = new EntityId(122);

    public static final EntityId TAG_123 = new EntityId(123);

    public static final EntityId TAG_124 = new EntityId(124);

    public static final EntityId TAG_125 = new EntityId(125);

    public static final EntityId TAG_126 = new EntityId(126);

    public static final EntityId TAG_127 = new EntityId(127);

    public static final EntityId TAG_128 = new EntityId(128);

    public static final EntityId TAG_129 = new EntityId(129);

    public static final EntityId TAG_130 = new EntityId(130);

    public static final EntityId TAG_131 = new EntityId(131);

    public static final EntityId TAG_132 = new EntityId(132);

    public static final EntityId TAG_133 = new EntityId(133);

    public static final EntityId TAG_134 = new EntityId(134);

    public static final EntityId TAG_135 = new EntityId(135);

    public static final EntityId TAG_136 = new EntityId(136);

    public static final EntityId TAG_137 = new EntityId(137);

    public static final EntityId TAG_138 = new EntityId(138);

    public static final EntityId TAG_139 = new EntityId(139);

    public static final EntityId TAG_140 = new EntityId(140);

    public static final EntityId TAG_141 = new EntityId(141);

    public static final EntityId TAG_142 = new EntityId(142);

    public static final EntityId TAG_143 = new EntityId(143);

    public static final EntityId TAG_144 = new EntityId(144);

    /**
     * TAG_145 ends the numbered EntityId run, and the named tags below take up the count at 146.
     */
    public static final EntityId TAG_145 = new EntityId(145);

    /**
     * Named tags, numbered on from 146 so that none of them is taken for a numbered tag above:
     * the widgets a tutorial or hint points at are IntTag, the logged events and styles EntityId.
     */
    public static final IntTag REPLAY_ICON = new IntTag(146);
    /**
     * The named IntTags run one by one from 146 to 169 without a gap, and each number is unique
     * among them, so no two compare equal.
     */
    public static final IntTag ACTION_POINTS = new IntTag(147);
    public static final IntTag INFO = new IntTag(148);
    public static final IntTag PRIMARY = new IntTag(149);
    public static final IntTag SECONDARY = new IntTag(150);
    public static final IntTag LIST = new IntTag(151);
    public static final IntTag SUBMIT = new IntTag(152);
    public static final IntTag VIEW_NATION = new IntTag(153);
    public static final IntTag MOVE_TO_POSITION = new IntTag(154);
    public static final IntTag VIEW_SETTLEMENT = new IntTag(155);
    public static final IntTag DISBAND = new IntTag(156);
    public static final IntTag ENHANCE = new IntTag(157);
    public static final IntTag HEAL_REPAIR = new IntTag(158);
    public static final IntTag ADD_WALLS = new IntTag(159);
    public static final IntTag ADD_DEFENSES = new IntTag(160);
    public static final IntTag MESSAGE = new IntTag(161);
    public static final IntTag DECLARE_WAR = new IntTag(162);
    public static final IntTag CREATE = new IntTag(163);
    public static final IntTag INSPECT = new IntTag(164);
    public static final IntTag PANEL_BUTTON = new IntTag(165);
    public static final IntTag NATION_MENU = new IntTag(166);
    public static final IntTag OPTIONS_BUTTON = new IntTag(167);
    public static final IntTag CENTER_BUTTON = new IntTag(168);
    public static final IntTag MAIN_RESOURCE = new IntTag(169);
    /**
     * PIECE_CREATE continues the same count at 170, right after MAIN_RESOURCE at 169, so the named
     * IntTag and EntityId groups never share a number.
     */
    public static final EntityId PIECE_CREATE = new EntityId(170);
    public static final EntityId HEADER = new EntityId(171);
    public static final EntityId BODY = new EntityId(172);
    public static final EntityId FOOTER = new EntityId(173);
    public static final EntityId DISMISS = new EntityId(174);
    public static final EntityId STOP = new EntityId(175);
    /**
     * Like the other named ids, each of these is told apart only by its number, so renumbering one
     * changes what it matches.
     */
    public static final EntityId RESEARCH_CHOSEN = new EntityId(176);
    public static final EntityId OFFER_SENT = new EntityId(177);
    public static final EntityId MESSAGE_OPENED = new EntityId(178);
    public static final EntityId CLOSE_CHART = new EntityId(179);
    public static final EntityId STATS_SUMMARY = new EntityId(180);
    public static final EntityId STATS_NATION = new EntityId(181);
    public static final EntityId STATS_LEAGUE = new EntityId(182);
    public static final EntityId INFO_OPINIONS = new EntityId(183);
    public static final EntityId INFO_NATIONS = new EntityId(184);
    public static final EntityId INFO_WEATHER = new EntityId(185);
    public static final EntityId INFO_DENIZENS = new EntityId(186);
    public static final EntityId DIPLOMACY_SUMMARY = new EntityId(187);
    public static final EntityId DIPLOMACY_RELATIONS = new EntityId(188);
    public static final EntityId DIPLOMACY_CHART = new EntityId(189);
    public static final EntityId NATION_SUMMARY = new EntityId(190);
    public static final EntityId NATION_GOODS = new EntityId(191);
    public static final EntityId NATION_PIECES = new EntityId(192);
    public static final EntityId NATION_RESEARCH = new EntityId(193);
    public static final EntityId NATION_SETTINGS = new EntityId(194);
    public static final EntityId NATION_EXTRAS = new EntityId(195);
    public static final EntityId CLOSE_PANEL = new EntityId(196);
    /**
     * STATUS_TAG at 197 is the highest number used, so a new named tag that keeps the sequence
     * would take 198.
     */
    public static final EntityId STATUS_TAG = new EntityId(197);
}
