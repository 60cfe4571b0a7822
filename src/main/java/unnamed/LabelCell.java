package unnamed;

/**
 * The cell that holds a row's label, as UiUtils.labelCell builds it.
 */
public interface LabelCell extends Content {
}
