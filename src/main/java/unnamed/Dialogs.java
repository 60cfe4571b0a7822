package unnamed;

/**
 * GdxUtils under the name the dialog and formatting code calls its static helpers by
 * (Dialogs.formatText, Dialogs.showError, Dialogs.checkThread...); it adds nothing, so every
 * call lands in GdxUtils.
 */
public abstract class Dialogs extends GdxUtils {
}
