/*
 * Parses a bitmap font description into a glyph table addressed by character plus font-wide
 * metrics, from either a text form whose first line starts with "info" or a JSON object. Both
 * branches fill size, padding, line height, baseline, glyph rectangles and advances, kerning pairs
 * and a render mode picked from header hints. A shared tail then adds 256 synthetic glyphs copied
 * from the space glyph, derives any missing baseline, cap height or x-height from sample glyphs,
 * and scans the whole char range for the deepest descent and widest advance. The advance setters
 * rewrite glyphs, so they run on an already loaded font.
 */
package unnamed;

public final class BitmapFont {
    /**
     * Copied into lineSpacing and lineCount at the end of load; changing it afterwards does not
     * update those two.
     */
    public int lineHeight;
    /** The point size from the header's size=, which the wavy text effects scale by. */
    public int size;
    /** The line height under the names the text matcher reads it by (spacing and line count). */
    public int lineSpacing;
    public int lineCount;
    /**
     * Taken from base= when present; otherwise load sets it from the first present glyph among M,
     * N, 7, 5, 1, 0 as flagX plus startY minus bottom padding.
     */
    public int baseline;
    /**
     * The largest extra (the advance) over every glyph whose char is not private use, synthetic
     * glyphs included.
     */
    public int maxAdvance;
    /**
     * Zero or negative: the lowest baseline minus glyph bottom, where bottom is flagX plus startY
     * minus bottom padding; e.g. baseline 20, yoffset 8, height 18, bottom padding 1 gives 20 - 25
     * = -5.
     */
    public int descender;
    /**
     * Read from charHeightCap= in the text header only; otherwise the first present sample glyph's
     * height minus top and bottom padding, or 0 when none is found.
     */
    public int capHeight;
    /**
     * Read from charHeightX= in the text header only; otherwise derived from lowercase samples,
     * falling back to capHeight.
     */
    public int xHeight;
    public Insets2 padding;
    /**
     * Can be null when a genre code matches no FontRenderMode.
     */
    public FontRenderMode renderMode;
    // Glyph pages of 512 entries each, indexed by char >> 9.
    public final Glyph[][] glyphPages = new Glyph[129][];

