package unnamed;

/**
 * A key of the keyboard, a game pad or the device. The code is the libGDX key code that
 * LibGdxPlatform.dispatchKey maps to the key; symbols that libGDX has no code for get codes past its
 * last one (255), so that a stored code reads back as the same key. Callers match keys by ordinal
 * (A to Z from 2, space 54, the modifiers from 76, enter 82, backspace 86, the arrows from 87, F1
 * to F24 from 92, page up and down 116 and 117), so the order stays as it is.
 */
public enum KeyCode {
    ANY_KEY(-1),
    UNKNOWN(0),
    A(29),
    B(30),
    C(31),
    D(32),
    E(33),
    F(34),
    G(35),
    H(36),
    I(37),
    J(38),
    K(39),
    L(40),
    M(41),
    N(42),
    O(43),
    P(44),
    Q(45),
    R(46),
    S(47),
    T(48),
    U(49),
    V(50),
    W(51),
    X(52),
    Y(53),
    Z(54),
    N0(7),
    N1(8),
    N2(9),
    N3(10),
    N4(11),
    N5(12),
    N6(13),
    N7(14),
    N8(15),
    N9(16),
    SOFT_LEFT(1),
    SOFT_RIGHT(2),
    HOME(3),
    BACK(4),
    CALL(5),
    CALL_END(6),
    STAR(17),
    POUND(18),
    VOLUME_UP(24),
    VOLUME_DOWN(25),
    POWER(26),
    CAMERA(27),
    CLEAR(28),
    COMMA(55),
    PERIOD(56),
    EXPLORER(64),
    SPACE(62),
    ENVELOPE(65),
    GRAVE(68),
    MINUS(69),
    EQUAL(70),
    LEFT_BRACKET(71),
    RIGHT_BRACKET(72),
    BACKSLASH(73),
    SEMICOLON(74),
    APOSTROPHE(75),
    SLASH(76),
    AT_MARK(77),
    NUM(78),
    HEADSET_HOOK(79),
    FOCUS(80),
    PLUS(81),
    MENU(82),
    NOTIFICATION(83),
    SEARCH(84),
    MEDIA_PAUSE(85),
    MEDIA_STOP(86),
    MEDIA_NEXT(87),
    SHIFT_LEFT(59),
    SHIFT_RIGHT(60),
    CONTROL_LEFT(129),
    CONTROL_RIGHT(130),
    ALT_LEFT(57),
    ALT_RIGHT(58),
    ENTER(66),
    ESCAPE(111),
    TAB(61),
    DELETE(112),
    BACKSPACE(67),
    ARROW_LEFT(21),
    ARROW_RIGHT(22),
    ARROW_UP(19),
    ARROW_DOWN(20),
    ARROW_CENTER(23),
    F1(131),
    F2(132),
    F3(133),
    F4(134),
    F5(135),
    F6(136),
    F7(137),
    F8(138),
    F9(139),
    F10(140),
    F11(141),
    F12(142),
    F13(183),
    F14(184),
    F15(185),
    F16(186),
    F17(187),
    F18(188),
    F19(189),
    F20(190),
    F21(191),
    F22(192),
    F23(193),
    F24(194),
    PAGE_UP(92),
    PAGE_DOWN(93),
    MEDIA_PREV(88),
    MEDIA_REWIND(89),
    MEDIA_FORWARD(90),
    MUTE(91),
    PICTURE(94),
    SWITCH_CHARSET(95),
    SYM(63),
    BUTTON_A(96),
    BUTTON_B(97),
    BUTTON_C(98),
    BUTTON_X(99),
    BUTTON_Y(100),
    BUTTON_Z(101),
    BUTTON_L1(102),
    BUTTON_R1(103),
    BUTTON_L2(104),
    BUTTON_R2(105),
    BUTTON_THUMB_L(106),
    BUTTON_THUMB_R(107),
    BUTTON_START(108),
    BUTTON_SELECT(109),
    BUTTON_MODE(110),
    CAPS_LOCK(115),
    SCROLL_LOCK(116),
    PRINT_SCREEN(120),
    PAUSE(121),
    END(123),
    INSERT(124),
    COLON(243),
    CIRCLE(255),
    NUM_LOCK(143),
    NUMPAD_N0(144),
    NUMPAD_N1(145),
    NUMPAD_N2(146),
    NUMPAD_N3(147),
    NUMPAD_N4(148),
    NUMPAD_N5(149),
    NUMPAD_N6(150),
    NUMPAD_N7(151),
    NUMPAD_N8(152),
    NUMPAD_N9(153),
    NUMPAD_DIV(154),
    NUMPAD_MUL(155),
    NUMPAD_SUB(156),
    NUMPAD_ADD(157),
    NUMPAD_DOT(158),
    NUMPAD_COMMA(159),
    NUMPAD_ENTER(160),
    NUMPAD_EQUAL(161),
    NUMPAD_LEFT_PAREN(162),
    NUMPAD_RIGHT_PAREN(163),
    AMPERSAND(256),
    DOLLAR(257),
    DOUBLE_QUOTE(258),
    EXCLAMATION(259),
    GREATER(260),
    LEFT_CURLY(261),
    LEFT_PAREN(262),
    LESS(263),
    PERCENT(264),
    QUESTION_MARK(265),
    QUOTE(266),
    RIGHT_CURLY(267),
    RIGHT_PAREN(268),
    TILDE(269),
    UNDERSCORE(270),
    VERTICAL_BAR(271);

