package unnamed;

import java.util.LinkedList;
import java.util.concurrent.CancellationException;

/**
 * Serves the running platform under the accessor names that callers use, and holds the shared
 * state of the background resource load: its waiting callbacks, its progress and its outcome
 * (loaded is null while the load runs). It is also the base of small kind-switched helpers, each
 * overriding the one hook that it serves; a hook that a subclass does not override refuses the call.
 */
public abstract class ClientSession {
	public static final Object lock = new Object();
	public static ObjectList callbacks;
	public static Boolean loaded;
	public static Exception error;
	public static float progress;
	public static final DateNavigator statusListener = new DateNavigator((byte) 0);

	public static final Object loaderLock = new Object();
	public static boolean loaderStarted;
	public static float loaderProgress;
	public static final DateNavigator loaderListener = new DateNavigator((byte) 0);

	/**
	 * The key of the client's view-row layout (HudLayoutFactory kind 1, the 14-cell row): an
	 * identity key (ModeDispatcher2 kind 16, equal only to itself), as DefaultKeyHolder.DEFAULT_KEY
	 * is for the default.
	 */
	public static final ModeDispatcher2 clientRenderer = new ModeDispatcher2((byte) 16);

	public static PlatformBase instance() {
		return GameContext.getInstance();
	}

	/** An HTTP request on a worker thread, as GameContext.sendRequest. */
	public static void sendRequest(ErrorCallback callback, HttpMethod method, KeyMapping headers, String url, String query, String body) {
		GameContext.sendRequest(callback, method, headers, url, query, body);
	}

	public static PlatformBase getInstance() {
		return GameContext.getInstance();
	}

	public static PlatformBase current() {
		return GameContext.getInstance();
	}

	public static PlatformBase get() {
		return GameContext.getInstance();
	}

	public static PlatformBase getContext() {
		return GameContext.getInstance();
	}

	public static PlatformBase getCurrent() {
		return GameContext.getInstance();
	}

	public static PlatformBase getRoot() {
		return GameContext.getInstance();
	}

	public static PlatformBase getPaths() {
		return GameContext.getInstance();
	}

	/**
	 * Runs the task on the main (render) thread.
	 */
	public static void runOnUiThread(TimeGate task) {
		GameContext.getInstance().runOnUiThread(task);
	}

	/**
	 * The folder of saved games of one kind, such as "sav" or "sav-chess", in the app's
	 * configuration storage.
	 */
	public static FileNode savePath(String name) {
		return GameContext.getInstance().resolveFile(StorageRoot.STORE_CONF, name + "/");
	}

