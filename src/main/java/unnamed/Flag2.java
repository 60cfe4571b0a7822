/*
 * Exposes the six DiplomaticStance constants as static fields; each holds the same object as the
 * constant it is assigned from, so identity comparisons agree.
 */
package unnamed;

/** The constants of DiplomaticStance under the name some callers use. */
public final class Flag2 {
    /**
     * Private, so no instance is ever made.
     */
    private Flag2() {
    }

    public static final DiplomaticStance NEUTRAL = DiplomaticStance.NEUTRAL;
    public static final DiplomaticStance ALLIANCE = DiplomaticStance.ALLIANCE;
    public static final DiplomaticStance PROTECTOR = DiplomaticStance.PROTECTOR;
    public static final DiplomaticStance PROTECTORATE = DiplomaticStance.PROTECTORATE;
    public static final DiplomaticStance AT_PEACE = DiplomaticStance.AT_PEACE;
    public static final DiplomaticStance AT_WAR = DiplomaticStance.AT_WAR;
}
