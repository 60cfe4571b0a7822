package unnamed;

/**
 * The download buttons of the statistics page: a release exports one count chart as a
 * CSV list, one line per row with its title and count. Kind 0 is the country chart, kind 1 the
 * language chart; the kind only names the first column.
 */
public final class ProcessTask implements Callback5 {
    public final byte kind;
    public final DownloadQueue counts;

    public ProcessTask(DownloadQueue counts, byte kind) {
        this.kind = kind;
        this.counts = counts;
    }

    @Override
    public final void update() {
        // A reset to the normal look exports nothing; only a release does.
    }

    @Override
    public final void setState(boolean pressed, boolean animate) {
        if (!pressed) {
            GameUtils.exportText(toCsv());
        }
    }

    /** The chart's rows as CSV text: a header line, then the quoted title and count of each row. */
    public final String toCsv() {
        StringBuilder csv = new StringBuilder();
        csv.append(kind == 0 ? "Country" : "Language").append(",Count\n");
        ObjectList rows = (ObjectList) counts.sessions;
        for (int i = 0; i < rows.size; i++) {
            DataTable row = counts.getSession(i);
            String title = row.title != null ? row.title : "";
            csv.append('"').append(ActionHandler.escapeQuotes(title)).append('"');
            csv.append(',').append(row.numberAt(0));
            csv.append('\n');
        }
        return csv.toString();
    }
}