	/**
	 * Writes the strings to the file, one a line with the escapes of a properties key (so a line
	 * break or a colon in a text stays on its line and reads back), replacing what the file held;
	 * with asciiOnly every character outside printable ASCII is written as a backslash-u escape. Null
	 * strings are left out. The callback hears when the file is written, as writeTextFile tells it.
	 */
	public static void writeStrings(FileNode file, String[] strings, boolean asciiOnly, Callback4 callback) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < strings.length; i++) {
			if (strings[i] != null) {
				text.append(PropertyMap.escape(strings[i], asciiOnly)).append('\n');
			}
		}
		AppUtils.writeTextFile(callback, file, null, text.toString());
	}

	/**
	 * True once a platform runs, so that values can be kept per platform.
	 */
	public static boolean isReadyState() {
		return GameContext.getInstance() != null;
	}

	public static boolean isCancelled(Exception error) {
		return error instanceof CancellationException;
	}

	/**
	 * The first of the collected errors stands for all of them.
	 */
	public static Object toException(ObjectList errors) {
		return GameContext.firstOf(errors);
	}

	public static Object firstError(ObjectList errors) {
		return GameContext.firstOf(errors);
	}

	/** The entered text with the blanks around it removed; null stays null. */
	public static String normalize(String text) {
		return StringUtils.normalize(text);
	}

	/** The same as normalize, under the name the template editor's commit reads it by. */
	public static String R(String text) {
		return normalize(text);
	}

	/** The diff kinds as a DiffEntry carries them (Formatter.nameOf). */
	private static final int DIFF_DELETE = 1, DIFF_INSERT = 2, DIFF_EQUAL = 3;

	/**
	 * The edits that turn text1 into text2, in order: deletions, insertions and the equal runs
	 * between them (the submission screen marks up a translation's changes with it). The work stops
	 * refining once the deadline (a System.currentTimeMillis() time) has passed; what is left then
	 * stands as one deletion and one insertion. With checkLines, long texts are first compared line
	 * by line, and only the changed lines character by character.
	 */
	public static LinkedList diff(long deadline, String text1, String text2, boolean checkLines) {
		LinkedList entries = new LinkedList();
		for (Edit edit : edits(deadline, text1, text2, checkLines)) {
			entries.add(new DiffEntry(edit.kind, edit.text));
		}
		return entries;
	}

	/** One edit of a diff: its kind and its text. */
	private static final class Edit {
		final int kind;
		final String text;

		Edit(int kind, String text) {
			this.kind = kind;
			this.text = text;
		}
	}

	/** The edits of diff, before they become DiffEntry items. */
	private static LinkedList<Edit> edits(long deadline, String text1, String text2, boolean checkLines) {
		LinkedList<Edit> diffs = new LinkedList<>();
		if (text1.equals(text2)) {
			if (!text1.isEmpty()) {
				diffs.add(new Edit(DIFF_EQUAL, text1));
			}
			return diffs;
		}
		int prefix = commonPrefix(text1, text2);
		String head = text1.substring(0, prefix);
		text1 = text1.substring(prefix);
		text2 = text2.substring(prefix);
		int suffix = commonSuffix(text1, text2);
		String tail = text1.substring(text1.length() - suffix);
		text1 = text1.substring(0, text1.length() - suffix);
		text2 = text2.substring(0, text2.length() - suffix);
		diffs.addAll(diffMiddle(text1, text2, checkLines, deadline));
		if (!head.isEmpty()) {
			diffs.addFirst(new Edit(DIFF_EQUAL, head));
		}
		if (!tail.isEmpty()) {
			diffs.addLast(new Edit(DIFF_EQUAL, tail));
		}
		mergeDiffs(diffs);
		return diffs;
	}

	/** The edits between two texts that share no prefix and no suffix. */
	private static LinkedList<Edit> diffMiddle(String text1, String text2, boolean checkLines, long deadline) {
		LinkedList<Edit> diffs = new LinkedList<>();
		if (text1.isEmpty()) {
			diffs.add(new Edit(DIFF_INSERT, text2));
			return diffs;
		}
		if (text2.isEmpty()) {
			diffs.add(new Edit(DIFF_DELETE, text1));
			return diffs;
		}
		String longText = text1.length() > text2.length() ? text1 : text2;
		String shortText = text1.length() > text2.length() ? text2 : text1;
		int at = longText.indexOf(shortText);
		if (at != -1) {
			// The shorter text stands inside the longer one: the rest is inserted (or deleted).
			int kind = text1.length() > text2.length() ? DIFF_DELETE : DIFF_INSERT;
			diffs.add(new Edit(kind, longText.substring(0, at)));
			diffs.add(new Edit(DIFF_EQUAL, shortText));
			diffs.add(new Edit(kind, longText.substring(at + shortText.length())));
			return diffs;
		}
		if (shortText.length() == 1) {
			diffs.add(new Edit(DIFF_DELETE, text1));
			diffs.add(new Edit(DIFF_INSERT, text2));
			return diffs;
		}
		if (checkLines && text1.length() > 100 && text2.length() > 100) {
			return diffLines(text1, text2, deadline);
		}
		return diffBisect(text1, text2, deadline);
	}

	/**
	 * Compares the texts line by line (each distinct line stands as one character), then compares
	 * each changed block character by character.
	 */
	private static LinkedList<Edit> diffLines(String text1, String text2, long deadline) {
		java.util.ArrayList<String> lines = new java.util.ArrayList<>();
		java.util.HashMap<String, Integer> lineIds = new java.util.HashMap<>();
		lines.add("");
		String chars1 = linesToChars(text1, lines, lineIds);
		String chars2 = linesToChars(text2, lines, lineIds);
		LinkedList<Edit> lineDiffs = edits(deadline, chars1, chars2, false);
		LinkedList<Edit> diffs = new LinkedList<>();
		StringBuilder deleted = new StringBuilder();
		StringBuilder inserted = new StringBuilder();
		for (Edit entry : lineDiffs) {
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < entry.text.length(); i++) {
				text.append(lines.get(entry.text.charAt(i)));
			}
			if (entry.kind == DIFF_DELETE) {
				deleted.append(text);
			} else if (entry.kind == DIFF_INSERT) {
				inserted.append(text);
			} else {
				diffs.addAll(edits(deadline, deleted.toString(), inserted.toString(), false));
				deleted.setLength(0);
				inserted.setLength(0);
				diffs.add(new Edit(DIFF_EQUAL, text.toString()));
			}
		}
		diffs.addAll(edits(deadline, deleted.toString(), inserted.toString(), false));
		return diffs;
	}

	/** The text with each line (its line break included) replaced by the line's index as a char. */
	private static String linesToChars(String text, java.util.ArrayList<String> lines, java.util.HashMap<String, Integer> lineIds) {
		StringBuilder chars = new StringBuilder();
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf('\n', start);
			end = end == -1 ? text.length() : end + 1;
			String line = text.substring(start, end);
			Integer id = lineIds.get(line);
			if (id == null) {
				id = lines.size();
				lines.add(line);
				lineIds.put(line, id);
			}
			chars.append((char) id.intValue());
			start = end;
		}
		return chars.toString();
	}

	/**
	 * Finds the middle snake of the shortest edit path (Myers) and compares the two halves on
	 * either side of it; past the deadline, or with no common part, the texts stand as one
	 * deletion and one insertion.
	 */
	private static LinkedList<Edit> diffBisect(String text1, String text2, long deadline) {
		int length1 = text1.length();
		int length2 = text2.length();
		int maxD = (length1 + length2 + 1) / 2;
		int offset = maxD;
		int size = 2 * maxD;
		int[] v1 = new int[size];
		int[] v2 = new int[size];
		java.util.Arrays.fill(v1, -1);
		java.util.Arrays.fill(v2, -1);
		v1[offset + 1] = 0;
		v2[offset + 1] = 0;
		int delta = length1 - length2;
		// With an odd total length the front path meets the reverse one; with an even, the reverse
		// path meets the front one.
		boolean front = delta % 2 != 0;
		int start1 = 0, end1 = 0, start2 = 0, end2 = 0;
		for (int d = 0; d < maxD; d++) {
			if (System.currentTimeMillis() > deadline) {
				break;
			}
			for (int k1 = -d + start1; k1 <= d - end1; k1 += 2) {
				int k1Offset = offset + k1;
				int x1 = k1 == -d || (k1 != d && v1[k1Offset - 1] < v1[k1Offset + 1]) ? v1[k1Offset + 1] : v1[k1Offset - 1] + 1;
				int y1 = x1 - k1;
				while (x1 < length1 && y1 < length2 && text1.charAt(x1) == text2.charAt(y1)) {
					x1++;
					y1++;
				}
				v1[k1Offset] = x1;
				if (x1 > length1) {
					end1 += 2;
				} else if (y1 > length2) {
					start1 += 2;
				} else if (front) {
					int k2Offset = offset + delta - k1;
					if (k2Offset >= 0 && k2Offset < size && v2[k2Offset] != -1 && x1 >= length1 - v2[k2Offset]) {
						return diffSplit(text1, text2, x1, y1, deadline);
					}
				}
			}
			for (int k2 = -d + start2; k2 <= d - end2; k2 += 2) {
				int k2Offset = offset + k2;
				int x2 = k2 == -d || (k2 != d && v2[k2Offset - 1] < v2[k2Offset + 1]) ? v2[k2Offset + 1] : v2[k2Offset - 1] + 1;
				int y2 = x2 - k2;
				while (x2 < length1 && y2 < length2 && text1.charAt(length1 - x2 - 1) == text2.charAt(length2 - y2 - 1)) {
					x2++;
					y2++;
				}
				v2[k2Offset] = x2;
				if (x2 > length1) {
					end2 += 2;
				} else if (y2 > length2) {
					start2 += 2;
				} else if (!front) {
					int k1Offset = offset + delta - k2;
					if (k1Offset >= 0 && k1Offset < size && v1[k1Offset] != -1) {
						int x1 = v1[k1Offset];
						int y1 = offset + x1 - k1Offset;
						if (x1 >= length1 - x2) {
							return diffSplit(text1, text2, x1, y1, deadline);
						}
					}
				}
			}
		}
		LinkedList<Edit> diffs = new LinkedList<>();
		diffs.add(new Edit(DIFF_DELETE, text1));
		diffs.add(new Edit(DIFF_INSERT, text2));
		return diffs;
	}

	/** Compares the parts before and after the point (x, y) of the edit path one after the other. */
	private static LinkedList<Edit> diffSplit(String text1, String text2, int x, int y, long deadline) {
		LinkedList<Edit> diffs = edits(deadline, text1.substring(0, x), text2.substring(0, y), false);
		diffs.addAll(edits(deadline, text1.substring(x), text2.substring(y), false));
		return diffs;
	}

	private static int commonPrefix(String text1, String text2) {
		int n = Math.min(text1.length(), text2.length());
		for (int i = 0; i < n; i++) {
			if (text1.charAt(i) != text2.charAt(i)) {
				return i;
			}
		}
		return n;
	}

	private static int commonSuffix(String text1, String text2) {
		int length1 = text1.length();
		int length2 = text2.length();
		int n = Math.min(length1, length2);
		for (int i = 1; i <= n; i++) {
			if (text1.charAt(length1 - i) != text2.charAt(length2 - i)) {
				return i - 1;
			}
		}
		return n;
	}

	/**
	 * Joins the edits between two equal runs into one deletion followed by one insertion, moves
	 * what they have in common at either end into the equal runs, joins neighbouring equal runs
	 * and drops empty entries.
	 */
	private static void mergeDiffs(LinkedList<Edit> diffs) {
		LinkedList<Edit> merged = new LinkedList<>();
		StringBuilder deleted = new StringBuilder();
		StringBuilder inserted = new StringBuilder();
		StringBuilder equal = new StringBuilder();
		for (Edit entry : diffs) {
			if (entry.kind == DIFF_DELETE) {
				deleted.append(entry.text);
			} else if (entry.kind == DIFF_INSERT) {
				inserted.append(entry.text);
			} else {
				if (deleted.length() > 0 || inserted.length() > 0) {
					flushEdits(merged, equal, deleted, inserted);
				}
				equal.append(entry.text);
			}
		}
		flushEdits(merged, equal, deleted, inserted);
		if (equal.length() > 0) {
			merged.add(new Edit(DIFF_EQUAL, equal.toString()));
		}
		diffs.clear();
		diffs.addAll(merged);
	}

	/** Adds the pending equal run and the pending edits, with their common ends made equal. */
	private static void flushEdits(LinkedList<Edit> merged, StringBuilder equal, StringBuilder deleted, StringBuilder inserted) {
		String removed = deleted.toString();
		String added = inserted.toString();
		deleted.setLength(0);
		inserted.setLength(0);
		if (!removed.isEmpty() && !added.isEmpty()) {
			int prefix = commonPrefix(removed, added);
			equal.append(removed, 0, prefix);
			removed = removed.substring(prefix);
			added = added.substring(prefix);
		}
		String suffixText = "";
		if (!removed.isEmpty() && !added.isEmpty()) {
			int suffix = commonSuffix(removed, added);
			suffixText = removed.substring(removed.length() - suffix);
			removed = removed.substring(0, removed.length() - suffix);
			added = added.substring(0, added.length() - suffix);
		}
		if (removed.isEmpty() && added.isEmpty()) {
			equal.append(suffixText);
			return;
		}
		if (equal.length() > 0) {
			merged.add(new Edit(DIFF_EQUAL, equal.toString()));
			equal.setLength(0);
		}
		if (!removed.isEmpty()) {
			merged.add(new Edit(DIFF_DELETE, removed));
		}
		if (!added.isEmpty()) {
			merged.add(new Edit(DIFF_INSERT, added));
		}
		equal.append(suffixText);
	}

	private UnsupportedOperationException unsupported(String hook) {
		return new UnsupportedOperationException(getClass().getName() + " does not serve " + hook);
	}

	public void dispatch(int oldPos, int newPos) {
		throw unsupported("dispatch");
	}

	public void refresh() {
		throw unsupported("refresh");
	}

	public String resolveCategory(AppLocale language, String tag) {
		throw unsupported("resolveCategory");
	}
}
