/*
 * Holds a list of GroupItem entries with a list type and a number format, and renders it two ways.
 * applyMarkers writes each item's marker (bullet, number, letter or roman numeral) into text3,
 * while format writes the whole list as plain text, BBCode, Markdown or HTML, localizing each
 * item's text for the given locale; format never reads text3. Both methods map listType through
 * Formatter.ordinalOf after handling a raw value of 0 themselves, and unsupported list types are
 * logged.
 */
package unnamed;

public final class ListBlock implements LabelFormatter2 {
    public ObjectList items;
    public int listType;
    public int numberFormat;

    /**
     * Builds the list with the given capacity and sets type and format to 0, so applyMarkers
     * clears markers until listType is set.
     */
    public static ListBlock create(int capacity) {
        ListBlock result = new ListBlock();
        ObjectList items = new ObjectList(capacity, 0);
        result.items = items;
        result.listType = 0;
        result.numberFormat = 0;
        return result;
    }

    @Override
    public final void release() {
        // Each element is cast to GroupItem, so an element of another type fails here with
        // ClassCastException; refresh does the same.
        for (int i = 0; i < this.items.size; ++i) {
            ((GroupItem) this.items.get(i)).getClass();
        }
    }

    @Override
    public final void refresh() {
        for (int i = 0; i < this.items.size; ++i) {
            ((GroupItem) this.items.get(i)).getClass();
        }
    }

    public final GroupItem getItem(int index) {
        return (GroupItem) this.items.get(index);
    }

    public final void applyMarkers() {
        // listType 0 removes markers: every text3 becomes null.
        if (this.listType == 0) {
            for (int i = 0; i < this.items.size; ++i) {
                GroupItem item = (GroupItem) this.items.get(i);
                item.text3 = null;
            }

            return;
        }

        String prefix = "";
        String suffix;
        // numberFormat is checked even for bullet types, so an unsupported format stops bullets
        // from being set as well.
        if (this.numberFormat == 0) {
            suffix = "";
        } else {
            // Ordinal 0 gives "1.", 1 gives "1)" and 2 gives "(1)" for the first numbered item.
            int format = Formatter.ordinalOf(this.numberFormat);
            if (format == 0) {
                suffix = ".";
            } else if (format == 1) {
                suffix = ")";
            } else if (format == 2) {
                prefix = "(";
                suffix = ")";
            } else {
                // Logs the raw value by name and returns before any item changes; raw values
                // outside 1 to 3 print as "null".
                int numberFormat = this.numberFormat;
                Log3.error("List type format not implemented: "
                        .concat(numberFormat != 1 ? numberFormat != 2 ? numberFormat != 3 ? "null" : "PAREN_DOUBLE" : "PAREN_SINGLE" : "DOT"));
                return;
            }
        }

        // Bullet cases 0 to 2 ignore prefix and suffix, while cases 3 to 7 wrap a counter that
        // starts at 1.
        switch (Formatter.ordinalOf(this.listType)) {
            case 0:
                for (int i = 0; i < this.items.size; ++i) {
                    ((GroupItem) this.items.get(i)).text3 = String.valueOf('•');
                }

                break;
            case 1:
                for (int i = 0; i < this.items.size; ++i) {
                    ((GroupItem) this.items.get(i)).text3 = String.valueOf('●');
                }

                break;
            case 2:
                for (int i = 0; i < this.items.size; ++i) {
                    ((GroupItem) this.items.get(i)).text3 = String.valueOf('◆');
                }

                break;
            case 3:
                for (int i = 0; i < this.items.size; ++i) {
                    GroupItem item = (GroupItem) this.items.get(i);
                    // With prefix "(" and suffix ")", the third item gets "(3)".
                    item.text3 = MarkupText.toCharSequence(prefix + (i + 1) + suffix);
                }

                break;
            case 4:
                for (int i = 0; i < this.items.size; ++i) {
                    GroupItem item = (GroupItem) this.items.get(i);
                    // Letters are (char) (i + 97) with no wrap: items 0 to 25 get a to z, and a
                    // 27th item gets the character after z.
                    item.text3 = MarkupText.toCharSequence(prefix + (char) (i + 97) + suffix);
                }

                break;
            case 5:
                for (int i = 0; i < this.items.size; ++i) {
                    GroupItem item = (GroupItem) this.items.get(i);
                    // Same as case 4, starting from A (code 65).
                    item.text3 = MarkupText.toCharSequence(prefix + (char) (i + 65) + suffix);
                }

                break;
            case 6:
                for (int i = 0; i < this.items.size; ++i) {
                    GroupItem item = (GroupItem) this.items.get(i);
                    StringBuilder builder = new StringBuilder(prefix);
                    // The numeral for i + 1 comes from NumberFormat.LOWER_ROMAN and sits between
                    // prefix and suffix.
                    item.text3 = MarkupText.toCharSequence(builder.append(NumberFormat.LOWER_ROMAN.format(i + 1, 1L)).append(suffix).toString());
                }

                break;
            case 7:
                for (int i = 0; i < this.items.size; ++i) {
                    GroupItem item = (GroupItem) this.items.get(i);
                    // Formatter.buildMarkup gets the upper-case numeral, the suffix and a builder
                    // seeded with the prefix.
                    item.text3 = Formatter.buildMarkup(NumberFormat.UPPER_ROMAN.format(i + 1, 1L), suffix, new StringBuilder(prefix));
                }

                break;
            default:
                // Unknown list types are logged and leave every text3 unchanged.
                Log3.error("List type not implemented: ".concat(Formatter.nameOf(this.listType)));
                return;
        }
    }

