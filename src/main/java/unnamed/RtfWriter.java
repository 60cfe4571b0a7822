/*
 * Writes styled text as an RTF body in two passes. collectColors gathers the distinct foreground
 * and background colours into an int list. writeRtf then emits the characters, wrapping runs in
 * nested RTF groups for colours, style flags and links, and it names colours by their position in
 * that list. The same list must therefore be passed to both methods, since writeRtf finds each
 * colour with indexOf. writeRtf writes neither a document header nor a colour table. DOCUMENT_TYPE
 * describes RTF data by its leading text.
 */
package unnamed;

public final class RtfWriter {
    public static final SignaturePattern DOCUMENT_TYPE = SignaturePattern.fromAscii(0, "document", "rtf", "{\\rtf1");
    public static final RtfWriter INSTANCE = new RtfWriter();

    // Adds every foreground and background colour of the text to the colour table, each only once.
    public static void collectColors(IntList colors, StyledText visual) {
        // Text that is not a TextBuffer2 carries no styles, so the list is left unchanged.
        CharSequence formatted = visual.formatted;
        if (formatted instanceof TextBuffer2) {
            TextBuffer2 formattedText = (TextBuffer2) formatted;
            for (int pos = 0; pos < formattedText.length(); ++pos) {
                IconTextItem item = formattedText.charAt2(pos);
                if (item != null) {
                    FixedValue none = FixedValue.ZERO;
                    // applyStyle returns the same none object when the character has no foreground
                    // colour. Otherwise, computeScore with zero arguments gives the colour as an
                    // int.
                    ScoreCalculator color = item.applyStyle(none);
                    foreground:
                    {
                        if (color != none) {
                            int to = color.computeScore(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                            int[] elements = colors.elements;
                            // Scans from the end for the value, so duplicates are skipped. For
                            // example, red, blue, red gives the list [red, blue].
                            for (int j = colors.size - 1; j >= 0; j--) {
                                if (elements[j] == to) {
                                    break foreground;
                                }
                            }
                            colors.add(to);
                        }
                    }

                    // isWrapped marks a background colour, which is read through getSpacing and
                    // kept in the same list as the foregrounds.
                    if (item.isWrapped()) {
                        int spacing = item.getSpacing();
                        int[] elements = colors.elements;
                        boolean exists = false;
                        for (int j = colors.size - 1; j >= 0; j--) {
                            if (elements[j] == spacing) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            colors.add(spacing);
                        }
                    }
                }
            }
        }

    }

    /**
     * Writes the body for visual. The colour at list index i is written as RTF colour i+3, while
     * colour 1 is used for centred-run shading and colour 2 for link text. Each open style is a
     * group that one closing brace ends. foregroundIdx and backgroundIdx hold the open colour's
     * list index, or null when none is open. By the end, every group opened has been closed. Plain
     * CharSequence text gets links and escaping but no style groups.
     */
    public static void writeRtf(CsvWriter output, IntList colorTable, StyledText visual) {
        CharSequence formatted = visual.formatted;
        TextBuffer2 formattedText = formatted instanceof TextBuffer2 ? (TextBuffer2) formatted : null;
        String spanText = null;
        Integer foregroundIdx = null;
        Integer backgroundIdx = null;
        // Each of these six flags is 1 while its group is open and then counts for one pending
        // closing brace.
        int foregroundOn = 0;
        int backgroundOn = 0;
        int counter = 0;
        int labelOn = 0;
        int sectionOn = 0;
        int ownerOn = 0;

        for (int pos = 0; pos < formatted.length(); pos++) {
            char ch = formatted.charAt(pos);
            String iconText = "";
            // A private-use character writes nothing of its own; an icon below may supply its
            // text.
            String renderValue = GdxUtils.isPrivateUse(ch) ? "" : String.valueOf(ch);

            // Spans are compared by reference, so a new String with equal text counts as a new
            // link. All open style groups are closed, because they may not cross the field's
            // braces.
            if (spanText != visual.spanTextAt(pos)) {
                // Style groups are closed whenever a link starts or ends, and are reopened below.
                int open = (foregroundIdx != null ? 1 : 0) + (backgroundIdx != null ? 1 : 0) + foregroundOn + backgroundOn + counter + labelOn + sectionOn + ownerOn;
                for (int g = 0; g < open; g++) {
                    output.append("}");
                }
                foregroundIdx = null;
                backgroundIdx = null;
                foregroundOn = backgroundOn = counter = labelOn = sectionOn = ownerOn = 0;
            }

            if (visual.spanTextAt(pos) != null) {
                if (spanText != visual.spanTextAt(pos)) {
                    if (spanText != null) {
                        output.append("}}}");
                    }

                    spanText = visual.spanTextAt(pos);
                    // Builds a HYPERLINK field whose visible result is underlined in colour 2. The
                    // URL goes through escapeFieldArgument to keep it inside its quotes.
                    output.append("{\\field{\\*\\fldinst HYPERLINK \"" + escapeFieldArgument(spanText) + "\"}{\\fldrslt{\\ul\\cf2 ");
                }
            } else if (spanText != null) {
                output.append("}}}");
                spanText = null;
            }

            if (formattedText != null) {
                if (formattedText.charAt2(pos) != null) {
                    ScoreCalculator none;
                    ScoreCalculator cf;
                    // Inside a link, the character's own foreground is ignored (cf becomes none),
                    // so the link colour 2 shows.
                    if (spanText == null && formattedText.charAt2(pos) != null) {
                        IconTextItem item = formattedText.charAt2(pos);
                        none = FixedValue.ZERO;
                        cf = item.applyStyle(none);
                    } else {
                        none = FixedValue.ZERO;
                        cf = none;
                    }

                    foreground:
                    {
                        int later = (backgroundIdx != null ? 1 : 0) + foregroundOn + backgroundOn + counter + labelOn + sectionOn + ownerOn;
                        // RTF groups nest, so the colour group cannot be closed while groups
                        // opened after it are still open. When the colour changes or ends, those
                        // later groups are closed first, and the flags below reopen the ones still
                        // needed.
                        if (foregroundIdx != null && later > 0 && (cf == none || foregroundIdx.intValue() != colorTable.indexOf(cf.computeScore(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F)))) {
                            // Groups opened after the colour group are closed first and are reopened below.
                            for (int g = 0; g < later; g++) {
                                output.append("}");
                            }
                            backgroundIdx = null;
                            foregroundOn = backgroundOn = counter = labelOn = sectionOn = ownerOn = 0;
                        }

                        if (cf != none) {
                            int colorIdx = colorTable.indexOf(cf.computeScore(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F));
                            if (foregroundIdx != null) {
                                if (foregroundIdx.intValue() == colorIdx) {
                                    break foreground;
                                }

                                // Nothing was opened after the colour group here, so a single
                                // brace closes it before the new colour opens.
                                output.append("}");
                            }

                            foregroundIdx = colorIdx;
                            output.append("{\\cf");
                            // Adds 3 to the list index; for example, index 0 is written as \cf3.
                            output.appendInt(colorIdx + 3);
                            output.appendChar(' ');
                        } else if (foregroundIdx != null) {
                            output.append("}");
                            foregroundIdx = null;
                        }
                    }

                    background:
                    {
                        if (formattedText.charAt2(pos).isWrapped()) {
                            int colorIdx = colorTable.indexOf(formattedText.charAt2(pos).getSpacing());
                            if (backgroundIdx != null) {
                                if (backgroundIdx.intValue() == colorIdx) {
                                    break background;
                                }

                                output.append("}");
                            }

                            backgroundIdx = colorIdx;
                            // The same number is written as the shading pattern colour and as \cb.
                            // For example, index 1 gives \chshdng0\chcbpat4\cb4.
                            output.append("{\\chshdng0\\chcbpat");
                            output.appendInt(colorIdx + 3);
                            output.append("\\cb");
                            output.appendInt(colorIdx + 3);
                            output.appendChar(' ');
                        } else if (backgroundIdx != null) {
                            output.append("}");
                            backgroundIdx = null;
                        }
                    }

                    if (formattedText.charAt2(pos).isEnabled()) {
                        if (foregroundOn == 0) {
                            output.append("{\\b ");
                            foregroundOn = 1;
                        }
                    } else if (foregroundOn != 0) {
                        output.append("}");
                        foregroundOn = 0;
                    }

                    if (formattedText.charAt2(pos).isSelected()) {
                        if (backgroundOn == 0) {
                            output.append("{\\f1\\fs21 ");
                            backgroundOn = 1;
                        }
                    } else if (backgroundOn != 0) {
                        output.append("}");
                        backgroundOn = 0;
                    }

                    if (formattedText.charAt2(pos).isCentered()) {
                        if (counter == 0) {
                            // Centred runs use the fixed colour 1 for both the shading pattern and
                            // \cb, never a collected colour.
                            output.append("{\\f1\\fs21");
                            output.append("\\chshdng0\\chcbpat");
                            output.appendInt(1);
                            output.append("\\cb");
                            output.appendInt(1);
                            output.appendChar(' ');
                            counter = 1;
                        }
                    } else if (counter != 0) {
                        output.append("}");
                        counter = 0;
                    }

                    if (formattedText.charAt2(pos).isUnderlined()) {
                        if (labelOn == 0) {
                            output.append("{\\i ");
                            labelOn = 1;
                        }
                    } else if (labelOn != 0) {
                        output.append("}");
                        labelOn = 0;
                    }

                    if (formattedText.charAt2(pos).isVisible()) {
                        if (sectionOn == 0) {
                            output.append("{\\ul ");
                            sectionOn = 1;
                        }
                    } else if (sectionOn != 0) {
                        output.append("}");
                        sectionOn = 0;
                    }

                    if (formattedText.charAt2(pos).isBold()) {
                        if (ownerOn == 0) {
                            output.append("{\\strike ");
                            ownerOn = 1;
                        }
                    } else if (ownerOn != 0) {
                        output.append("}");
                        ownerOn = 0;
                    }

                    if (formattedText.charAt2(pos).hasIcon()) {
                        SystemInfoBase info = GameContext.getInstance().getSystemInfo();
                        // Pictures are embedded only when the platform's device class is desktop;
                        // a missing system info counts as UNKNOWN. Other platforms write the
                        // icon's text.
                        if ((info != null ? info.platform : PlatformType.UNKNOWN).deviceClass == PlatformType2.DESKTOP) {
                            try {
                                Drawable icon = formattedText.charAt2(pos).getIcon();
                                int width = icon.getWidth();
                                int height = icon.getHeight();
                                if (width > 0 && height > 0) {
                                    // Embed the icon as a PNG picture.
                                    byte[] imageData = PngEncoder.encode(BitmapBase.fromSource(icon, 0L));
                                    output.append("{");
                                    output.append("\\pict\\pngblip");
                                    output.append("\\picw");
                                    output.appendInt(width);
                                    output.append("\\pich");
                                    output.appendInt(height);
                                    output.append("\\picwgoal");
                                    // The goal sizes are five times the pixel sizes. For example,
                                    // a 16x12 icon gives \picw16\pich12\picwgoal80\pichgoal60,
                                    // followed by the PNG bytes in hex.
                                    output.appendInt(width * 5);
                                    output.append("\\pichgoal");
                                    output.appendInt(height * 5);
                                    output.append(" ");
                                    output.append(HexEncoder.INSTANCE.encode(imageData));
                                    output.append("}");
                                } else {
                                    // An icon with no width or no height is written as its
                                    // toString text instead of a picture.
                                    iconText = formattedText.charAt2(pos).getIcon().toString();
                                }

                                // After a picture, iconText is still empty, so the picture
                                // replaces the character itself.
                                renderValue = iconText;
                            } catch (Exception e) {
                                // On any failure the error is logged and the icon's toString text
                                // is written in its place.
                                UiFactory.logFailure("Error converting visual to RFT image.", e);
                                renderValue = formattedText.charAt2(pos).getIcon().toString();
                            }
                        } else {
                            renderValue = formattedText.charAt2(pos).getIcon().toString();
                        }
                    }
                } else {
                    // No style at this position, so every open style group is closed before the
                    // character is written.
                    if (foregroundIdx != null) {
                        output.append("}");
                        foregroundIdx = null;
                    }

                    if (backgroundIdx != null) {
                        output.append("}");
                        backgroundIdx = null;
                    }

                    if (foregroundOn != 0) {
                        output.append("}");
                        foregroundOn = 0;
                    }

                    if (backgroundOn != 0) {
                        output.append("}");
                        backgroundOn = 0;
                    }

                    if (counter != 0) {
                        output.append("}");
                        counter = 0;
                    }

                    if (labelOn != 0) {
                        output.append("}");
                        labelOn = 0;
                    }

                    if (sectionOn != 0) {
                        output.append("}");
                        sectionOn = 0;
                    }

                    if (ownerOn != 0) {
                        output.append("}");
                        ownerOn = 0;
                    }
                }
            }

            for (int i = 0; i < renderValue.length(); i++) {
                char c = renderValue.charAt(i);
                if (c == '\n') {
                    output.append("\\line\n");
                } else if (c < ' ') {
                    output.append("\\'");
                    if (c < 0x10) {
                        output.appendChar('0');
                    }
                    // For example, a tab (9) becomes \'09, and 0x1B becomes \'1b.
                    output.append(Integer.toHexString(c));
                } else if (c < '\u0080') {
                    if (c == '\\' || c == '{' || c == '}') {
                        output.appendChar('\\');
                    }

                    output.appendChar(c);
                } else {
                    output.append("\\u");
                    output.appendInt((short) c);
                    output.append("?");
                }
            }
        }

        // Closes whatever style groups are still open; each is a single brace, so their order does
        // not matter here.
        if (foregroundIdx != null) {
            output.append("}");
        }

        if (backgroundIdx != null) {
            output.append("}");
        }

        if (foregroundOn != 0) {
            output.append("}");
        }

        if (backgroundOn != 0) {
            output.append("}");
        }

        if (counter != 0) {
            output.append("}");
        }

        if (labelOn != 0) {
            output.append("}");
        }

        if (sectionOn != 0) {
            output.append("}");
        }

        if (ownerOn != 0) {
            output.append("}");
        }

        // The link's field is closed after the groups opened inside it.
        if (spanText != null) {
            output.append("}}}");
        }
    }

    // Escapes text for the quoted argument of a field instruction.
    private static String escapeFieldArgument(String text) {
        // Puts a backslash before \ { and }, and two backslashes before a double quote. For
        // example, a"b becomes a\\"b.
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '{' || c == '}') {
                sb.append('\\');
            } else if (c == '"') {
                sb.append("\\\\");
            }
            sb.append(c);
        }
        return sb.toString();
    }
}
