package unnamed;

/**
 * A side panel of the play screen that keeps what a command of the piece menu (CommandTask), the
 * nation list or the move handlers put on it: pieces (in the order they are to be shown), a
 * nation, a province, the players picked in it and a status text. UiApplication.refresh lays it
 * out again after a change; dismiss collapses it.
 */
public class PlayPanel extends ChildLayoutPanel {
    /** The pieces put on the panel; attachFirst puts one before the others. */
    public final ObjectList pieces = new ObjectList();
    /** The players marked in the panel (setSelected). */
    public final ObjectList selectedPlayers = new ObjectList();
    /** The nation the panel shows, or null. */
    public NodeKey nation;
    /** The province the panel shows (the army and navy panels), or null. */
    public Province province;
    /** The player the panel acts for (the settings buttons' target). */
    public PlayerState player;
    /** The status text the panel shows, or null. */
    public String text;

    public PlayPanel(int layout) {
        super(layout);
    }

    /** Puts a piece on the panel after the ones it has; a piece already on it stays where it is. */
    public final void attach(Effect piece) {
        if (piece != null && !this.pieces.contains(piece)) {
            this.pieces.add(piece);
        }
    }

    /** Puts a piece on the panel before the others (moving it there when it is on it already). */
    public final void attachFirst(Effect piece) {
        if (piece != null) {
            this.pieces.remove(piece);
            this.pieces.insert(0, piece);
        }
    }

    /** The same as attach, under the name the popup box collects pieces by. */
    public final void addItem(Effect piece) {
        attach(piece);
    }

    /** Takes a piece off the panel; returns whether it was on it. */
    public final boolean detach(RefC piece) {
        return this.pieces.remove(piece);
    }

    /** Shows a nation (null for none). */
    public final void attach(NodeKey nation) {
        this.nation = nation;
    }

    /** Shows a nation and drops the pieces shown before, so the nation comes first. */
    public final void attachFirst(NodeKey nation) {
        this.pieces.clear();
        this.nation = nation;
    }

    /** Shows the pieces of a province. */
    public final void assign(Province province) {
        this.province = province;
    }

    /** Marks or unmarks a player in the panel. */
    public final void setSelected(PlayerState player, boolean selected) {
        if (player == null) {
            return;
        }
        if (selected) {
            if (!this.selectedPlayers.contains(player)) {
                this.selectedPlayers.add(player);
            }
        } else {
            this.selectedPlayers.remove(player);
        }
    }

    /** The player that the panel's settings are for. */
    public final void applyTarget(PlayerState target) {
        this.player = target;
    }

    /** The status text to show. */
    public final void showText(String text) {
        this.text = text;
    }

    /** Hides the panel: it takes no room on the play screen until it is shown again. */
    public final void dismiss() {
        collapse();
    }

    /** The same as dismiss, under the name a resource pick closes the resource panel by. */
    public final void close() {
        dismiss();
    }

    /** Forgets all that the panel was given. */
    public final void clearSelection() {
        this.pieces.clear();
        this.selectedPlayers.clear();
        this.nation = null;
        this.province = null;
        this.player = null;
        this.text = null;
    }
}