    public static final KeyCode[] VALUES = values();

    /** The key that the on-screen keyboard typed last. */
    public static volatile KeyCode lastUsed;

    public final int code;

    /** What the key types, lower case for letters; 0 for a key that types nothing. */
    public final char character;

    /** The same as character. */
    public final char keyChar;

    /** Whether the key types a character that a text field shows. */
    public final boolean textKey;

    /** Whether a text field takes the key for itself when nothing else handled it: its text keys. */
    public final boolean consumed;

    /** The name that shortcut hints show, such as "A", "5", "F10" or "Page Up". */
    public final String displayName;

    /** The same as displayName. */
    public final String label;

    KeyCode(int code) {
        this.code = code;
        this.character = typedChar(name());
        this.keyChar = character;
        this.textKey = character >= ' ' && character != 127;
        this.consumed = textKey;
        this.displayName = nameOf(name(), character);
        this.label = displayName;
    }

    private static char typedChar(String name) {
        if (name.length() == 1) {
            return Character.toLowerCase(name.charAt(0));
        }
        if (name.matches("(NUMPAD_)?N[0-9]")) {
            return name.charAt(name.length() - 1);
        }
        switch (name) {
            case "SPACE": return ' ';
            case "ENTER": case "NUMPAD_ENTER": return '\n';
            case "TAB": return '\t';
            case "BACKSPACE": return '\b';
            case "DELETE": return 127;
            case "AT_MARK": return '@';
            case "POUND": return '#';
            case "STAR": case "NUMPAD_MUL": return '*';
            case "PLUS": case "NUMPAD_ADD": return '+';
            case "MINUS": case "NUMPAD_SUB": return '-';
            case "EQUAL": case "NUMPAD_EQUAL": return '=';
            case "COMMA": case "NUMPAD_COMMA": return ',';
            case "PERIOD": case "NUMPAD_DOT": return '.';
            case "SLASH": case "NUMPAD_DIV": return '/';
            case "BACKSLASH": return '\\';
            case "SEMICOLON": return ';';
            case "COLON": return ':';
            case "APOSTROPHE": case "QUOTE": return '\'';
            case "DOUBLE_QUOTE": return '"';
            case "GRAVE": return '`';
            case "TILDE": return '~';
            case "LEFT_BRACKET": return '[';
            case "RIGHT_BRACKET": return ']';
            case "LEFT_PAREN": case "NUMPAD_LEFT_PAREN": return '(';
            case "RIGHT_PAREN": case "NUMPAD_RIGHT_PAREN": return ')';
            case "LEFT_CURLY": return '{';
            case "RIGHT_CURLY": return '}';
            case "LESS": return '<';
            case "GREATER": return '>';
            case "AMPERSAND": return '&';
            case "DOLLAR": return '$';
            case "EXCLAMATION": return '!';
            case "PERCENT": return '%';
            case "QUESTION_MARK": return '?';
            case "UNDERSCORE": return '_';
            case "VERTICAL_BAR": return '|';
            default: return 0;
        }
    }

