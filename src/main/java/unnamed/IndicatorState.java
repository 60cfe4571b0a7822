package unnamed;

/**
 * The state object of the busy (loading) indicator, as ProgressState is that of the progress
 * indicator. GameScene reads it before it sets the indicator's icon, so the indicator is set up
 * first.
 */
public final class IndicatorState {
}
