package unnamed;

public final class RelationPanel extends SizedDialog {
    public Province selectedProvince;
    public MapFilterPanel filterPanel;
    public Value currentValue;
    public DefaultPanel panelTop;
    public BoxLayoutPanel detailsPanel;
    public LabeledTextPanel titleLabel;
    public TextLabel6 descriptionLabel;
    public GroupLayout colorView;
    public DefaultPanel colorRow;
    public BallotPanel2 fontView;
    public DefaultPanel fontRow;
    public PillagePanel gravityView;
    public DefaultPanel gravityRow;
    public UnitInfoPanel paddingView;
    public DefaultPanel paddingRow;
    public Content content;
    public Content entry;
    public HighlightButton highlightButton;
    public AbortResearchDialog abortDialog;
    /**
     * The dialog that names the selected building or unit (UiActionTask kind 11 fills its header and
     * name field and shows it; a value that cannot be renamed completes its listener at once).
     */
    public AlterDialog alterDialog;
    public ValueControl valueControl;

    public final void updateSelection() {
        MapFilterPanel b = filterPanel;
        if (selectedProvince == null) {
            b.clearFilter(null);
            b.setFilter(null);
            showRelation(null);
        } else {
            b.clearFilter(null);
            b.setFilter(selectedProvince);
            // Re-trigger the first overlay that applies to the province (the first one shown).
            for (int i = 0, s = b.overlays.size; i < s; ++i) {
                if (((ComponentHandle) b.overlays.get(i)).isVisible()) {
                    ((HighlightButton) b.buttons.get(i)).action.update();
                    break;
                }
            }
        }
    }

    /** Shows the details of the given value, or the empty panel when it is null. */
    public final void showRelation(Value value) {
        currentValue = value;
        DefaultPanel a = panelTop;
        // Every row is hidden and cleared first, so no field from the previous value remains
        // visible.
        a.setVisibility(Visibility.INVISIBLE_GONE);
        detailsPanel.setVisibility(Visibility.INVISIBLE_GONE);
        titleLabel.setText(null);
        descriptionLabel.setContent(null);
        // The province is reassigned only when something differs, which skips redundant updates.
        if (colorView.selected != null || selectedProvince != colorView.province) {
            colorView.selected = null;
            colorView.province = selectedProvince;
        }
        colorRow.setVisibility(Visibility.INVISIBLE_GONE);
        fontView.setSelection(null);
        fontRow.setVisibility(Visibility.INVISIBLE_GONE);
        gravityView.setState(null);
        gravityRow.setVisibility(Visibility.INVISIBLE_GONE);
        paddingView.setUnit(null);
        paddingRow.setVisibility(Visibility.INVISIBLE_GONE);
        if (value != null) {
            detailsPanel.setVisibility(Visibility.VISIBLE);
            titleLabel.setText(value.toString());
            descriptionLabel.setContent(LogSettings.logger.translate(value.tag));
            // Each flag on the value shows its own row: bold shows colour, locked shows font,
            // align shows gravity, and visible shows padding.
            if (value.bold) {
                if (value.color != colorView.selected || selectedProvince != colorView.province) {
                    colorView.selected = value.color;
                    colorView.province = selectedProvince;
                }
                colorRow.setVisibility(Visibility.VISIBLE);
            }
            if (value.locked) { fontView.setSelection(value.font); fontRow.setVisibility(Visibility.VISIBLE); }
            if (value.align) { gravityView.setState(value.gravity); gravityRow.setVisibility(Visibility.VISIBLE); }
            if (value.visible) { paddingView.setUnit(value.padding); paddingRow.setVisibility(Visibility.VISIBLE); }
        } else {
            // A null value shows only the top placeholder panel.
            a.setVisibility(Visibility.VISIBLE);
        }
    }

    @Override
    public final void onShow() {
        // Opening the panel drops any earlier province selection and refreshes the filter to
        // match.
        if (selectedProvince != null) { selectedProvince = null; updateSelection(); }
    }

    public RelationPanel(ViewHost owner, SoundMarker audio, String title, int width, int height) { super(owner, audio, title, width, height); }
}
