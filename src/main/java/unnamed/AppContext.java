package unnamed;

/**
 * The application's shared context: the current theme (one ThemeFactory read under several
 * names), the global settings copies, the markup helpers that wrap text in brace tags, the
 * calendar tables and the small equality and hash-table helpers.
 *
 * An instance is a callback: activate, perform, apply, onAction, applyMode, onSubmit,
 * executeAction and flushUpdate are one action under several names, so each one hands on to the
 * next and a subclass overrides the one it names.
 */
public abstract class AppContext {

	/** The current theme; initGame sets it and shareTheme hands it to the other names. */
	public static ThemeFactory theme;
	public static ThemeFactory INSTANCE;
	public static ThemeFactory instance;
	public static ThemeFactory current;
	public static ThemeFactory CURRENT;
	public static ThemeFactory THEME;
	public static ThemeFactory themeFactory;
	public static ThemeFactory themes;
	public static ThemeFactory O;
	public static ThemeFactory skin;
	public static ThemeFactory SKIN;
	public static ThemeFactory colors;
	public static ThemeFactory styles;
	public static ThemeFactory registry;
	public static ThemeFactory screens;
	public static ThemeFactory services;
	public static ThemeFactory styleSource;
	public static ThemeFactory factory;
	public static ThemeFactory widgetFactory;
	public static ThemeFactory DEFAULT;
	public static ThemeFactory defaultTheme;
	public static ThemeFactory DEFAULT_THEME;
	public static ThemeFactory DEFAULT_CONTEXT;
	public static ThemeFactory DEFAULT_SPACING;
	public static ThemeFactory ROOT;
	public static ThemeFactory root;
	public static ThemeFactory context;
	public static ThemeFactory CONTEXT;
	public static ThemeFactory mainPanel;
	public static ThemeFactory shared;
	public static ThemeFactory defaults;
	public static ThemeFactory ui;
	public static ThemeFactory GLOBAL;

	/** Hover time before a tooltip shows; SecondaryInitializer copies it from the settings. */
	public static long tooltipDelay = 800L;

	/** The global copy of the history limit that the settings panel stores. */
	public static long savedLimit = Long.MAX_VALUE;

	/** The overlay that shows an error over the whole screen, or null. */
	public static Overlay errorOverlay;

	/** Stands for a null key or value inside hash tables, which use null for empty slots. */
	public static final Object NULL_KEY = new Object();
	public static final Object nullKey = NULL_KEY;
	public static final Object NULL_VALUE = new Object();

	/** Days of each month, January first, in a common and in a leap year. */
	public static final int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	public static final int[] DAYS_IN_MONTH_LEAP = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	public static final int[] MONTH_DAYS = DAYS_IN_MONTH;
	public static final int[] LEAP_MONTH_DAYS = DAYS_IN_MONTH_LEAP;
	public static final int[] DAYS_IN_LEAP_MONTH = DAYS_IN_MONTH_LEAP;

	/** Hands the theme that initGame set to every name the code reads it under. */
	public static void shareTheme() {
		ThemeFactory t = theme;
		INSTANCE = instance = current = CURRENT = THEME = themeFactory = themes = O = t;
		skin = SKIN = colors = styles = registry = screens = services = styleSource = t;
		factory = widgetFactory = DEFAULT = defaultTheme = DEFAULT_THEME = DEFAULT_CONTEXT = t;
		DEFAULT_SPACING = ROOT = root = context = CONTEXT = mainPanel = shared = defaults = t;
		ui = GLOBAL = t;
	}

	// ---------------------------------------------------------------------------------------
	// The action under its several names: each hands on to the next, round to the first, so
	// whichever one a subclass overrides is reached from every name.
	// ---------------------------------------------------------------------------------------

	public void activate() {
		perform();
	}

	public void perform() {
		apply();
	}

	public void apply() {
		onAction();
	}

	public void onAction() {
		applyMode();
	}

	public void applyMode() {
		onSubmit();
	}

	public void onSubmit() {
		executeAction();
	}

	public void executeAction() {
		flushUpdate();
	}

	public void flushUpdate() {
		activate();
	}

	// ---------------------------------------------------------------------------------------
	// Equality and hash tables.
	// ---------------------------------------------------------------------------------------

	public static boolean areEqual(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public static boolean objectsEqual(Object a, Object b) {
		return areEqual(a, b);
	}

	public static boolean equal(Object a, Object b) {
		return areEqual(a, b);
	}

	public static boolean valuesEqual(Object a, Object b) {
		return areEqual(a, b);
	}

	public static boolean sameKey(Object a, Object b) {
		return areEqual(a, b);
	}

	public static boolean isSame(Object a, Object b) {
		return a == b;
	}

	/**
	 * The power-of-two table size that holds capacity entries below the load factor; at least 2.
	 */
	public static int tableSize(int capacity, float loadFactor) {
		if (capacity < 0) {
			throw new IllegalArgumentException("capacity must be >= 0: " + capacity);
		}
		long wanted = (long) Math.ceil(capacity / (double) loadFactor);
		if (wanted > (1 << 30)) {
			throw new IllegalArgumentException("The required capacity is too large: " + capacity);
		}
		int size = 2;
		while (size < wanted) {
			size <<= 1;
		}
		return size;
	}

	public static int capacityFor(int capacity, float loadFactor) {
		return tableSize(capacity, loadFactor);
	}

	// ---------------------------------------------------------------------------------------
	// Calendar.
	// ---------------------------------------------------------------------------------------

	public static boolean isLeapYear(int year) {
		return (year & 3) == 0 && (year % 100 != 0 || year % 400 == 0);
	}

	// ---------------------------------------------------------------------------------------
	// Markup: brace tags as TextMarkup lists them.
	// ---------------------------------------------------------------------------------------

	/** Escapes literal text so that braces in it are not read as tags. */
	public static String escape(String text) {
		return TextMarkup.escape(text);
	}

	public static String escapeMarkup(String text) {
		return TextMarkup.escape(text);
	}

	/** Code samples keep their braces as literal text. */
	public static String formatCode(String text) {
		return TextMarkup.escape(text);
	}

	public static String emphasize(String text) {
		return "{BOLD}" + text + "{/BOLD}";
	}

	/** Text in an ARGB colour. */
	public static String colorize(int argb, String text) {
		return "{TINT:" + GameUtils.toHexString(argb, true, true) + "}" + text + "{/TINT}";
	}

	public static String withColor(int argb, String text) {
		return colorize(argb, text);
	}

	public static String colored(int argb, String text) {
		return colorize(argb, text);
	}

	public static String colorText(int argb, String text) {
		return colorize(argb, text);
	}

	/** Text over an ARGB fill. */
	public static String withBackground(int argb, String text) {
		return "{FILL:" + GameUtils.toHexString(argb, true, true) + "}" + text + "{/FILL}";
	}

	public static String backgroundText(int argb, String text) {
		return withBackground(argb, text);
	}

	public static String colorizeBackground(int argb, String text) {
		return withBackground(argb, text);
	}

	public static String createLink(String url, String text) {
		return "{LINK:" + url + "}" + text + "{/LINK}";
	}

	public static String formatLink(String url, String text) {
		return createLink(url, text);
	}
}
