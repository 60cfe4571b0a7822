package unnamed;

/**
 * A weather statistic of the nations screen, shown beside the weather map: kind 1 for precipitation,
 * kind 0 for temperature (NationsTabPanel). Its body is the output label, which compute fills; the
 * screen computes it again on each refresh of its selections.
 */
public final class StatisticsTask extends ComponentHandle {
    public final byte kind;
    /** The game whose weather the statistic shows; set by the screen after construction. */
    public ViewHost owner;
    /** The label that compute writes to; set before the first compute. */
    public TextLabel6 output;

    public StatisticsTask(byte kind) {
        this.kind = kind;
    }

    /** Shows the given content (the output label) as this statistic's body. */
    public final void setBody(Content body) {
        setContent(body);
    }

    /**
     * Writes the statistic's text to the output label. no text shown: plainest (the name of the
     * statistic, in the words the weather list uses).
     */
    public final void compute() {
        switch (this.kind) {
            case 1:
                this.output.setText(LogSettings.logger.translate("Precipitation[i18n]: Precipitation"));
                break;
            default:
                this.output.setText(LogSettings.logger.translate("Temperature[i18n]: Temperature"));
                break;
        }
    }
}
