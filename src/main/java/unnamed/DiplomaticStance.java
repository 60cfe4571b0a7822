/*
 * Lists seven diplomatic states, each with a translation key as label, a colour int, a priority
 * byte and flags. The constructor derives the three extra flags from two arguments: cancelable and
 * cancellable copy isFriendly, and warDeclarable copies isHostile, so none of them can be set on
 * its own. toString localizes the label key for the current AppLocale through the logger.
 */
package unnamed;

public enum DiplomaticStance {

    NEUTRAL("Neutral[i18n]: Neutral", -1513240, false, false, (byte)0, true),
    ALLIANCE("Alliance[i18n]: Alliance", -10496768, true, true, (byte)3, false),
    PROTECTOR("Protector[i18n]: Protector", -16732990, false, true, (byte)2, false),
    PROTECTORATE("Protectorate[i18n]: Protectorate", -16732990, true, true, (byte)2, false),
    AT_PEACE("AtPeace[i18n]: At Peace", -16732990, false, true, (byte)1, false),
    AT_WAR("AtWar[i18n]: At War", -40960, false, false, (byte)0, true),
    CEASE_FIRE("Ceasefire[i18n]: Ceasefire", -1513240, false, false, (byte)0, false);

    public final String label;
    public final int color;
    public final boolean isPrimary;
    public final boolean isFriendly;
    /**
     * ALLIANCE has 3, PROTECTOR and PROTECTORATE 2, AT_PEACE 1 and the rest 0.
     */
    public final byte priority;
    public final boolean isHostile;
    // A friendly tie is cancelled by message; only a hostile state without war allows a declaration.
    public final boolean cancelable;
    public final boolean cancellable;
    /**
     * True for NEUTRAL and AT_WAR, the two constants built with isHostile set.
     */
    public final boolean warDeclarable;

    private DiplomaticStance(String label, int color, boolean isPrimary, boolean isFriendly, int priority, boolean isHostile) {
        this.label = label;
        this.color = color;
        this.isPrimary = isPrimary;
        this.isFriendly = isFriendly;
        this.priority = (byte)priority;
        this.isHostile = isHostile;
        this.cancelable = isFriendly;
        this.cancellable = isFriendly;
        this.warDeclarable = isHostile;
    }

    public static final TagSerializer CODE;

    public static final DiplomaticStance[] VALUES;

    @Override
    public final String toString() {
        AppLocale currentLocale = AppLocale.getCurrent();
        String key = label;
        return LogSettings.logger.localize(currentLocale, key);
    }

    static {
        CODE = new TagSerializer((byte) 12);
        // values() returns a fresh array on each call, so VALUES holds one array built once for
        // indexed lookups.
        VALUES = values();
    }

}
