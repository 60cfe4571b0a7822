package unnamed;

/** The constants of ComparisonOrder under the name some callers use. */
public final class CompareResult {
    private CompareResult() {
    }

    public static final ComparisonOrder A_BEFORE_B = ComparisonOrder.A_BEFORE_B;
    public static final ComparisonOrder B_BEFORE_A = ComparisonOrder.B_BEFORE_A;
    public static final ComparisonOrder EQUAL = ComparisonOrder.EQUAL;
}
