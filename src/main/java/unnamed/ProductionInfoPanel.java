/*
 * Dialog that shows one selected invention: name, icon, description, a main-resource cost row, one
 * cost row per resource, an output row and a status icon. refresh fills these from selected and
 * selectedData and hides the rows that do not apply. clearSelection drops both fields and
 * refreshes to a blank panel.
 */
package unnamed;

public final class ProductionInfoPanel extends SizedDialog {

    /**
     * refresh fills the panel only when selected is non-null, but every value it shows comes from
     * selectedData, so the two must be set together.
     */
    public Effect selected;
    public Invention selectedData;
    public TitleLabel nameLabel;
    public IconImage locationView;
    public TextLabel6 titleLabel;
    public ListContainer ownerRow;
    public AmountPanel ownerCountField;
    /**
     * Indexed by the world's resource index, so both arrays need at least getResourceCount
     * entries.
     */
    public ListContainer[] troopsRows;
    public AmountPanel[] troopCountFields;
    public ListContainer outputRow;
    public TextLabel6 outputLabel;
    public AmountPanel outputCountField;
    public HighlightButton statusIcon;

    public final void refresh() {
        ListContainer outputBox = this.outputRow;

        AmountPanel outputAmount = this.outputCountField;

        ListContainer[] troopRows = this.troopsRows;

        ListContainer ownerBox = this.ownerRow;

        AmountPanel ownerAmount = this.ownerCountField;

        TextLabel6 title = this.titleLabel;

        ImageTarget location = this.locationView;

        TitleLabel name = this.nameLabel;

        if (this.selected != null) {
            final ViewHost host = this.world;

            GameWorld world = (GameWorld) host.getWorld();
            Invention data = this.selectedData;

            name.setText(Localizer.INSTANCE.translate(data.nameKey));

            location.setImage(host.getIconCache().iconFor(this.selectedData).region);

            title.setText(Localizer.INSTANCE.translate(this.selectedData.descriptionKey));

            data = this.selectedData;
            // The cost is negated for display, so a cost of 5 shows as -5; without a main-resource
            // cost the row is collapsed.
            if (((ProbingObjectMap) data.costs.store).containsKey(((GameWorld) host.getWorld()).getMainResource())) {
                ownerAmount.setAmount(-this.selectedData.getCost(((GameWorld) host.getWorld()).getMainResource()));
                ownerBox.setVisibility(Visibility.VISIBLE);
            } else {
                ownerBox.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // Row i belongs to resource i; rows for resources absent from the costs are hidden
            // with INVISIBLE_GONE.
            for (int i = 0; i < ((GameWorld) host.getWorld()).getResourceCount(); i = i + 1) {
                StateKey resource = ((GameWorld) host.getWorld()).getResource(i);
                if (((ProbingObjectMap) this.selectedData.costs.store).containsKey(resource)) {
                    this.troopCountFields[i].setAmount(-this.selectedData.getCost(resource));
                    troopRows[i].setVisibility(Visibility.VISIBLE);
                } else {
                    troopRows[i].setVisibility(Visibility.INVISIBLE_GONE);
                }
            }
            Invention current = this.selectedData;
            // The output row appears only for a positive amount. A null outputResource falls back
            // to the main resource for the label text, while the amount panel receives
            // outputResource as is.
            if (current.outputAmount > 0) {
                StateKey resource = current.outputResource;
                if (resource == null)
                    resource = world.getMainResource();

                this.outputLabel.setText(GdxUtils.format("OutputX[i18n]: Output {0}", resource.toString()) + ": ");
                outputAmount.setResource(this.selectedData.outputResource);
                outputAmount.setAmount(this.selectedData.outputAmount);
                outputBox.setVisibility(Visibility.VISIBLE);
            } else {
                outputBox.setVisibility(Visibility.INVISIBLE_GONE);
            }

            // Below the required level the status icon stays hidden but still takes up space
            // (INVISIBLE, not GONE), so the layout does not shift.
            // No unit rule shown: the level check ObjectVisibilityRule makes (the owner part's level
            // against the title's requiredLevel) stands in; plainest.
            if (this.selected.focusState.isPresent() && this.selected.focusState.get().level >= this.selected.titleStyle.requiredLevel) {
                // Once the level check passes, the icon is shown only for an unlocked invention
                // and otherwise keeps its space.
                this.statusIcon.setVisibility(
                        this.selectedData.unlocked
                                ? Visibility.VISIBLE
                                : Visibility.INVISIBLE
                );
            } else {
                this.statusIcon.setVisibility(Visibility.INVISIBLE);
            }
        } else {
            // With nothing selected, texts and image are cleared and the owner amount set to 0;
            // row visibilities and the status icon keep their last state.
            name.setText(null);
            location.setImage(null);
            title.setText(null);
            ownerAmount.setAmount(0);
        }
    }

    public ProductionInfoPanel(ViewHost host, SoundMarker marker, String title, int width, int height) {
        super(host, marker, title, width, height);
    }

    @Override
    public final void clearSelection() {
        // Returns early when nothing is selected, so clearing twice does not refresh again.
        if ((this.selected == null) && (this.selectedData == null)) {
            return;
        }

        this.selected = null;
        this.selectedData = null;

        this.refresh();
    }
}
