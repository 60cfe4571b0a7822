/*
 * A Lifecycle2 that turns a format type and a locale into a display string.
 */
package unnamed;

public interface LabelFormatter2 extends Lifecycle2 {
    String format(FormatType format, AppLocale locale);
}
