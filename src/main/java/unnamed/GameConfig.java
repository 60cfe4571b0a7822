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

    // The names under which the multiplayer setup form reads the option slots; resolveNames fills
    // them from the slots that the codec reads.
    public Long turnTime;
    public Boolean incognito;
    public Boolean publiclyViewable;
    public Long clanLimit;
    public Boolean nonClanPlayers;
    public Boolean mapSponsoring;
    public Boolean coinSponsoring;
    public Boolean extraOption;
    /** The rated choice (Rules.enabled): a null slot leaves it to the user, checked by default. */
    public Boolean rated;
    /** Whether a password may be set: null or true shows the password row. */
    public Boolean passwordAllowed;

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
     * Names the option slots after the create-game records they fix, following the stream order:
     * optionE..optionH stand where GameSettings2 keeps flagE..flagH (flagG incognito, flagH publicly
     * viewable); rangeMin..countC and optionI stand where PlayerRestriction keeps its rank, level,
     * limit and clan-limit values and the clan mode; after optionJ, optionK and optionL fix the
     * map and coin sponsoring of PurchaseCart (coins are the older slot, as in its codec) and
     * optionM the extras. The turn time that counts is the longest one allowed (maxValue). A null
     * slot leaves the choice to the user.
     * optionJ itself, between the player restriction and the sponsoring, is the rated choice of
     * Rules, as GameOptionsValidator holds those records in that order. optionA..optionC stand
     * where the create request (WorldUploadTask) sends the description, the map image and the
     * password before the settings, so optionC says whether a password is allowed.
     */
    public final GameConfig resolveNames() {
        this.turnTime = this.maxValue;
        this.incognito = this.optionG;
        this.publiclyViewable = this.optionH;
        this.clanLimit = this.countC;
        this.nonClanPlayers = this.optionI;
        this.mapSponsoring = this.optionK;
        this.coinSponsoring = this.optionL;
        this.extraOption = this.optionM;
        this.rated = this.optionJ;
        this.passwordAllowed = this.optionC;
        return this;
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
