/*
 * Lists the options for diplomacy at the start of a game: total war, total peace, all allied, or a
 * ceasefire of one to five turns. Each constant carries its turn count and the translation keys
 * for its title and help text. It stores these three values twice, under two sets of field names.
 */
package unnamed;

public enum InitialDiplomacy {
    TOTAL_WAR(-1, "TotalWar[i18n]: Total War", "TotalWarHelpETC[i18n]: If enabled, all nations start off at war with each other when the game begins."),
    TOTAL_PEACE(-1, "TotalPeace[i18n]: Total Peace", "TotalPeaceHelpETC[i18n]: If enabled, all nations start off at peace with each other when the game begins."),
    TOTAL_ALLIES(-1, "TotalAllAllies[i18n]: All Allies", "TotalAllAlliesHelpETC[i18n]: If enabled, all nations start off with an alliance with each other when the game begins."),
    /**
     * All five ceasefire options share one title key and one help key, so only ceasefireTurns
     * tells them apart.
     */
    TOTAL_CEASEFIRE_1(1, "TotalCeasefireXTurn[i18n]: Ceasefire - {0} Turn", "TotalCeasefire1TurnHelpETC[i18n]: If enabled, all nations start off with an {0}-turn ceasefire."),
    TOTAL_CEASEFIRE_2(2, "TotalCeasefireXTurn[i18n]: Ceasefire - {0} Turn", "TotalCeasefire1TurnHelpETC[i18n]: If enabled, all nations start off with an {0}-turn ceasefire."),
    TOTAL_CEASEFIRE_3(3, "TotalCeasefireXTurn[i18n]: Ceasefire - {0} Turn", "TotalCeasefire1TurnHelpETC[i18n]: If enabled, all nations start off with an {0}-turn ceasefire."),
    TOTAL_CEASEFIRE_4(4, "TotalCeasefireXTurn[i18n]: Ceasefire - {0} Turn", "TotalCeasefire1TurnHelpETC[i18n]: If enabled, all nations start off with an {0}-turn ceasefire."),
    TOTAL_CEASEFIRE_5(5, "TotalCeasefireXTurn[i18n]: Ceasefire - {0} Turn", "TotalCeasefire1TurnHelpETC[i18n]: If enabled, all nations start off with an {0}-turn ceasefire.");

    public final String title;
    public final String helpText;
    /**
     * -1 marks the three options that have no ceasefire.
     */
    public final int ceasefireTurns;
    /** The same three values under the names that the setup panel reads. */
    public final String nameKey;
    public final String descriptionKey;
    public final int amount;

    public static final TypedRecordSerializer LOOKUP = new TypedRecordSerializer((byte) 22);
    /**
     * values() builds a new array on each call. ALL keeps one copy and VALUES is that same array,
     * so a change to an element through either shows in both.
     */
    public static final InitialDiplomacy[] ALL = values();
    public static final InitialDiplomacy[] VALUES = ALL;

    private InitialDiplomacy(int ceasefireTurns, String title, String helpText) {
        this.title = title;
        this.helpText = helpText;
        this.ceasefireTurns = ceasefireTurns;
        this.nameKey = title;
        this.descriptionKey = helpText;
        this.amount = ceasefireTurns;
    }
}
