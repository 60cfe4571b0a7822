/*
 * Serializes a MarkupNode tree to a CsvWriter as brace-delimited markup, walking the tree depth
 * first. writeNode decides per node: a node whose isText() holds is written as an opening tag,
 * then its children, then a closing tag; any other node with non-null text is written as escaped
 * text before its children. Nodes with null text add only their children. Argument values and
 * plain text go through registry.escape, while tag names are written unescaped.
 */
package unnamed;

public final class DecoWriter {
    public final TextMarkup registry;
    public final TagInfo tagInfo;
    public static final DecoWriter PLAIN = new DecoWriter(TextMarkup.instance, null);
    public static final DecoWriter WRAPPED = new DecoWriter(TextMarkup.instance, TextMarkup.instance.findTag("WRAP"));

    public DecoWriter(TextMarkup registry, TagInfo tagInfo) {
        this.registry = registry;
        this.tagInfo = tagInfo;
    }

    public final void writeNode(CsvWriter csv, MarkupNode node) {
        if (node.toText() != null) {
            if (node.isText()) {
                writeOpenTag(csv, node);
            } else {
                csv.write(registry.escape(node.toText()));
            }
        }
        for (int i = 0; i < node.childCount(); i++) {
            writeNode(csv, node.getChild(i));
        }
        // The close tag is emitted only after all children, so tags wrap their content: a tag node
        // "B" with a text child yields {B}, the escaped child text, then {/B}.
        if (node.toText() != null && node.isText()) {
            writeCloseTag(csv, node);
        }
    }

    public final void writeOpenTag(CsvWriter out, MarkupNode node) {
        out.writeChar('{');
        out.write(node.toText());
        if (node.getValue() != null) {
            out.writeChar(':');
            // A non-null value must be a String[]; its elements become pipe-separated arguments,
            // so "B" with {"x","y"} writes {B:x|y}, with x and y each escaped.
            for (int i = 0; i < ((String[]) node.getValue()).length; i++) {
                if (i > 0) {
                    out.writeChar('|');
                }
                out.write(registry.escape(((String[]) node.getValue())[i]));
            }
        }
        out.writeChar('}');
    }

    public final void writeCloseTag(CsvWriter out, MarkupNode node) {
        TagInfo info = registry.findTag(node.toText());
        // Nothing is written for a tag the registry does not know or one marked self-closing, so
        // such tags appear only in their opening form.
        if (info != null && !info.selfClosing) {
            out.writeChar('{');
            out.writeChar('/');
            out.write(node.toText());
            out.writeChar('}');
        }
    }

    @Override
    public final String toString() {
        return "DECO";
    }
}
