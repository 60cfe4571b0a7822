/*
 * Sums the TimeSpan entries, by how much each overlaps a given period, into coin statistics.
 * toTable builds one single-value DataTable per LedgerEntryType. buildTable returns one total for
 * either the income types or the expense types.
 */
package unnamed;

public final class CoinStatsSource {
    public static final TypedRecordCodec CODEC = new TypedRecordCodec((byte) 20);

    public TimeSpan[] entries;

    public final DownloadQueue toTable(YearMonth month) {
        // With no entries no table is built, and callers get null rather than a table of zeros.
        if (entries.length <= 0) return null;
        final DownloadQueue coinStats = new DownloadQueue(1, LedgerEntryType.all.length);
        for (int i = 0; i < LedgerEntryType.all.length; i++) {
            final LedgerEntryType sourceItem = LedgerEntryType.all[i];
            // An income type gets the suffix "[+]" and an expense type gets "[−]" (a Unicode minus
            // sign), after the type's toString.
            final String title = sourceItem + " " + (sourceItem.isIncome ? "[+]" : "[\u2212]");
            DataTable dataTable = coinStats.createSession();
            dataTable.setTitle(title);

            // Income tables use colour set 0 and expense tables colour set 1.
            int colorsIdx = sourceItem.isIncome ? 0 : 1;
            dataTable.columns = DataTable.COLORS[colorsIdx];
            long value = 0L;
            for (TimeSpan source : entries) {
                // Types are compared by identity, so each entry adds to exactly one table.
                if (source.source == sourceItem) {
                    value += source.computeOverlap(month);
                }
            }
            dataTable.setValue(0, value);
        }
        return coinStats;
    }

    public final long buildTable(DateUnit month, boolean isIncome) {
        long value = 0L;

        for (TimeSpan source : entries) {
            if (source.source.isIncome == isIncome) {
                value += source.computeOverlap(month);
            }
        }
        return value;
    }
}
