package unnamed;

/**
 * The output forms a document is rendered in. The block formatters switch on the ordinal:
 * plain text, rich text, BBCode, Markdown, minimal Markdown, HTML with block tags and bare HTML.
 */
public enum FormatType {
	TEXT,
	TEXT_UPPER,
	BB_CODE,
	MARKDOWN,
	MARKDOWN_MIN,
	HTML,
	HTML_BASIC
}
