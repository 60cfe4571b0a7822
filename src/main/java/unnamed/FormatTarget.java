package unnamed;

/**
 * What DispatchTask kind 13 works on: its view's listener is reset, then the given error handler
 * (FormatRegistry.DEFAULT) is applied to it.
 */
public interface FormatTarget {
    FormatView getView();

    void apply(LoggingErrorHandler format);
}
