package unnamed;

/**
 * String properties kept in the order in which their keys were first set, with the text format of
 * a Java properties file: one "key=value" line each, '#' and '!' lines as comments.
 */
public final class PropertyMap {
	public final KeyedSortedCollection entries;

	public PropertyMap() {
		this(16);
	}

	public PropertyMap(int size) {
		this.entries = new KeyedSortedCollection(size, (byte) 1);
	}

	public int size() {
		return this.entries.order.size;
	}

	public String keyAt(int index) {
		return (String) this.entries.order.get(index);
	}

	public boolean has(String key) {
		return ((ProbingObjectMap) this.entries.store).containsKey(key);
	}

	public boolean hasKey(String key) {
		return has(key);
	}

	public boolean contains(String key) {
		return has(key);
	}

	/**
	 * The value of the key, or null when it is not set.
	 */
	public String get(String key) {
		return (String) this.entries.getOrDefault(key, null);
	}

	public String getProperty(String key) {
		return get(key);
	}

	public String getString(String key) {
		return get(key);
	}

	/**
	 * Sets the value; a key set again keeps its first position.
	 */
	public void put(String key, String value) {
		this.entries.putValue(key, value);
	}

	public void setProperty(String key, String value) {
		put(key, value);
	}

	public void putString(String key, String value) {
		put(key, value);
	}

	/**
	 * Reads properties text. A value runs to the end of its line unless the line ends in a
	 * backslash; backslash escapes (\t, \n, \r, \f, \\uXXXX and any escaped character) are decoded
	 * in keys and values.
	 */
	public static PropertyMap parse(String text) {
		PropertyMap map = new PropertyMap();
		int pos = 0;
		int length = text.length();
		while (pos < length) {
			// Join continued lines: a line ending in an odd number of backslashes goes on.
			StringBuilder line = new StringBuilder();
			while (pos < length) {
				int end = pos;
				while (end < length && text.charAt(end) != '\n' && text.charAt(end) != '\r') {
					end++;
				}
				String part = text.substring(pos, end);
				pos = end;
				if (pos < length && text.charAt(pos) == '\r') {
					pos++;
				}
				if (pos < length && text.charAt(pos) == '\n') {
					pos++;
				}
				int slashes = 0;
				for (int i = part.length() - 1; i >= 0 && part.charAt(i) == '\\'; i--) {
					slashes++;
				}
				if (line.length() > 0) {
					part = stripLeading(part);
				}
				String lead = stripLeading(part);
				boolean comment = line.length() == 0 && lead.length() > 0 && (lead.charAt(0) == '#' || lead.charAt(0) == '!');
				if (slashes % 2 == 1 && !comment) {
					line.append(part, 0, part.length() - 1);
				} else {
					line.append(part);
					break;
				}
			}
			String entry = stripLeading(line.toString());
			if (entry.length() == 0 || entry.charAt(0) == '#' || entry.charAt(0) == '!') {
				continue;
			}
			int split = 0;
			while (split < entry.length()) {
				char c = entry.charAt(split);
				if (c == '\\') {
					split += 2;
					continue;
				}
				if (c == '=' || c == ':' || c == ' ' || c == '\t' || c == '\f') {
					break;
				}
				split++;
			}
			String key = unescape(entry.substring(0, Math.min(split, entry.length())));
			String rest = split < entry.length() ? stripLeading(entry.substring(split)) : "";
			if (rest.length() > 0 && (rest.charAt(0) == '=' || rest.charAt(0) == ':')) {
				rest = stripLeading(rest.substring(1));
			}
			map.put(key, unescape(rest));
		}
		return map;
	}

	/**
	 * Writes one "key=value" line per set value, in key order. With asciiOnly every character
	 * outside printable ASCII is written as \\uXXXX, for charsets that can't hold it.
	 */
	public static String format(PropertyMap map, boolean asciiOnly) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < map.size(); i++) {
			String key = map.keyAt(i);
			String value = map.get(key);
			if (value == null) {
				continue;
			}
			escape(out, key, true, asciiOnly);
			out.append('=');
			escape(out, value, false, asciiOnly);
			out.append('\n');
		}
		return out.toString();
	}

	public static String serialize(PropertyMap map, boolean asciiOnly) {
		return format(map, asciiOnly);
	}

	public static String encode(PropertyMap map, boolean asciiOnly) {
		return format(map, asciiOnly);
	}

	private static String stripLeading(String s) {
		int i = 0;
		while (i < s.length() && (s.charAt(i) == ' ' || s.charAt(i) == '\t' || s.charAt(i) == '\f')) {
			i++;
		}
		return s.substring(i);
	}

	private static String unescape(String s) {
		if (s.indexOf('\\') < 0) {
			return s;
		}
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '\\' || i + 1 >= s.length()) {
				out.append(c);
				continue;
			}
			c = s.charAt(++i);
			switch (c) {
				case 't':
					out.append('\t');
					break;
				case 'n':
					out.append('\n');
					break;
				case 'r':
					out.append('\r');
					break;
				case 'f':
					out.append('\f');
					break;
				case 'u':
					if (i + 4 < s.length()) {
						out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
						i += 4;
					} else {
						out.append(c);
					}
					break;
				default:
					out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * The text with the escapes that a key needs in a properties line, which also read back
	 * correctly as a value.
	 */
	public static String escape(String s, boolean asciiOnly) {
		StringBuilder out = new StringBuilder();
		escape(out, s, true, asciiOnly);
		return out.toString();
	}

	private static void escape(StringBuilder out, String s, boolean key, boolean asciiOnly) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\\':
					out.append("\\\\");
					break;
				case '\t':
					out.append("\\t");
					break;
				case '\n':
					out.append("\\n");
					break;
				case '\r':
					out.append("\\r");
					break;
				case '\f':
					out.append("\\f");
					break;
				case '=':
				case ':':
				case '#':
				case '!':
					if (key || i == 0) {
						out.append('\\');
					}
					out.append(c);
					break;
				case ' ':
					if (key || i == 0) {
						out.append('\\');
					}
					out.append(c);
					break;
				default:
					if (asciiOnly && (c < 0x20 || c > 0x7E)) {
						String hex = Integer.toHexString(c);
						out.append("\\u");
						for (int pad = hex.length(); pad < 4; pad++) {
							out.append('0');
						}
						out.append(hex);
					} else {
						out.append(c);
					}
			}
		}
	}
}
