package unnamed;

/**
 * Amounts charged per play form, each with an alternate figure, plus the amount a link costs.
 */
public final class PlayStats {
    public long firstFormValue;
    public long firstFormValueAlt;
    public long firstFormExtra;
    public long firstFormExtraAlt;
    public long secondFormValue;
    public long secondFormValueAlt;
    public long secondFormExtra;
    public long secondFormExtraAlt;
    public long thirdFormValue;
    public long thirdFormValueAlt;
    public long thirdFormExtra;
    public long thirdFormExtraAlt;
    public long fourthFormValue;
    public long fourthFormValueAlt;
    public long fourthFormExtra;
    public long fourthFormExtraAlt;
    public long linkValue;
}
