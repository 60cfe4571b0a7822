package unnamed;

public final class GameConfig {
    public static final PayloadCodec FORMATTER = new PayloadCodec((byte) 7);
    public static final PayloadCodec CODEC = FORMATTER;
    public Boolean optionA;
    public String description;
    public Boolean optionB;
    public Long id;
    public Boolean optionC;
    public Boolean optionD;
    public Long minValue;
    public Long maxValue;
    public Milliseconds timeoutA;
    public Boolean optionE;
    public Boolean optionF;
    public Long averageValue;
    public Boolean optionG;
    public Boolean optionH;
    public String name;
    public Long totalValue;
    public Boolean optionI;
    public Boolean optionJ;
    public Milliseconds timeoutB;
    public Long lowValue;
    public boolean enabled;
    public boolean visible;
    public Long highValue;
    public Long rangeMin;
    public Boolean optionK;
    public Long rangeMax;
    public Boolean optionL;
    public Boolean optionM;
    public Long countA;
    public Long countB;
    public Long countC;

    /**
     * Matches by a single symbol character inside the allowed-types string.
     */
    public final boolean hasCompetitionType(Symbol comp) {
        return this.description.indexOf(comp.symbol) >= 0;
    }

    /**
     * The same check under the name that the multiplayer setup form uses.
     */
    public final boolean supports(Symbol comp) {
        return hasCompetitionType(comp);
    }

    /**
     * Adds a type once; type U is rejected and reported.
     */
    public final void addCompetitionType(Symbol comp) {
        if (comp == UnitConstants.UNIT_U) {
            Log3.reportError("Unknown competition type 'U' is not allowed.");
            return;
        }
        // The check keeps each symbol at most once in the string.
        if (!this.hasCompetitionType(comp)) {
            this.description += comp.symbol;
        }
    }
}
