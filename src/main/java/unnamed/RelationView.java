package unnamed;

/**
 * The body of one relation row on the nation screen (NationOverviewPanel.rebuildRelations): the
 * other nation's name as a button, then the relation as the viewed nation describes it (nameField,
 * in the stance's colour) and its cost or term (valueField: the war penalty per turn, or the turns
 * the relation has left).
 */
public final class RelationView extends CoinsScreenBase {
    /** The other nation's name; pressing it selects that nation (RelationRow). */
    public final HighlightButton playerButton;
    public final ZoneField nameField;
    public final ZoneField valueField;
    public final BoxLayoutPanel root;

    public RelationView() {
        super(MarkupText.dictionary, (byte) 9);
        this.root = AppHelpers.labelRow();
        this.playerButton = new HighlightButton((String) null);
        this.nameField = new ZoneField();
        this.valueField = new ZoneField();
        this.root.addChild(this.playerButton, true);
        this.root.addChild(this.nameField, false);
        this.root.addChild(AppHelpers.spacer(), false);
        this.root.addChild(this.valueField, false);
    }

    @Override
    public final Content getContent() {
        return this.root;
    }

    /** Shows the nation's name on the button, or clears it for a row that shows no nation. */
    public final void showPlayer(PlayerState player) {
        this.playerButton.setText(player != null ? player.toString() : null);
    }
}
