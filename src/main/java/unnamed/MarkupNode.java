/*
 * Base of a markup node tree, together with a static parser. The parser turns text with {tag},
 * {tag:arg|arg} and {/tag} markers into a StringifiedNode by driving a TaggedHandler. Each
 * character goes into a buffer. On '}' the parser looks back for the nearest '{', flushes the text
 * before it and opens or closes a tag. When the style has a tagInfo, each line break is emitted as
 * an empty element of that tag. The instance defaults describe a leaf: no children, getChild
 * throws, it is not text and its value is null. hasSameStructure compares trees without regard to
 * child order.
 */
package unnamed;

public abstract class MarkupNode {
    public static StringifiedNode parse(final DecoWriter style, final String documentText) {
        final StringifiedNode textNode = new StringifiedNode(style);
        final TaggedHandler visitor = new TaggedHandler(textNode);
        final TagInfo initialTag = style.tagInfo;
        int i;
        int j = 0;
        // Holds the text since the last flush; it is cleared after each recognised tag or line
        // break, so it never holds text that was already emitted.
        final CsvWriter sb = new CsvWriter(256);
        TextMarkup tagHandler = style.registry;
        
        for (int pos = 0, len = documentText.length(); pos < len; pos = i) {
            
            final char c;
            sb.append(c = documentText.charAt(pos));
            
            i = pos + 1;
            final int sbLen = sb.length;
            if (c == '}') {
                // The scan starts at sbLen - 2 to skip the '}' just added and stops at the nearest
                // '{'. If neither a letter nor '/' follows that brace, the break leaves the buffer
                // as it is, so "{1}" or "{}" stays literal text.
                for (int k = sbLen - 2; k >= 0; --k) {
                    if (sb.chars[k] == '{') {
                        final int firstLetterPos = k + 1;
                        final char firstChar = sb.chars[firstLetterPos];
                        if ((firstChar >= 'a' && firstChar <= 'z') || (firstChar >= 'A' && firstChar <= 'Z') || firstChar == '/') {
                            if (k > 0) {
                                // k > 0 skips an empty text node when the tag opens the buffer.
                                visitor.addText(TextMarkup.unescape(sb.substring(0, k)));
                            }
                            if (sb.chars[firstLetterPos] == '/') {
                                // The closing name lies between "{/" and "}"; for example, "{/B}"
                                // pops "B".
                                visitor.popName(sb.substring(k + 2, sbLen - 1));
                            }
                            else {
                                String tag = sb.substring(firstLetterPos, sbLen - 1);
                                // 58 is the code of ':'. For "{COLOR:a|b}" the tag becomes "COLOR"
                                // and the data becomes ["a","b"], each part unescaped.
                                j = tag.indexOf(58);
                                String[] data;
                                int l;
                                if (j >= 0) {
                                    String rhs = tag.substring(j + 1);
                                    
                                    data = TextUtils2.splitByChar(rhs, '|');
                                    
                                    l = 0;
                                    while (l < data.length) {
                                        data[l] = TextMarkup.unescape(data[l]);
                                        ++l;
                                    }
                                    
                                    tag = tag.substring(0, j);
                                }
                                else {
                                    data = null;
                                }
                                visitor.pushName(data, tag);
                                // A tag that the registry does not know counts as self-closing, so
                                // an unregistered {x} is opened and closed at once.
                                final TagInfo tagInfo = tagHandler.findTag(tag);
                                boolean selfClosing = true;
                                if (tagInfo != null) {
                                    selfClosing = tagInfo.selfClosing;
                                }
                                if (selfClosing) {
                                    visitor.popName(tag);
                                }
                            }
                            // Clearing happens only for a recognised tag; otherwise the '}' and
                            // its text stay buffered and are flushed later as plain text.
                            sb.clear();
                            break;
                        }
                        
                        break;
                    }
                }
            }
            else if (initialTag != null) {
                final String tagName = initialTag.name;
                // For "\r\n" the '\n' drops both characters from the flushed text, and a lone '\n'
                // drops one; either way the line tag is pushed and popped right away.
                if (c == '\n') {
                    boolean bl;
                    if (sbLen >= 2 && sb.chars[sbLen - 2] == '\r') {
                        bl = true;
                    }
                    else {
                        bl = false;
                    }
                    if (bl) {
                        // sbLen > 2 means some text precedes the CR LF pair, so that text is
                        // flushed first.
                        if (sbLen > 2) {
                            visitor.addText(TextMarkup.unescape(sb.substring(0, sbLen - 2)));
                        }
                    }
                    else if (sbLen > 1) {
                        visitor.addText(TextMarkup.unescape(sb.substring(0, sbLen - 1)));
                    }
                    visitor.pushName(null, tagName);
                    visitor.popName(tagName);
                    sb.clear();
                }
                else if (c == '\r' && (i >= len || documentText.charAt(i) != '\n')) { // CR LF: the '\n' above takes both
                    if (sbLen > 1) {
                        visitor.addText(TextMarkup.unescape(sb.substring(0, sbLen - 1)));
                    }
                    visitor.pushName(null, tagName);
                    visitor.popName(tagName);
                    sb.clear();
                }
            }
        }
        // Text left after the last tag or line break is flushed as a final text node.
        if (sb.length > 0) {
            visitor.addText(TextMarkup.unescape(sb.toString()));
        }
        return textNode;
    }
    
    /**
     * Leaf default: any index throws, consistent with childCount returning 0.
     */
    public MarkupNode getChild(final int n) {
        throw new BitmapRuntimeException("No sub-elements.");
    }
    
    public abstract String toText();
    
    public int childCount() {
        return 0;
    }
    
    /**
     * Two nodes match when their isText flags agree, they have the same number of text children,
     * and each text child of the other node can be paired with a distinct structurally equal text
     * child of this node, in any order. Non-text children are not compared.
     */
    public boolean hasSameStructure(final MarkupNode textNode) {
        if (this.isText() != textNode.isText()) {
            return false;
        }
        int n = 0;
        int n2 = 0;
        for (int i = this.childCount() - 1; i >= 0; --i) {
            if (this.getChild(i).isText()) {
                ++n2;
            }
        }
        for (int i = textNode.childCount() - 1; i >= 0; --i) {
            if (textNode.getChild(i).isText()) {
                ++n;
            }
        }
        if (n2 != n) {
            return false;
        }
        // Text children of this node go into a list, and a matched child is removed from it, so
        // duplicates must pair one to one; for example, two equal children on one side cannot both
        // match a single child on the other.
        final ObjectList list = new ObjectList(n2, 0);
        for (int j = this.childCount() - 1; j >= 0; --j) {
            if (this.getChild(j).isText()) {
                list.add(this.getChild(j));
            }
        }
        for (int k = 0; k < textNode.childCount(); ++k) {
            final MarkupNode markupNode = textNode.getChild(k);
            if (markupNode.isText()) {
                int size;
                int l;
                // The search runs from the end of the list to the first child that matches; l < 0
                // means no partner is left.
                for (size = list.size, l = size - 1; l >= 0 && !markupNode.hasSameStructure((MarkupNode) list.get(l)); --l) {}
                if (l < 0) {
                    return false;
                }
                list.removeAt(l);
            }
        }
        return true;
    }
    
    public boolean isText() {
        return false;
    }
    
    public Object getValue() {
        return null;
    }
}
