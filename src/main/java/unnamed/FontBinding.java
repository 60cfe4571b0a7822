package unnamed;

/**
 * The binding a listed game header is given as its font (DialogItem.setListener stores it in
 * DialogItem.font, which getFont returns), so it is a text measurer.
 */
public interface FontBinding extends TextMeasurer {
}
