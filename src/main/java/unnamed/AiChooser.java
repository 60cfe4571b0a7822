package unnamed;

/**
 * The AI's choice of actions for one nation (AiUpdater.applyMind hands it the parameters: the
 * resolver, the analysis, the difficulty, the nation's mind and the side scores). The first
 * commit calls it under JsonParser, a name it also uses for the JSON reader, the pace options and
 * the style table; it is split out here under its own name.
 */
public final class AiChooser {

    private AiChooser() {
    }

    /**
     * Empty hook: how the AI chooses its actions is shown by no code in the tree (no chooser, no
     * planner exists), so the nation submits no action here; applyMind still saves its mind.
     */
    public static void chooseAction(EventBuilder params) {
    }
}
