package unnamed;

/**
 * Reads the reply of a translation service and hands the translated text to callback: kind 1
 * reads the JSON of Google Translate (v2), kind 2 the XML of Yandex.Translate (v1.5). A reply
 * without a translation, or a failed request, reaches callback as an error.
 */
public final class TranslationCallback extends ErrorCallback {
    public final ErrorCallback callback;
    public final byte kind;

    public TranslationCallback(ErrorCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        String reply = (String) result;
        String text = null;
        if (reply != null) {
            switch (this.kind) {
                case 1:
                    // {"data": {"translations": [{"translatedText": "...", ...}]}}
                    text = jsonString(reply, "\"translatedText\"");
                    break;
                default:
                    // <Translation code="200" lang="en-de"><text>...</text></Translation>
                    int start = reply.indexOf("<text>");
                    int end = start < 0 ? -1 : reply.indexOf("</text>", start);
                    text = end < 0 ? null : reply.substring(start + 6, end);
                    break;
            }
        }
        if (text == null) {
            this.callback.logError(new WrappedIoException(serviceName() + ": no translation in the reply \"" + reply + "\".", null));
        } else {
            // Both services return the text with markup entities, e.g. &#39; for an apostrophe.
            this.callback.onResult(unescapeEntities(text));
        }
    }

    @Override
    public final void logError(Exception exception) {
        this.callback.logError(new WrappedIoException(exception, serviceName() + " Connection Error.", null));
    }

    public final String serviceName() {
        return this.kind == 1 ? "Google Translate" : "Yandex.Translate";
    }

    /**
     * The string value that follows the key in JSON text, with its escapes decoded, or null when
     * the key or its value is missing.
     */
    public static String jsonString(String json, String key) {
        int pos = json.indexOf(key);
        if (pos < 0) {
            return null;
        }
        pos = json.indexOf(':', pos + key.length());
        if (pos < 0) {
            return null;
        }
        pos = json.indexOf('"', pos + 1);
        if (pos < 0) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (int i = pos + 1; i < json.length(); i++) {
            char c = json.charAt(i);
            if (c == '"') {
                return out.toString();
            }
            if (c != '\\' || i + 1 >= json.length()) {
                out.append(c);
                continue;
            }
            char e = json.charAt(++i);
            switch (e) {
                case 'b':
                    out.append('\b');
                    break;
                case 'f':
                    out.append('\f');
                    break;
                case 'n':
                    out.append('\n');
                    break;
                case 'r':
                    out.append('\r');
                    break;
                case 't':
                    out.append('\t');
                    break;
                case 'u':
                    if (i + 4 < json.length()) {
                        out.append((char) Integer.parseInt(json.substring(i + 1, i + 5), 16));
                        i += 4;
                    }
                    break;
                default:
                    // \" \\ \/ stand for the character itself.
                    out.append(e);
                    break;
            }
        }
        // No closing quote: the value is cut off.
        return null;
    }

    /** Decodes &amp;, &lt;, &gt;, &quot;, &apos; and numeric entities such as &#39;. */
    public static String unescapeEntities(String text) {
        if (text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int end = c == '&' ? text.indexOf(';', i) : -1;
            if (end < 0) {
                out.append(c);
                i++;
                continue;
            }
            String name = text.substring(i + 1, end);
            String decoded;
            if ("amp".equals(name)) {
                decoded = "&";
            } else if ("lt".equals(name)) {
                decoded = "<";
            } else if ("gt".equals(name)) {
                decoded = ">";
            } else if ("quot".equals(name)) {
                decoded = "\"";
            } else if ("apos".equals(name)) {
                decoded = "'";
            } else if (name.startsWith("#x") || name.startsWith("#X")) {
                decoded = codePoint(name.substring(2), 16);
            } else if (name.startsWith("#")) {
                decoded = codePoint(name.substring(1), 10);
            } else {
                decoded = null;
            }
            if (decoded == null) {
                // Not an entity: the '&' stands for itself.
                out.append(c);
                i++;
            } else {
                out.append(decoded);
                i = end + 1;
            }
        }
        return out.toString();
    }

    public static String codePoint(String digits, int radix) {
        try {
            return new String(Character.toChars(Integer.parseInt(digits, radix)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