    /**
     * Logs and returns null for a text header missing info, face=, size=, four padding values, a
     * common line or lineHeight=; throws RatingException for input starting with neither "info"
     * nor '{', and an empty string throws from charAt(0); bad numbers throw NumberFormatException.
     */
    public static BitmapFont load(String s) throws RatingException, WrappedIoException, FormattedException {
        BitmapFont font;
        if (s.startsWith("info")) {
            font = new BitmapFont();
            LineReader lineReader = new LineReader(s);
            // Scratch for parseFields, which stores each value at its token position; in "char
            // id=65 x=10 y=0 width=8 height=12 xoffset=0 yoffset=2 xadvance=9" the values land at
            // 2, 4, 6, ... 16, so the glyph fields follow field order, not key names.
            int[] iArr = new int[32];
            String readLine = lineReader.readLine();
            if (readLine == null || !readLine.startsWith("info")) {
                Log3.warn("Invalid font - no \"info\" part.");
                return null;
            }
            int indexOf = readLine.indexOf("face=");
            if (indexOf < 0) {
                Log3.warn("Invalid font - no \"face=\".");
                return null;
            }
            // The face is parsed only to validate the header and its result is discarded; the size is kept,
            // and a malformed value still throws.
            readLine.substring(indexOf + 6, readLine.indexOf('\"', indexOf + 6));
            int indexOf2 = readLine.indexOf("size=");
            if (indexOf2 < 0) {
                Log3.warn("Invalid font - no \"size=\".");
                return null;
            }
            // The size value must be followed by a space, since its end is found with indexOf('
            // ').
            font.size = Integer.parseInt(readLine.substring(indexOf2 + 5, readLine.indexOf(' ', indexOf2 + 5)));
            int indexOf3 = readLine.indexOf("padding=");
            // The limit of 4 keeps any fifth number joined to the fourth part, which then fails
            // parseInt.
            String[] split = readLine.substring(indexOf3 + 8, readLine.indexOf(' ', indexOf3 + 8)).split(",", 4);
            if (split.length != 4) {
                Log3.warn("Invalid padding.");
                return null;
            }
            // The header's fourth, second, first and third numbers go to Insets2.of in that order;
            // padding=1,2,3,4 becomes of(4, 2, 1, 3).
            font.padding = Insets2.of(Integer.parseInt(split[3]), Integer.parseInt(split[1]), Integer.parseInt(split[0]), Integer.parseInt(split[2]));
            String readLine2 = lineReader.readLine();
            String[] split2;
            if (readLine2 != null) {
                String trim = readLine2.trim();
                // A blank second line yields an empty array, which then fails the length check
                // below.
                split2 = (trim.length() == 0 ? GameUtils.emptyStrings : StringUtils.WHITESPACE.split(trim));
            } else {
                split2 = null;
            }
            if (split2 == null || split2.length < 4 || !"common".equals(split2[0])) {
                Log3.warn("Invalid font - no \"common\" part or too short.");
                return null;
            } else if (!split2[1].startsWith("lineHeight=")) {
                Log3.warn("Invalid font - no \"lineHeight=\".");
                return null;
            } else {
                // The common line must list lineHeight= second; base= is only looked for as the
                // third token.
                font.lineHeight = Integer.parseInt(split2[1].substring(11));
                if (split2[2].startsWith("base=")) {
                    font.baseline = Integer.parseInt(split2[2].substring(5));
                } else {
                    UiFactory.logUnknownError("No font baseline defined.");
                    // Integer.MIN_VALUE marks the baseline as missing until the shared tail
                    // derives it.
                    font.baseline = Integer.MIN_VALUE;
                }
                // These keys are searched in the info line, not the common line.
                int indexOf4 = readLine.indexOf("charHeightCap=");
                if (indexOf4 >= 0) {
                    font.capHeight = Integer.parseInt(readLine.substring(indexOf4 + 14, StringUtils.indexOfCharOrEnd(readLine, ' ', indexOf4)));
                } else {
                    font.capHeight = Integer.MIN_VALUE;
                }
                int indexOf5 = readLine.indexOf("charHeightX=");
                if (indexOf5 >= 0) {
                    font.xHeight = Integer.parseInt(readLine.substring(indexOf5 + 12, StringUtils.indexOfCharOrEnd(readLine, ' ', indexOf5)));
                } else {
                    font.xHeight = Integer.MIN_VALUE;
                }
                // Skips lines not starting with "char ", such as page lines, and stops at the
                // first "kernings " line or end of input.
                while (true) {
                    String str = lineReader.readLine();
                    if (str == null || str.startsWith("kernings ")) {
                        break;
                    } else if (!str.startsWith("char ")) {
                        continue;
                    } else {
                        Glyph glyph = new Glyph();
                        parseFields(str, iArr);
                        int i = iArr[2];
                        // Ids above 65535 are dropped; pages are created lazily, so absent pages
                        // stay null.
                        if (i <= 65535) {
                            int i2 = i >> 9;
                            Glyph[] glyphArr = font.glyphPages[i2];
                            if (glyphArr == null) {
                                glyphArr = new Glyph[512];
                                font.glyphPages[i2] = glyphArr;
                            }
                            // A repeated id replaces the earlier glyph.
                            glyphArr[i & 511] = glyph;
                            glyph.endX = (short) iArr[4];
                            glyph.endY = (short) iArr[6];
                            glyph.startX = (short) iArr[8];
                            glyph.startY = (short) iArr[10];
                            glyph.flagW = (byte) iArr[12];
                            glyph.flagX = (byte) iArr[14];
                            glyph.extra = (short) iArr[16];
                        }
                    }
                }
                // Ends at the first line not starting with "kerning ", so a blank line stops the
                // kerning list.
                while (true) {
                    String str2 = lineReader.readLine();
                    if (str2 == null || !str2.startsWith("kerning ")) {
                        break;
                    }
                    parseFields(str2, iArr);
                    int i3 = iArr[2];
                    int i4 = iArr[4];
                    // A pair is kept only when both chars fit 0..65535 and the first char already
                    // has a glyph, which stores the second char with its amount.
                    if (i3 >= 0 && i3 <= 65535 && i4 >= 0 && i4 <= 65535) {
                        Glyph glyph2 = font.getGlyph((char) i3);
                        if (glyph2 != null) {
                            glyph2.setValue(i4, iArr[6]);
                        }
                    }
                }
                // Render mode precedence: a genre code, then type=, then left padding of 2 or more
                // meaning SDF, then smooth= or aa= where 0 means PIXELY, else SMOOTH.
                int indexOf6 = readLine.indexOf("genre=");
                if (indexOf6 >= 0) {
                    char charAt2 = readLine.charAt(indexOf6 + 6);
                    int i5 = 0;
                    while (true) {
                        FontRenderMode[] values = FontRenderMode.values();
                        if (i5 < values.length) {
                            if (charAt2 == values[i5].code) {
                                font.renderMode = values[i5];
                                break;
                            }
                            i5++;
                        } else {
                            font.renderMode = null;
                            break;
                        }
                    }
                } else if (readLine.contains("type=")) {
                    int indexOf7 = readLine.indexOf("type=");
                    // The value is read from just past the opening quote up to the next quote.
                    String substring = readLine.substring(indexOf7 + 6, readLine.indexOf("\"", indexOf7 + 7));
                    if ("msdf".equalsIgnoreCase(substring)) {
                        font.renderMode = FontRenderMode.SMOOTH_SDF_MULTI;
                    } else if ("sdf".equalsIgnoreCase(substring)) {
                        font.renderMode = FontRenderMode.SMOOTH_SDF;
                    } else {
                        font.renderMode = FontRenderMode.SMOOTH;
                    }
                } else if (font.padding.left >= 2) {
                    font.renderMode = FontRenderMode.SMOOTH_SDF;
                } else if (readLine.contains("smooth=")) {
                    int indexOf8 = readLine.indexOf("smooth=");
                    // Only the single digit after smooth= is read.
                    font.renderMode = Integer.parseInt(readLine.substring(indexOf8 + 7, indexOf8 + 8)) == 0 ? FontRenderMode.PIXELY : FontRenderMode.SMOOTH;
                } else if (readLine.contains("aa=")) {
                    int indexOf9 = readLine.indexOf("aa=");
                    font.renderMode = Integer.parseInt(readLine.substring(indexOf9 + 3, indexOf9 + 4)) == 0 ? FontRenderMode.PIXELY : FontRenderMode.SMOOTH;
                } else {
                    font.renderMode = FontRenderMode.SMOOTH;
                }
            }
        } else if (s.charAt(0) != '{') {
            throw new RatingException("Unknown font format (cannot parse).", null);
        } else {
            font = new BitmapFont();
            // The JSON form needs info, common, chars and kernings; capHeight and xHeight are
            // never read from it, so they are always derived.
            JsonObject asObject = JsonParser.parse(s).asObject();
            JsonObject asObject2 = asObject.get("info").asObject();
            // The info entries, used below to test whether genre, smooth and aa are present.
            ProbingObjectMap map2 = asObject2.entries.values;
            asObject2.get("face").asString();
            font.size = asObject2.get("size").asInt();
            ChainedValueList asArray = asObject2.get("padding").asArray();
            font.padding = Insets2.of(asArray.getItem(3).asInt(), asArray.getItem(1).asInt(), asArray.getItem(0).asInt(), asArray.getItem(2).asInt());
            JsonObject asObject3 = asObject.get("common").asObject();
            font.lineHeight = asObject3.get("lineHeight").asInt();
            if (asObject3.entries.values.containsKey("base")) {
                font.baseline = asObject3.get("base").asInt();
            } else {
                UiFactory.logUnknownError("No font baseline defined.");
                font.baseline = Integer.MIN_VALUE;
            }
            font.capHeight = Integer.MIN_VALUE;
            font.xHeight = Integer.MIN_VALUE;
            ChainedValueList asArray2 = asObject.get("chars").asArray();
            for (int i6 = 0; i6 < asArray2.entries.size; i6++) {
                JsonObject asObject4 = asArray2.getItem(i6).asObject();
                int asInt = asObject4.get("id").asInt();
                if (asInt <= 65535) {
                    Glyph glyph3 = new Glyph();
                    int i7 = asInt >> 9;
                    Glyph[] glyphArr2 = font.glyphPages[i7];
                    if (glyphArr2 == null) {
                        glyphArr2 = new Glyph[512];
                        font.glyphPages[i7] = glyphArr2;
                    }
                    glyphArr2[asInt & 511] = glyph3;
                    // The JSON keys show which glyph fields hold x, y, width, height, xoffset,
                    // yoffset and xadvance, the same order the text branch uses.
                    glyph3.endX = asObject4.get("x").asShort();
                    glyph3.endY = asObject4.get("y").asShort();
                    glyph3.startX = asObject4.get("width").asShort();
                    glyph3.startY = asObject4.get("height").asShort();
                    glyph3.flagW = asObject4.get("xoffset").asByte();
                    glyph3.flagX = asObject4.get("yoffset").asByte();
                    glyph3.extra = asObject4.get("xadvance").asShort();
                }
            }
            ChainedValueList asArray3 = asObject.get("kernings").asArray();
            for (int i8 = 0; i8 < asArray3.entries.size; i8++) {
                JsonObject asObject5 = asArray3.getItem(i8).asObject();
                int asInt2 = asObject5.get("first").asInt();
                int asInt3 = asObject5.get("second").asInt();
                if (asInt2 >= 0 && asInt2 <= 65535 && asInt3 >= 0 && asInt3 <= 65535) {
                    Glyph glyph4 = font.getGlyph((char) asInt2);
                    if (glyph4 != null) {
                        // The amount is narrowed to a byte here, while the text branch passes the
                        // full int.
                        glyph4.setValue(asInt3, asObject5.get("amount").asByte());
                    }
                }
            }
            if (map2.containsKey("genre")) {
                char asChar = asObject2.get("genre").asChar();
                int i9 = 0;
                while (true) {
                    FontRenderMode[] values2 = FontRenderMode.values();
                    if (i9 < values2.length) {
                        if (asChar == values2[i9].code) {
                            font.renderMode = values2[i9];
                            break;
                        }
                        i9++;
                    } else {
                        font.renderMode = null;
                        break;
                    }
                }
            } else if (asObject.entries.values.containsKey("distanceField")) {
                String asString = asObject.get("distanceField").asObject().get("fieldType").asString();
                if ("msdf".equalsIgnoreCase(asString)) {
                    font.renderMode = FontRenderMode.SMOOTH_SDF_MULTI;
                } else if ("sdf".equalsIgnoreCase(asString)) {
                    font.renderMode = FontRenderMode.SMOOTH_SDF;
                } else {
                    font.renderMode = FontRenderMode.SMOOTH;
                }
            } else if (font.padding.left >= 2) {
                font.renderMode = FontRenderMode.SMOOTH_SDF;
            } else if (map2.containsKey("smooth")) {
                font.renderMode = asObject2.get("smooth").asInt() == 0 ? FontRenderMode.PIXELY : FontRenderMode.SMOOTH;
            } else if (map2.containsKey("aa")) {
                font.renderMode = asObject2.get("aa").asInt() == 0 ? FontRenderMode.PIXELY : FontRenderMode.SMOOTH;
            } else {
                font.renderMode = FontRenderMode.SMOOTH;
            }
        }
        // Space is the template; without a space glyph the synthetic glyphs get a zero rectangle.
        Glyph glyph5 = font.getGlyph(' ');
        // One synthetic glyph per advance 0 to 255, at the char BaseFactory2.widthToChar gives,
        // with the space rectangle, zero offsets and advance i10; it replaces any glyph already at
        // that char.
        for (int i10 = 0; i10 < 256; i10++) {
            Glyph glyph6 = new Glyph();
            char widthToChar = BaseFactory2.widthToChar(i10);
            int i11 = widthToChar >> 9;
            Glyph[] glyphArr3 = font.glyphPages[i11];
            if (glyphArr3 == null) {
                glyphArr3 = new Glyph[512];
                font.glyphPages[i11] = glyphArr3;
            }
            glyphArr3[widthToChar & 511] = glyph6;
            glyph6.endX = glyph5 != null ? glyph5.endX : (short) 0;
            glyph6.endY = glyph5 != null ? glyph5.endY : (short) 0;
            glyph6.startX = glyph5 != null ? glyph5.startX : (short) 0;
            glyph6.startY = glyph5 != null ? glyph5.startY : (short) 0;
            glyph6.flagW = 0;
            glyph6.flagX = 0;
            glyph6.extra = (short) i10;
        }
        int i12 = font.padding.bottom;
        if (font.baseline == Integer.MIN_VALUE) {
            // E.g. an M with yoffset 4 and height 20 and bottom padding 2 gives baseline 22; if
            // none of the six exist the baseline stays Integer.MIN_VALUE.
            for (int i13 = 0; i13 < 6; i13++) {
                Glyph glyph7 = font.getGlyph("MN7510".charAt(i13));
                if (glyph7 != null) {
                    font.baseline = (glyph7.flagX + glyph7.startY) - i12;
                    break;
                }
            }
        }
        // Both paddings are subtracted because a glyph's height includes them; height 20 with
        // padding 2 and 2 gives 16.
        int i14 = font.padding.top + font.padding.bottom;
        if (font.capHeight == Integer.MIN_VALUE) {
            font.capHeight = 0;
            int i15 = 0;
            while (true) {
                if (i15 < 29) {
                    Glyph glyph8 = font.getGlyph("MNBDCEFKAGHIJLOPQRSTUVWXYZ710".charAt(i15));
                    if (glyph8 != null) {
                        font.capHeight = glyph8.startY - i14;
                        break;
                    }
                    i15++;
                } else {
                    break;
                }
            }
        }
        if (font.xHeight == Integer.MIN_VALUE) {
            int i16 = 0;
            while (true) {
                if (i16 >= 13) {
                    break;
                }
                Glyph glyph9 = font.getGlyph("xeaonsrcumvwz".charAt(i16));
                if (glyph9 != null) {
                    font.xHeight = glyph9.startY - i14;
                    break;
                }
                i16++;
            }
            // No lowercase sample exists, so the cap height stands in.
            if (font.xHeight == Integer.MIN_VALUE) {
                font.xHeight = font.capHeight;
            }
        }
        font.descender = 0;
        font.maxAdvance = 0;
        // Covers the whole char range; private-use chars are skipped, and only glyphs with
        // positive width and height count toward the descender.
        for (int i17 = 0; i17 <= 65535; i17++) {
            char c3 = (char) i17;
            if (!Dialogs.isPrivateUse(c3)) {
                Glyph glyph10 = font.getGlyph(c3);
                if (glyph10 != null) {
                    if (glyph10.startX > 0 && glyph10.startY > 0) {
                        font.descender = MathUtils.min(font.descender, font.baseline - ((glyph10.flagX + glyph10.startY) - i12));
                    }
                    if (glyph10.extra > font.maxAdvance) {
                        font.maxAdvance = glyph10.extra;
                    }
                }
            }
        }
        font.lineSpacing = font.lineHeight;
        font.lineCount = font.lineHeight;
        return font;
    }

