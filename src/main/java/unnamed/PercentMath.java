package unnamed;

/**
 * Turns a nation's percent step (ProgressStep.percent, 0 to 200, 100 = normal) into the term
 * the province defence (ProvinceState.getDefense) adds to its base.
 */
public final class PercentMath {

    private PercentMath() {
    }

    /**
     * The percentage points above (or below) 100 percent. No formula shown: plainest, the same
     * form getDefense already uses for its active bonus (bonusModifier - 100).
     */
    public static int toBonus(short percent) {
        return percent - 100;
    }

    /**
     * The morale percent as the term it adds: getDefense passes 0 where the morale bonus is dropped
     * (under siege with low morale), which must add nothing; no other formula shown: plainest.
     */
    public static int toModifier(short percent) {
        return percent;
    }
}
