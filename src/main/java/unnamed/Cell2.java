package unnamed;

/** The constants of MonthPart under the name some callers use. */
public final class Cell2 {
    private Cell2() {
    }

    public static final MonthPart INI = MonthPart.INI;
    public static final MonthPart MID = MonthPart.MID;
    public static final MonthPart END = MonthPart.END;
}