    @Override
    public final String format(FormatType formatType, AppLocale langPair) {
        CsvWriter writer = new CsvWriter();
        switch (formatType.ordinal()) {
            case 1:
                writer.append("\n");
                break;
            case 2:
                writer.append("[list]\n");
                break;
            case 3:
            case 4:
                writer.append("\n");
                break;
            case 5:
                writer.append("<ul>\n");
            case 0:
            case 6:
                break;
            default:
                ThrowHelper.throwWithMessage(formatType, "Formatting not implemented: ");
                return null;
        }

        for (int i = 0; i < this.items.size; ++i) {
            GroupItem item = (GroupItem) this.items.get(i);
            String localized;
            switch (formatType.ordinal()) {
                case 0:
                    writer.append(" - ");
                    localized = Localizer.logger.localize(langPair, item.text);
                    writer.append(GameContext.toPlainText(localized));
                    writer.append("\n");
                    break;
                case 1:
                    localized = Localizer.logger.localize(langPair, item.text);
                    writer.append(TextMarkup.removeLineTags(localized));
                    writer.append("\n\n");
                    break;
                case 2:
                    writer.append("[*]");
                    localized = Localizer.logger.localize(langPair, item.text);
                    writer.append(TextMarkup.toBbCode(localized));
                    writer.append("\n");
                    break;
                case 3:
                case 4:
                    // Markdown keeps no letters or roman numerals: each numbered type, 3 to 7,
                    // prints a decimal "n. ", so the third item starts with "3. ", while bullet
                    // types and listType 0 print "- ".
                    if (this.listType != 0) {
                        switch (Formatter.ordinalOf(this.listType)) {
                            case 0:
                            case 1:
                            case 2:
                                writer.append("- ");
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                writer.append(i + 1 + ". ");
                                break;
                            default:
                                Log3.error("Type not implemented: ".concat(Formatter.nameOf(this.listType)));
                                // Returns null and drops the text written so far.
                                return null;
                        }
                    } else {
                        writer.append("- ");
                    }

                    localized = Localizer.logger.localize(langPair, item.text);
                    // true only for MARKDOWN_MIN.
                    boolean minimal = formatType == FormatType.MARKDOWN_MIN;
                    writer.append(TextMarkup.toMarkdown(localized, minimal));
                    writer.append("\n");
                    break;
                case 5:
                    writer.append("<li>");
                    localized = Localizer.logger.localize(langPair, item.text);
                    writer.append(TextMarkup.toHtml(localized));
                    writer.append("</li>\n");
                    break;
                case 6:
                    localized = Localizer.logger.localize(langPair, item.text);
                    writer.append(TextMarkup.toHtml(localized));
                    writer.append("\n\n");
                    break;
                default:
                    ThrowHelper.throwWithMessage(formatType, "Formatting not implemented: ");
                    return null;
            }
        }

        // Only the BBCode and <ul> forms need a closing line.
        switch (formatType.ordinal()) {
            case 2:
                writer.append("[/list]\n");
                break;
            case 5:
                writer.append("</ul>\n");
                break;
            case 0:
            case 1:
            case 3:
            case 4:
            case 6:
                break;
            default:
                ThrowHelper.throwWithMessage(formatType, "Formatting not implemented: ");
                return null;
        }

        return writer.toString();
    }

    @Override
    public final String toString() {
        // Renders as FormatType.TEXT for the current locale.
        return this.format(FormatType.TEXT, LangPair.getCurrent());
    }
}
