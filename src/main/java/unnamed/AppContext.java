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
    /**
     * Orders two boxed values by their wrapped values, as the event editor compares a trophy id
     * with Trophies.BASE (SettingsPage.setEvent); delegates to ComparableValueBox.compareTo.
     */
    public static int compare(ComparableValueBox a, ComparableValueBox b) {
        return a.compareTo(b);
    }

    /** A name that the code keeps hidden (the FAQ page's), as stored: it is not resolved. */
    public static String resolveName(String text) {
        return text;
    }


	/**
	 * The image that stands in for one that could not be made: a plain 16x16 solid red bitmap. The
	 * message and the error go to the log.
	 */
	public static PixelBuffer createErrorBitmap(String message, Throwable error) {
		AppHelpers.logFailure(message, error);
		return BitmapBase.createFilled(16, 16, 0xFFFF0000);
	}

	/**
	 * The icon mask of a picture picker (clear but for an opaque white rectangle), under the name
	 * that the admin panel's picker asks for it by: ActionHandler.createPixelBuffer.
	 */
	public static PixelBuffer createImage(int w, int h, int x, int y, int width, int height) {
		return ActionHandler.createPixelBuffer(w, h, x, y, width, height);
	}

	/** The stand-in image, under the names the bitmap decoder and the picture loader use. */
	public static PixelBuffer errorBitmap(String message, Throwable error) {
		return createErrorBitmap(message, error);
	}

	public static PixelBuffer createErrorPixels(String message, Throwable error) {
		return createErrorBitmap(message, error);
	}

	/**
	 * The key of the overlay layout (HudLayoutFactory kind 0, createOverlayLayout): an identity
	 * key (ModeDispatcher2 kind 16, equal only to itself), as ClientSession.clientRenderer is for
	 * the view row (kind 1).
	 */
	public static final ModeDispatcher2 defaultRenderer = new ModeDispatcher2((byte) 16);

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

	/**
	 * The theme under the names the pointer users read their cursors from: the timeline's drag
	 * handler (the move cursor, a resize cursor per side) and the sound bar (the hand cursor it
	 * pushes while active). shareTheme sets them.
	 */
	public static ThemeFactory cursors;
	public static ThemeFactory positionPool;
	/** The theme under the name the map's region overlay reads its hover cursor from; shareTheme sets it. */
	public static ThemeFactory platform;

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

	/**
	 * The swatches of the colour picker's grid (ColorPickerPanel, MapScreen), as ARGB rows that the
	 * board widget draws one cell each: a row of greys from white to black, then twelve hues a
	 * twelfth of the circle apart, from light tints through the full colour to dark shades.
	 */
	public static final int[][] gridPalette = createColorGrid();
	/** The same grid, under the name the colour picker screen installs it by. */
	public static final int[][] colorTable = gridPalette;
	/** The theme's default palette (ThemeFactory.DEFAULT_PALETTE), as the loading screen's text reads it. */
	public static final Palette palette = ThemeFactory.DEFAULT_PALETTE;

	private static int[][] createColorGrid() {
		final int columns = 12;
		// Saturation and value of each hue row: tints, the pure hue, then shades.
		final float[][] levels = {{0.25F, 1.0F}, {0.5F, 1.0F}, {0.75F, 1.0F}, {1.0F, 1.0F}, {1.0F, 0.75F}, {1.0F, 0.5F}, {1.0F, 0.25F}};
		int[][] grid = new int[levels.length + 1][columns];
		for (int x = 0; x < columns; x++) {
			grid[0][x] = HsvColor.hsvToArgb(0.0F, 0.0F, 1.0F - (float) x / (columns - 1), 1.0F);
		}
		for (int y = 0; y < levels.length; y++) {
			for (int x = 0; x < columns; x++) {
				grid[y + 1][x] = HsvColor.hsvToArgb((float) x / columns, levels[y][0], levels[y][1], 1.0F);
			}
		}
		return grid;
	}

	/** The platform's mouse input service; null before the platform has one. */
	public static MouseInput getMouseInput() {
		PlatformBase platform = GameContext.platform();
		return platform != null ? (MouseInput) platform.getService(MouseInput.TYPE) : null;
	}

	/** The mouse input, as getMouseInput gives it. */
	public static MouseInput getInput() {
		return getMouseInput();
	}

	/**
	 * The screen on top of the navigation stack, or null while nothing has been shown yet (or the
	 * navigation is not built): the editor's status line shows the cursor position only then.
	 */
	public static StateBase getActiveScreen() {
		NavigationController navigation = ClientState.application;
		return navigation != null ? navigation.currentScreen() : null;
	}

	/** Hands the theme that initGame set to every name the code reads it under. */
	public static void shareTheme() {
		ThemeFactory t = theme;
		INSTANCE = instance = current = CURRENT = THEME = themeFactory = themes = O = t;
		skin = SKIN = colors = styles = registry = screens = services = styleSource = t;
		factory = widgetFactory = DEFAULT = defaultTheme = DEFAULT_THEME = DEFAULT_CONTEXT = t;
		DEFAULT_SPACING = ROOT = root = context = CONTEXT = mainPanel = shared = defaults = t;
		ui = GLOBAL = t;
		cursors = positionPool = t;
		platform = t;
		App.pointerSource = t;
		ActionHandler.theme = t;
		ActionHandler.cursors = t;
		ActionHandler.colors = ActionHandler.COLORS = ActionHandler.palette = ActionHandler.styles = t;
		ActionHandler.skin = ActionHandler.SKIN = ActionHandler.instance = ActionHandler.INSTANCE = t;
		ActionHandler.DEFAULT = ActionHandler.DEFAULT_COLORS = ActionHandler.defaultColors = ActionHandler.SHARED = ActionHandler.shared = t;
		ActionHandler.THEME = ActionHandler.defaultTheme = ActionHandler.DEFAULT_THEME = t;
		ActionHandler.resources = AppUtils.RES = t;
	}

	// ---------------------------------------------------------------------------------------
	// The action under its several names: each hands on to the next, round to the first, so
	// whichever one a subclass overrides is reached from every name. The round stops where it
	// came in, so an instance that overrides none of them does nothing instead of looping.
	// ---------------------------------------------------------------------------------------

	/** The name (0 activate ... 7 flushUpdate) by which the current action came in, or -1. */
	private int actionEntry = -1;

	private void handOn(int from) {
		boolean first = actionEntry < 0;
		if (first) {
			actionEntry = from;
		}
		try {
			int next = (from + 1) % 8;
			if (next == actionEntry) {
				return;
			}
			switch (next) {
				case 0: activate(); break;
				case 1: perform(); break;
				case 2: apply(); break;
				case 3: onAction(); break;
				case 4: applyMode(); break;
				case 5: onSubmit(); break;
				case 6: executeAction(); break;
				default: flushUpdate(); break;
			}
		} finally {
			if (first) {
				actionEntry = -1;
			}
		}
	}

	public void activate() {
		handOn(0);
	}

	public void perform() {
		handOn(1);
	}

	public void apply() {
		handOn(2);
	}

	public void onAction() {
		handOn(3);
	}

	public void applyMode() {
		handOn(4);
	}

	public void onSubmit() {
		handOn(5);
	}

	public void executeAction() {
		handOn(6);
	}

	public void flushUpdate() {
		handOn(7);
	}

	/** A toggle button's listener run by hand: the same step as the button's own activate. */
	public void onToggled() {
		activate();
	}

	/** The same, under the name that the scaling check box's handler runs it by. */
	public void refresh() {
		activate();
	}

	// ---------------------------------------------------------------------------------------
	// As a codec between bytes and chars (HEX, the charsets of CharReader and CharsetWriter).
	// A unit of getEncodeUnit bytes gives up to getEncodeChunk chars; getChunkSizeIn chars at most
	// wait to be turned back into bytes. This base maps one byte to one char (ISO-8859-1); a
	// codec overrides the lot. The charset names hand on to the codec ones.
	// ---------------------------------------------------------------------------------------

	public int getEncodeUnit() {
		return 1;
	}

	public int getEncodeChunk() {
		return 1;
	}

	public int getDecodeUnit() {
		return 1;
	}

	public int getDecodeChunk() {
		return 1;
	}

	public int getChunkSizeIn() {
		return 1;
	}

	/** How many chars the first inAvail bytes at inPos give; 0 while they are no whole unit. */
	public int getEncodedLength(byte[] in, int inPos, int inAvail) {
		return inAvail == 1 ? 1 : 0;
	}

	/** Char number inPos of the unit that starts at unitIndex. */
	public char encodeToChar(byte[] in, int inPos, int unitIndex) {
		return (char) (in[unitIndex + inPos] & 0xFF);
	}

	/** How many bytes the first inAvail chars at inPos give; 0 while they are no whole unit. */
	public int getDecodedLength(char[] in, int inPos, int inAvail) {
		return inAvail == 1 && in[inPos] < 256 ? 1 : 0;
	}

	/** Byte number inPos of the chars that start at unitIndex. */
	public byte decodeByte(char[] in, int inPos, int unitIndex) {
		return (byte) in[unitIndex + inPos];
	}

	public int getMaxBytes() {
		return getEncodeUnit();
	}

	public int getMaxChars() {
		return getEncodeChunk();
	}

	public int averageBytesPerChar() {
		return getDecodeChunk();
	}

	public int maxBytesPerChar() {
		return getChunkSizeIn();
	}

	public int decode(byte[] in, int inPos, int inAvail) {
		return getEncodedLength(in, inPos, inAvail);
	}

	public char decodeChar(byte[] in, int inPos, int unitIndex) {
		return encodeToChar(in, inPos, unitIndex);
	}

	public int encodeChars(char[] in, int inPos, int inAvail) {
		return getDecodedLength(in, inPos, inAvail);
	}

	public byte byteAt(char[] in, int inPos, int unitIndex) {
		return decodeByte(in, inPos, unitIndex);
	}

	/** Decodes all bytes unit by unit, as CharReader does. */
	public String decode(byte[] bytes) {
		StringBuilder out = new StringBuilder(bytes.length);
		byte[] unit = new byte[getMaxBytes()];
		int pos = 0;
		while (pos < bytes.length) {
			int count = 0;
			int chars = 0;
			while (chars == 0) {
				if (count >= unit.length || pos + count >= bytes.length) {
					throw new IllegalArgumentException("Cannot decode bytes via charset: " + this);
				}
				unit[count] = bytes[pos + count];
				count++;
				chars = decode(unit, 0, count);
			}
			for (int i = 0; i < chars; i++) {
				out.append(decodeChar(unit, i, 0));
			}
			pos += count;
		}
		return out.toString();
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

	/** The index of the first entry equal to the value (areEqual), or -1 (the ban form's MAC check). */
	public static int indexOfValue(String[] values, String value) {
		for (int i = 0; i < values.length; i++) {
			if (areEqual(values[i], value)) {
				return i;
			}
		}
		return -1;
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

	/** The weekday of a Gregorian date (month and day 1-based), as ActionHandler.dayOfWeek gives it. */
	public static Weekday weekOf(int year, int month, int day) {
		return ActionHandler.dayOfWeek(year, month, day);
	}

	/** A date without a time of day; the time fields are formatted as given (callers pass 0). */
	public static String formatDate(String pattern, int year, int month, int day, int hour, int minute, int second,
			int millis, AppLocale locale) {
		return formatDateTime(pattern, year, month, day, hour, minute, second, millis, locale);
	}

	/**
	 * Replaces each brace token of the pattern (the same tokens DateTime parses) by its field:
	 * {YYYY}/{yyyy} year, {dYYYYYYY}/{dyyyyyyy} signed seven digit year, {MM}/{M} month,
	 * {MMM} short and {MON} full month name, {DD}/{dd}/{D}/{d} day, {W} short weekday name,
	 * {hh} hour of a 24 hour day, {mm}, {ss}, {fff}/{SSS}. Names come from SimpleDateFormat in
	 * the locale's language and country; other text and unknown tokens are kept as they are.
	 */
	public static String formatDateTime(String pattern, int year, int month, int day, int hour, int minute,
			int second, int millis, AppLocale locale) {
		java.util.Locale javaLocale = java.util.Locale.ROOT;
		if (locale != null && locale.language != null) {
			javaLocale = locale.country != null ? new java.util.Locale(locale.language.code, locale.country.getCode(true))
					: new java.util.Locale(locale.language.code);
		}
		java.util.TimeZone utc = java.util.TimeZone.getTimeZone("UTC");
		java.util.GregorianCalendar calendar = new java.util.GregorianCalendar(utc, javaLocale);
		calendar.clear();
		calendar.set(year, month - 1, day, hour, minute, second);
		calendar.set(java.util.Calendar.MILLISECOND, millis);
		StringBuilder out = new StringBuilder();
		int pos = 0;
		while (pos < pattern.length()) {
			int start = pattern.indexOf('{', pos);
			int end = start < 0 ? -1 : pattern.indexOf('}', start);
			if (end < 0) {
				out.append(pattern, pos, pattern.length());
				break;
			}
			out.append(pattern, pos, start);
			String token = pattern.substring(start + 1, end);
			String field;
			if ("YYYY".equals(token) || "yyyy".equals(token)) {
				field = pad(year, 4);
			} else if ("dYYYYYYY".equals(token) || "dyyyyyyy".equals(token)) {
				field = (year < 0 ? "-" : "+") + pad(Math.abs(year), 7);
			} else if ("MM".equals(token)) {
				field = pad(month, 2);
			} else if ("M".equals(token)) {
				field = Integer.toString(month);
			} else if ("DD".equals(token) || "dd".equals(token)) {
				field = pad(day, 2);
			} else if ("D".equals(token) || "d".equals(token)) {
				field = Integer.toString(day);
			} else if ("hh".equals(token)) {
				field = pad(hour, 2);
			} else if ("mm".equals(token)) {
				field = pad(minute, 2);
			} else if ("ss".equals(token)) {
				field = pad(second, 2);
			} else if ("fff".equals(token) || "SSS".equals(token)) {
				field = pad(millis, 3);
			} else if ("MMM".equals(token) || "MON".equals(token) || "W".equals(token)) {
				String javaPattern = "MMM".equals(token) ? "MMM" : "MON".equals(token) ? "MMMM" : "EEE";
				java.text.SimpleDateFormat names = new java.text.SimpleDateFormat(javaPattern, javaLocale);
				names.setTimeZone(utc);
				field = names.format(calendar.getTime());
			} else {
				field = pattern.substring(start, end + 1);
			}
			out.append(field);
			pos = end + 1;
		}
		return out.toString();
	}

	/** The number with leading zeros up to the given width. */
	private static String pad(int value, int width) {
		String digits = Integer.toString(value);
		StringBuilder padded = new StringBuilder();
		for (int i = digits.length(); i < width; i++) {
			padded.append('0');
		}
		return padded.append(digits).toString();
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

	/**
	 * A button caption made to stand out: the literal (translated) text made safe to put between
	 * tags, ready to be emphasized (the markup has no size tag; the caption stands out in bold).
	 */
	public static String enlarge(String text) {
		return TextMarkup.escape(text);
	}

	/** A caption in markup, parsed for display on a button (the game creation's create button). */
	public static CharSequence decorate(String markup) {
		return MarkupText.toCharSequence(markup);
	}

	/** Text in an ARGB colour. */
	public static String colorize(int argb, String text) {
		return "{TINT:" + GameUtils.toHexString(argb, true, true) + "}" + text + "{/TINT}";
	}

	/** The same for spaced-out or built text. */
	public static String colorize(int argb, CharSequence text) {
		return colorize(argb, text.toString());
	}

	/**
	 * Coloured markup as a format argument: kept as markup, so the message it is put into shows
	 * the colour once that message is parsed.
	 */
	public static CharSequence toColor(String markup) {
		return markup;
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

	public static String colorOf(int argb, String text) {
		return colorize(argb, text);
	}

	/** Text over an ARGB fill. */
	public static String withBackground(int argb, String text) {
		return "{FILL:" + GameUtils.toHexString(argb, true, true) + "}" + text + "{/FILL}";
	}

	public static String backgroundText(int argb, String text) {
		return withBackground(argb, text);
	}

	/**
	 * The text with its spaces made non-breaking, so that a badge over a fill (a count between two
	 * spaces) is never split across lines.
	 */
	public static String pad(String text) {
		return StringUtil.replaceChar(text, ' ', '\u00A0');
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

	public static String withOutline(int argb, String text) {
		return "{GLOW:" + GameUtils.toHexString(argb, true, true) + "}" + text + "{/GLOW}";
	}

	public static String formatAmount(int argb, String text) {
		return colorize(argb, text);
	}

	/** Text for a link (the original of a translated chat line): URL-encoded as GameContext.encodeUrl does. */
	public static String encode(String text, boolean spacesAsHex) {
		return GameContext.encodeUrl(text, spacesAsHex);
	}

	/** Literal text (a list entry) made safe to be parsed as markup. */
	public static String markup(String text) {
		return TextMarkup.escape(text);
	}

	/** A price in running text ("USD 800.-"), in bold as the other key terms of a help answer. */
	public static String formatPrice(String price) {
		return emphasize(TextMarkup.escape(price));
	}

	/** A label in bold, ahead of its explanation ("General: ..."). */
	public static String formatLabel(String text) {
		return emphasize(text);
	}

	/** A resource key shown as written, as formatCode keeps it. */
	public static String formatKey(String key) {
		return formatCode(key);
	}

	/** A highlighted tab's caption, in bold (ButtonLabel shows it so while the tab is enabled). */
	public static CharSequence wrap(CharSequence text) {
		return highlight(text.toString());
	}

	/** A list entry that stands out: the literal text in bold, parsed for display. */
	public static CharSequence highlight(String text) {
		return MarkupText.toCharSequence(emphasize(TextMarkup.escape(text)));
	}

	/**
	 * Markup as the tag structure check parses it: as it is, since the translation check counts
	 * line breaks apart, after the tags (AppHelpers.verifyTranslation).
	 */
	public static String tagText(String markup) {
		return markup;
	}

	/** The characters that markup shows, without its tags (the sizing check measures them). */
	public static String plainText(String markup) {
		return MarkupText.toCharSequence(markup).toString();
	}

	/** Text that may have braces of its own, made safe to put between tags. */
	public static String sanitize(String text) {
		return TextMarkup.escape(text);
	}

	/** Keeps left-to-right text in order inside right-to-left text. */
	public static String wrapLtr(String text) {
		return "\u202a" + text + "\u202c";
	}

	/** The status after "name: " in a result line, kept left to right as wrapLtr. */
	public static String wrapStatus(String text) {
		return wrapLtr(text);
	}

	/** Frames that take turns every millis milliseconds, as a LOOP tag. */
	public static String cycle(String[] frames, long millis) {
		StringBuilder builder = new StringBuilder("{LOOP:").append(millis);
		for (String frame : frames) {
			builder.append('|').append(TextMarkup.escape(frame));
		}
		return builder.append('}').toString();
	}

	public static String cycleFrames(String[] frames, long millis) {
		return cycle(frames, millis);
	}

	public static String resolveTimed(String[] frames, long millis) {
		return cycle(frames, millis);
	}

	/** The same as cycle, under the name the matchmaking screen cycles its message frames by. */
	public static String select(String[] frames, long millis) {
		return cycle(frames, millis);
	}

	public static AnimatedText createAnimatedText(CharSequence[] frames, long millis) {
		AnimatedText text = new AnimatedText();
		text.setFrames(frames, null);
		text.setDuration(millis);
		return text;
	}

	/** A button or label text from markup, as toMarkup parses it. */
	public static CharSequence createLabelSource(String text) {
		return MarkupText.toCharSequence(text);
	}

	/** Text that scrolls through its characters over time (a ticker), starting on the given text. */
	public static StyledTextSequence createLinkSource(CharSequence text) {
		StyledTextSequence source = new StyledTextSequence();
		source.setText(text);
		return source;
	}

	// Markup parsed into displayable text with the shared dictionary.

	public static CharSequence toDisplay(String text) {
		return MarkupText.toCharSequence(text);
	}

	public static CharSequence toMarkup(String text) {
		return MarkupText.toCharSequence(text);
	}

	/** Text shown dimmed, as Styles.dim shows it. */
	public static CharSequence dim(String text) {
		return Styles.dim(text);
	}

	public static CharSequence toText(String text) {
		return MarkupText.toCharSequence(text);
	}

	public static CharSequence annotate(String text) {
		return MarkupText.toCharSequence(text);
	}

	public static CharSequence sequence(String text) {
		return MarkupText.toCharSequence(text);
	}

	/** Untranslated text in an ARGB colour (-1: white), parsed for display (the coin balance label). */
	public static CharSequence createText(int argb, String text) {
		return MarkupText.toCharSequence(colorize(argb, text));
	}

	public static CharSequence createText(String text) {
		return MarkupText.toCharSequence(LogSettings.logger.translate(text));
	}

	// Translation through the current localizer.

	public static String translate(String key) {
		return LogSettings.logger.translate(key);
	}

	public static String localizeText(String key) {
		return LogSettings.logger.translate(key);
	}

	/** A resource key as the text that it stands for (the session exports write names by it). */
	public static String resolve(String key) {
		return LogSettings.logger.translate(key);
	}

	// Spans of milliseconds, in the largest unit that fits; mono gives the short form ("2h").

	public static String formatDuration(long millis, boolean mono) {
		return TimingLimit.formatDuration(millis, mono);
	}

	public static String formatDurationMillis(long millis, boolean mono) {
		return TimingLimit.formatDuration(millis, mono);
	}

	public static String formatSpanText(long millis, boolean mono) {
		return TimingLimit.formatDuration(millis, mono);
	}

	/** A membership's length in a purchase row, as formatDuration gives it. */
	public static String toDisplayDate(long millis, boolean mono) {
		return TimingLimit.formatDuration(millis, mono);
	}

	/** The platform, asked what keyboards it has (the input settings page). */
	public static PlatformBase getInputSupport() {
		return GameContext.getPlatform();
	}

	/** The running platform. */
	public static PlatformBase platform() {
		return GameContext.getPlatform();
	}

	// The display of the running platform.

	public static DisplayController getDisplay() {
		return GameContext.getPlatform().getDisplay();
	}

	/** The running platform's capacity (VoteScreen asks whether it is limited). */
	public static PlatformBase.Capacity getConfig() {
		return GameContext.getPlatform().getConfig();
	}

	/** The component for a key, as the shared dictionary builds and caches it (BaseWidget2 takes its renderer so). */
	public final DelegatingWrapper get(GameUtil key) {
		return MarkupText.dictionary.getCachedFont(key);
	}

	public static DisplayController getDisplayController() {
		return GameContext.getPlatform().getDisplay();
	}

	/** The text with its braces shown as text, so a placeholder such as {ITER} reads as written. */
	public static String quote(String text) {
		return MarkupText.escape(text);
	}

	// The names under which the fullscreen shortcut, the zoom fling and the map's touch test ask for it.
	public static DisplayController getInstance() {
		return GameContext.getPlatform().getDisplay();
	}

	public static DisplayController currentContext() {
		return GameContext.getPlatform().getDisplay();
	}

	/** The display, under the name the menu's key repeat asks for it by. */
	public static DisplayController display() {
		return currentContext();
	}

	/** The turn time-out choices of the game options (one minute to eight hours, in milliseconds). */
	public static final long[] DEFAULT_TIMEOUTS = GameUtils.timeoutsMillis;

	/**
	 * The turn time spans that the games list's span filter offers (picker entry j + 1 is
	 * spanChoices[j], entry 0 no filter): the same table the game options pick a turn time from.
	 */
	public static final long[] spanChoices = DEFAULT_TIMEOUTS;

	/** The main context that screens are built in and look their parts up by (MarkupText.dictionary). */
	public static final Context4 MAIN = MarkupText.dictionary;

	/** The queue that deferred steps run from on the main thread (the tooltip build posts its step here). */
	public static final TaskPoster tasks = new TaskPoster();

	/** The running platform. */
	public static PlatformBase current() {
		return GameContext.getPlatform();
	}

	/** The context of a coroutine started with element in context: the two combined. */
	public static CoroutineContextLike combineContexts(CoroutineContextLike context, CoroutineContextLike element, boolean isNew) {
		return context.plus(element);
	}

	/** Whether the key names a computer player: a key of the bot user type. */
	public static boolean isAiKey(MapTexture key) {
		return key != null && key.getType() == UserType.UNIT;
	}

	// ---------------------------------------------------------------------------------------
	// Events for the guided flow (SharedState.mode): a step's rule set lists the events that end
	// it, each with the values that count (an empty list: any value). An event that the current
	// step lists moves the flow on to the next step; without a flow an event does nothing. The
	// callers report under several names.
	// ---------------------------------------------------------------------------------------

	public static void track(EntityId event, Object value) {
		ProxyLoadTask flow = SharedState.mode;
		if (flow == null || !(flow.source instanceof DialogController)) {
			return;
		}
		DialogController steps = (DialogController) flow.source;
		if (flow.position >= ((ObjectList) steps.holder).size) {
			return;
		}
		RuleSet step = steps.get(flow.position);
		// A null value matches only an event listed with no values.
		if (step.matchesAny(event, value != null ? value : NULL_VALUE)) {
			flow.advance(flow.position);
		}
	}

	public static void postEvent(EntityId event, Object value) {
		track(event, value);
	}

	public static void postTag(EntityId event, Object value) {
		track(event, value);
	}

	public static void dispatchEvent(EntityId event, Object value) {
		track(event, value);
	}

	public static void dispatch(EntityId event, Object value) {
		track(event, value);
	}

	public static void trigger(EntityId event, Object value) {
		track(event, value);
	}

	public static void fireEvent(EntityId event, Object value) {
		track(event, value);
	}

	public static void play(EntityId event, Object value) {
		track(event, value);
	}

	public static void playEffect(EntityId event, Object value) {
		track(event, value);
	}

	public static void post(EntityId event, Object value) {
		track(event, value);
	}

	public static void putTag(EntityId event, Object value) {
		track(event, value);
	}

	public static void registerTag(EntityId event, Object value) {
		track(event, value);
	}

	/** Fails the read of a late-initialised property that is not set yet. */
	public static void throwUninitialized(String name) {
		throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
	}

	/**
	 * A widget marked with a guide tag so that the guided flow can find it (TaggedAnchor); its hint
	 * comes from below with no shift. The panels name it by several names.
	 */
	public static TaggedAnchor withTag(IntTag tag, Element2 content) {
		return new TaggedAnchor(tag, content);
	}

	public static TaggedAnchor wrapTagged(IntTag tag, Element2 content) {
		return new TaggedAnchor(tag, content);
	}

	public static TaggedAnchor withHotkey(IntTag tag, Element2 content) {
		return new TaggedAnchor(tag, content);
	}

	/** A widget marked with a guide tag, its hint from the side given, shifted by dx and dy pixels. */
	public static TaggedAnchor withBadge(IntTag tag, Element2 content, CompassDirection side, int dx, int dy) {
		return new TaggedAnchor(tag, content, side, dx, dy);
	}

	public static TaggedAnchor wrapTaggedAnchored(IntTag tag, Element2 content, CompassDirection side, int dx, int dy) {
		return new TaggedAnchor(tag, content, side, dx, dy);
	}

	public static TaggedAnchor createDockedPanel(IntTag tag, Element2 content, CompassDirection side, int dx, int dy) {
		return new TaggedAnchor(tag, content, side, dx, dy);
	}

	public static TaggedAnchor withHotkeyAt(IntTag tag, Element2 content, CompassDirection side, int dx, int dy) {
		return new TaggedAnchor(tag, content, side, dx, dy);
	}

	public static TaggedAnchor iconHeader(IntTag tag, Element2 content) {
		return new TaggedAnchor(tag, content);
	}

	public static TaggedAnchor createStyledBox(IntTag tag, Element2 content) {
		return new TaggedAnchor(tag, content);
	}

	public static TaggedAnchor createLabeledSelect(IntTag tag, Element2 content) {
		return new TaggedAnchor(tag, content);
	}

	public static TaggedAnchor createStyledEdgeBox(IntTag tag, Element2 content, CompassDirection side, int dx, int dy) {
		return new TaggedAnchor(tag, content, side, dx, dy);
	}

	public static TaggedAnchor createTitledPanel(IntTag tag, Element2 content, CompassDirection side, int dx, int dy) {
		return new TaggedAnchor(tag, content, side, dx, dy);
	}

	/**
	 * A widget marked with a guide tag whose hint point may follow the content (followsContent: the
	 * scrolled and zoomed map, TAG_0, where a step gives its point in map coordinates), placed by
	 * the locator (the map view's TaggedHandler kind 21); the objective header passes no locator.
	 */
	public static TaggedAnchor createLayout(IntTag tag, Element2 content, boolean followsContent, CompassDirection side, int dx, int dy, TaggedHandler locator) {
		return new TaggedAnchor(tag, content, followsContent, side, dx, dy, locator);
	}

	public static TaggedAnchor createHeaderPanel(IntTag tag, Element2 content, boolean followsContent, CompassDirection side, int dx, int dy, GameScreen locator) {
		return new TaggedAnchor(tag, content, followsContent, side, dx, dy, locator);
	}

	/** A widget marked with the help section that explains it (the unit panel's tooltips). */
	public static HelpLink withHelp(HelpTopic topic, Element2 content) {
		return new HelpLink(topic, content);
	}

	/**
	 * The app-wide settings: the keyboard's layout (ChatPanel2's undo and redo keys) and the app's
	 * own settings (the map editor's debug tools).
	 */
	public static AppPreferences getSettings() {
		return AppPreferences.INSTANCE;
	}

	/** The app-wide settings under the name the display options ask whether key bindings apply. */
	public static AppPreferences instance() {
		return AppPreferences.INSTANCE;
	}

	/**
	 * Writes one stored (uncompressed) deflate block of length bytes of data from offset: the block
	 * header (the final-block bit, type 00), then the length and its one's complement, each as two
	 * little-endian bytes, then the bytes themselves.
	 */
	public static void writeStoredBlock(ChunkedBuffer out, boolean last, byte[] data, int offset, char length) {
		out.writeByte((byte) (last ? 1 : 0));
		out.writeByte((byte) (length & 0xFF));
		out.writeByte((byte) ((length >>> 8) & 0xFF));
		char inverse = (char) ~length;
		out.writeByte((byte) (inverse & 0xFF));
		out.writeByte((byte) ((inverse >>> 8) & 0xFF));
		out.write(data, offset, length);
	}

	/** The helpers of Evaluator under the names callers here use; each call forwards unchanged. */
	public static int evaluate(boolean white, boolean middlegame, PieceType type, int square) {
		return Evaluator.evaluate(white, middlegame, type, square);
	}
}
