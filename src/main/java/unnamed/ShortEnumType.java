package unnamed;

/** The constants of ProgressStep under the name some callers use. */
public final class ShortEnumType {
    private ShortEnumType() {
    }

    public static final ProgressStep[] allSteps = ProgressStep.allSteps;
}
