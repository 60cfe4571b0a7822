package unnamed;

/**
 * A block of plain text drawn in a rich-text block style (the broadcast panel's hint under its
 * button): the text becomes the one paragraph of a document that a link box shows in that style,
 * as the password recovery dialog shows its paragraphs.
 */
public final class StyledTextBlock extends LinkBox {

    public StyledTextBlock(TextBlockView style, String text, byte editorIndex) {
        super(style, StyledTextBlock.paragraph(text), editorIndex);
    }

    private static Document paragraph(String text) {
        Document document = Document.create(1, (String) null);
        document.addParagraph(text);
        return document;
    }
}
