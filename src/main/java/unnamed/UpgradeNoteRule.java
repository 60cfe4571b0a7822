package unnamed;

/**
 * Wrapper rule that appends a "please upgrade" notice to the wrapped rule's description.
 *
 * <p>Scoring is delegated to the wrapped {@link #delegate} rule.
 */
public final class UpgradeNoteRule
        extends      VictoryCondition
{
    /** Wrapped rule that does the scoring. */
    public
    SupremacyGoal delegate;

    @Override public final String describe(final AppLocale px)
    {
        // The result is the delegate's description followed by a translated upgrade notice in
        // parentheses.
        final StringBuilder builder =
            new StringBuilder
            (
            )
            .append (
                delegate
            .describe   (
                    px
            )      )
           .append (
                    " ("
            );
        return
                Formatter .appendTranslated
                   ( Localizer  . logger ,
                    "PleaseUpgradeGoalNoteETC[i18n]: "
                  + "IMPORTANT: "
                  + "please upgrade, "
                  + "you are running "
                  + "an old version "
                  + "and this objective "
                  + "is wrong!",
                    builder,
                    ")"
                );
    }

    /**
     * The goal is always the supremacy mode, whatever the delegate is.
     */
    @Override public final GameMode getGoal()
    { return SupremacyGoal.MODE; }

    /**
     * Scoring passes straight to the delegate, which must not be null.
     */
    @Override public final int scoreUnit(final GameWorld world, final PlayerState    unit)
    { return delegate.scoreUnit(world, unit); }

    @Override public final int scoreCity(final GameWorld world, final ListEntry city)
    { return delegate.scoreCity(world, city); }
}
