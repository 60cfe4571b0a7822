package unnamed;

/**
 * A row of a chat panel's member list (MapPanel.playerList, each wrapped in a
 * DiplomacyPanelHolder): the screen part that the holder delegates to.
 */
public abstract class PlayerEntryBase extends CoinsScreenBase {

    public PlayerEntryBase(Object context, byte kind) {
        super(context, kind);
    }
}
