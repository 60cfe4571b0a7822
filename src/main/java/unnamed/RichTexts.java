package unnamed;

/**
 * The markup parsing of MarkupText under the name that its callers use.
 */
public abstract class RichTexts extends MarkupText {
}