    // Parses "key=value" tokens; the numeric value of each pair is stored at its token index.
    public static void parseFields(String str, int[] iArr) {
        int length = str.length();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            char charAt = str.charAt(i3);
            // Space, tab and '=' all end a token; runs of separators make no empty tokens.
            if (charAt == ' ' || charAt == '\t' || charAt == '=') {
                if (i3 > i) {
                    // Token 0 (the line keyword) and odd tokens (keys) are skipped; only even
                    // tokens are parsed as numbers.
                    if (i2 <= 0 || (i2 & 1) != 0) {
                        i2++;
                    } else {
                        iArr[i2] = parseIntRange(str, i, i3);
                        i2++;
                    }
                }
                i = i3 + 1;
            }
        }
        // The last token has no trailing separator, so it is stored here.
        if (length > i && i2 > 0 && (i2 & 1) == 0) {
            iArr[i2] = parseIntRange(str, i, str.length());
        }
    }

    /**
     * Accepts only digits and '-', where any '-' makes the result negative; "12" builds 1 then 12,
     * "-5" gives -5, an empty range gives 0, and any other char throws BitmapRuntimeException.
     */
    public static int parseIntRange(String str, int i, int i2) {
        int i3 = i;
        boolean z = false;
        int i4 = 0;
        while (i3 < i2) {
            int charAt = str.charAt(i3);
            if (charAt == 45) {
                z = true;
            } else if (charAt < 48 || charAt > 57) {
                throw new BitmapRuntimeException("Illegal character during parsing: " + ((char) charAt) + " (" + str + ")");
            } else {
                i4 = (i4 * 10) + (charAt - 48);
            }
            i3++;
        }
        return z ? -i4 : i4;
    }

    /**
     * Null when the page was never created or the slot is empty.
     */
    public final Glyph getGlyph(char c) {
        Glyph[] glyphArr = this.glyphPages[c >> 9];
        if (glyphArr != null) {
            return glyphArr[c & 511];
        }
        return null;
    }

    // Looks for an alternate glyph stored above 0xFFFF, otherwise returns the regular one.
    public final Glyph getGlyphWithFallback(char c) {
        // Only chars below 512 reach page 128, the last page; e.g. 'A' (65) maps to 65601, page
        // 128, slot 65, and every other char goes straight to getGlyph.
        int i = c + 65536;
        int i2 = i >> 9;
        if (i2 >= this.glyphPages.length) {
            return getGlyph(c);
        }
        Glyph[] glyphArr = this.glyphPages[i2];
        if (glyphArr == null) {
            return getGlyph(c);
        }
        Glyph glyph = glyphArr[i & 511];
        if (glyph != null) {
            return glyph;
        }
        return getGlyph(c);
    }

    /**
     * Chars without a glyph are skipped; if str repeats a char, the second pass sees the advance
     * already set.
     */
    public final void setAdvanceForChars(int i, String str) {
        int length = str.length();
        for (int i2 = 0; i2 < length; i2++) {
            Glyph glyph = getGlyph(str.charAt(i2));
            if (glyph != null) {
                // flagW is encoded from the new advance and the old one, so it must run before
                // extra is overwritten.
                glyph.flagW = (byte) Formatter.encode(i, glyph.extra, 2, glyph.flagW);
                glyph.extra = (short) i;
                glyph.rows = null;
            }
        }
    }

    /**
     * Finds the widest digit advance and gives it to all ten digits, e.g. advances 9, 9 and 10 all
     * become 10; with no digit glyphs nothing changes.
     */
    public final void setDigitAdvance() {
        short s = 0;
        for (int i = 0; i < 10; i++) {
            Glyph glyph = getGlyph("0123456789".charAt(i));
            if (glyph != null && glyph.extra > s) {
                s = glyph.extra;
            }
        }
        setAdvanceForChars(s, "0123456789");
    }

    /** Sets the advance of the given characters, under the name the theme loader uses for it. */
    public final void put(int advance, String chars) {
        setAdvanceForChars(advance, chars);
    }

    /** Evens out the digit advances of a freshly loaded font, under the name the skin presenter uses. */
    public final void refresh() {
        setDigitAdvance();
    }
}