    private static String nameOf(String name, char typed) {
        if (typed > ' ' && typed != 127) {
            return String.valueOf(Character.toUpperCase(typed));
        }
        StringBuilder words = new StringBuilder();
        for (String word : name.split("_")) {
            if (words.length() > 0) {
                words.append(' ');
            }
            words.append(word.charAt(0)).append(word.substring(1).toLowerCase());
        }
        return words.toString();
    }

    /** The character, upper case for a letter unless lowerCase is set. */
    public char charFor(boolean lowerCase) {
        return lowerCase ? character : Character.toUpperCase(character);
    }

    /** The same as character. */
    public char symbolChar() {
        return character;
    }

    /** The key with the given code, or null when no key has it. */
    public static KeyCode fromCode(int code) {
        for (KeyCode key : VALUES) {
            if (key.code == code) {
                return key;
            }
        }
        return null;
    }

    public static void markUsed(KeyCode key) {
        lastUsed = key;
    }

    public static boolean isNewline(KeyCode key) {
        return key == ENTER || key == NUMPAD_ENTER;
    }

    public static boolean isEnter(KeyCode key) {
        return isNewline(key);
    }

    /** Enter, the centre of the direction pad, or the pad's A button. */
    public static boolean isConfirm(KeyCode key) {
        return isNewline(key) || key == ARROW_CENTER || key == BUTTON_A;
    }

    public static boolean isConfirmKey(KeyCode key) {
        return isConfirm(key);
    }

    /** A confirm key or space: what presses a focused button. */
    public static boolean isActivation(KeyCode key) {
        return isConfirm(key) || key == SPACE;
    }

    public static boolean isActivationKey(KeyCode key) {
        return isActivation(key);
    }

    /** Escape, the device's back key or the pad's B button. */
    public static boolean isEscape(KeyCode key) {
        return key == ESCAPE || key == BACK || key == BUTTON_B;
    }

    /** True while shift, control or alt is held, so that the key means something else. */
    private static boolean modified(ActionRecorder keys) {
        return keys != null && (keys.isShiftDown() || keys.isCtrlDown() || keys.isAltDown());
    }

    /** A confirm key pressed without shift, control or alt. */
    public static boolean isConfirm(KeyCode key, ActionRecorder keys) {
        return isConfirm(key) && !modified(keys);
    }

    /** A key that presses a focused button, without shift, control or alt. */
    public static boolean hit(KeyCode key, ActionRecorder keys) {
        return isActivation(key) && !modified(keys);
    }

    public static boolean isPressed(KeyCode key, ActionRecorder keys) {
        return hit(key, keys);
    }

    /** An escape key pressed without shift, control or alt. */
    public static boolean isEscape(KeyCode key, ActionRecorder keys) {
        return isEscape(key) && !modified(keys);
    }

    public static boolean isEscapeKey(KeyCode key, ActionRecorder keys) {
        return isEscape(key, keys);
    }

    public static boolean isBack(KeyCode key, ActionRecorder keys) {
        return isEscape(key, keys);
    }

    public static boolean isCancel(KeyCode key, ActionRecorder keys) {
        return isEscape(key, keys);
    }

    public static boolean isDismissKey(KeyCode key, ActionRecorder keys) {
        return isEscape(key, keys);
    }

    public static boolean matches(KeyCode key, ActionRecorder keys) {
        return isEscape(key, keys);
    }
}
