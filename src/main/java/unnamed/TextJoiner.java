package unnamed;

/**
 * Appends runs of text pieces to a CsvWriter, as when a CSV header row is written cell by cell.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static CsvWriter appendAll(CsvWriter out, CharSequence a, CharSequence b, CharSequence c, CharSequence d) {
        return out.append(a).append(b).append(c).append(d);
    }
}
