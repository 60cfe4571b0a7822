package unnamed;

/**
 * Posted by the AI runner (DispatchTask kind 17) when a run ends without being cancelled: shows
 * the results of the rounds played, up to the last one that finished, and gives the controls back
 * as they were before the run button was pressed.
 */
public final class RoundTask extends DeadlineChecker {
    public final AiRunnerScreen screen;
    /** The number of games the run was set to play. */
    public final int total;
    /** The index of the last round that finished. */
    public final int lastRound;
    /** Whether the run evolved the chromosomes (training) or only played rounds. */
    public final boolean training;

    public RoundTask(AiRunnerScreen screen, int total, int lastRound, boolean training) {
        super();
        this.screen = screen;
        this.total = total;
        this.lastRound = lastRound;
        this.training = training;
    }

    @Override
    public final void onExpired() {
        screen.roundsCaption.setText(MarkupText.toCharSequence(screen.buildResultsText(this.lastRound)));
        int played = this.lastRound + 1;
        // The caption names what was played with the same texts the rounds dropdown uses.
        if (this.training) {
            screen.runCaption.setText(GdxUtils.formatText("TrainingsXYRounds[i18n]: Tranings: {0} ({1} Rounds)", this.total / screen.generationSize, played));
        } else {
            screen.runCaption.setText(GdxUtils.formatText("RoundsX[i18n]: Rounds: {0}", played));
        }
        // The run button had turned into a stop button and saving was on while the run went.
        screen.runButton.setText(Formatter.translateWithSuffix(LogSettings.current, "Run[i18n]: Run", new StringBuilder(), "..."));
        screen.runButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
        screen.saveButton.setEnabledState(Enabled.DISABLED);
        synchronized (screen.lock) {
            screen.busy = false;
            screen.paused = false;
        }
        screen.roundsDropdown.setEnabledState(Enabled.ENABLED);
    }
}
