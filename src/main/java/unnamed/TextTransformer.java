/*
 * Serves localized strings for the Serbian Latin locale from a message bundle. Each looked-up
 * string is rewritten character by character through GameUtils.cyrillicToLatin, read as 60 pairs
 * of a source character and its replacement text.
 */
package unnamed;

public final class TextTransformer
        implements ByteCursor {
    public final MessageBundle bundle;

    public TextTransformer(MessageBundle messageBundle) {
        this.bundle = messageBundle;
    }

    @Override
    public final int getPosition() {
        return bundle.position;
    }

    @Override
    public final AppLocale getBuffer() {
        return LangPair.SERBIAN_LATIN;
    }

    @Override
    public final String getString(String key) {
        String expression = bundle.properties.get(key);
        if (expression != null) {
            int count = expression.length();
            // The initial capacity is 10/9 of the source length, for example 100 for 90
            // characters, leaving room for replacements longer than one character.
            CsvWriter ret = new CsvWriter(expression.length() * 10 / 9);
            for (int index = 0; index < count; index++) {
                char current = expression.charAt(index);
                boolean replaced = false;
                // Only the first character of each even entry is compared. The first matching pair
                // wins, and a character with no match is copied unchanged.
                for (int i = 0; i < 60 * 2; i += 2) {
                    if (current == GameUtils.cyrillicToLatin[i].charAt(0)) {
                        ret.appendString(GameUtils.cyrillicToLatin[i + 1]);
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    ret.appendChar(current);
                }
            }
            return ret.toString();
        } else
            return null;
    }
}
