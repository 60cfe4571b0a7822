package unnamed;

/**
 * The map editor's list of what can be edited (MapStateEditor's side panel, shown in a scroll
 * bar): a line for the map's template, one for its campaign and one per scenario, each with its
 * icon. choices holds the kind of each line (ScenarioType), which the selection action
 * (ChoiceSelectionAction, given the same list) turns into the editor's choice; names, entries and
 * icons hold each line's text, scenario (null for the template and campaign lines) and icon as
 * last shown. Each frame the lines are built anew when the map's scenarios changed, and the
 * selected line follows the editor's choice; a click on another line tells the selection action.
 * The icons come in (icon, tinted icon) pairs in the constructor's order: template, campaign,
 * playable scenario, hidden scenario; the last two pairs are kept with them.
 */
public final class ScenarioListPanel extends BoxLayoutPanel {
    /** The workspace whose editor (MapStateEditor's campaign) the list shows. */
    public final Workspace workspace;
    public final ObjectList choices;
    public final ObjectList names;
    public final ObjectList entries;
    public final ObjectList icons;
    /** The icons and their tinted forms, in the constructor's order. */
    public final ImageDrawable[] tiles;
    public final OffsetWrapper[] tints;
    /** The model listener that the editor state gives the list (a PackHandler on the workspace). */
    public Object modelListener;
    /** Told when the user picks another line: it moves the editor's choice (syncChoice). */
    public GameContext selectionAction;
    /** The lines themselves. */
    public final FileTable table;

    public ScenarioListPanel(Workspace workspace, ObjectList choices, ObjectList names, ObjectList entries, ObjectList icons,
            ImageDrawable tile1, OffsetWrapper tint1, ImageDrawable tile2, OffsetWrapper tint2,
            ImageDrawable tile3, OffsetWrapper tint3, ImageDrawable tile4, OffsetWrapper tint4,
            ImageDrawable tile5, OffsetWrapper tint5, ImageDrawable tile6, OffsetWrapper tint6) {
        super(Orientation.VERTICAL, 1);
        this.workspace = workspace;
        this.choices = choices;
        this.names = names;
        this.entries = entries;
        this.icons = icons;
        this.tiles = new ImageDrawable[]{tile1, tile2, tile3, tile4, tile5, tile6};
        this.tints = new OffsetWrapper[]{tint1, tint2, tint3, tint4, tint5, tint6};
        ThemeFactory theme = AppContext.INSTANCE;
        this.table = new FileTable(new TileMap((OptionListStyle) theme.lookupProvider(TileMap.DEFAULT_KEY)), 128);
        final ScenarioListPanel panel = this;
        // A line that becomes selected by a click moves the editor's choice; a click on the
        // selected line changes nothing.
        this.table.listener = new Lifecycle2() {
            @Override
            public void refresh() {
                if (panel.selectionAction != null) {
                    panel.selectionAction.syncChoice();
                }
            }

            @Override
            public void release() {
            }
        };
        addChild(this.table, true);
    }

    /** The selected line, or -1 when none is. */
    public final int getSelectedIndex() {
        return this.table.getSelectedIndex();
    }

    /** The number of lines. */
    public final int getRowCount() {
        return this.table.size();
    }

    /** Brings the lines up to date with the editor before the frame goes on to them. */
    @Override
    public void onInput(Canvas event) {
        sync();
        super.onInput(event);
    }

    /**
     * Builds the lines again when the editor's scenarios differ from the shown ones (count, order,
     * name or playability), then selects the line of the editor's choice: the template line, the
     * campaign line or the chosen scenario's line; no line while there is no choice.
     */
    public final void sync() {
        MapEditor editor = this.workspace.getBoardState();
        int count = editor == null ? 0 : 2 + this.workspace.getFrameCount();
        boolean changed = count != this.choices.size;
        for (int i = 0; !changed && i < count; i++) {
            changed = this.entries.get(i) != entryAt(i) || !GameUtils.objectsEqual(this.names.get(i), nameAt(i))
                    || this.icons.get(i) != iconAt(i);
        }
        if (changed) {
            this.table.clear();
            this.choices.clear();
            this.names.clear();
            this.entries.clear();
            this.icons.clear();
            for (int i = 0; i < count; i++) {
                String name = nameAt(i);
                ImageDrawable icon = iconAt(i);
                this.choices.add(i == 0 ? ScenarioType.TEMPLATE : i == 1 ? ScenarioType.CAMPAIGN : ScenarioType.SCENARIO);
                this.names.add(name);
                this.entries.add(entryAt(i));
                this.icons.add(icon);
                this.table.addRow(name, icon, tintAt(i));
            }
        }
        int selected = -1;
        if (editor != null && editor.mode != null) {
            switch (editor.mode) {
                case TEMPLATE:
                    selected = 0;
                    break;
                case CAMPAIGN:
                    selected = 1;
                    break;
                default:
                    selected = 2 + editor.choiceIndex;
                    break;
            }
        }
        if (selected >= count) {
            selected = -1;
        }
        int shown = this.table.getSelectedIndex();
        if (shown != selected) {
            // Selecting here does not tell the selection action: the editor has the choice already.
            if (selected >= 0) {
                this.table.select(selected, true);
            } else {
                this.table.select(shown, false);
            }
        }
    }

    /** The scenario of a line; null for the template and campaign lines. */
    private Entry entryAt(int line) {
        return line < 2 ? null : this.workspace.getController().data.getScenario(line - 2);
    }

    private String nameAt(int line) {
        switch (line) {
            case 0:
                return LogSettings.logger.translate("EditingTemplate[i18n]: Template");
            case 1:
                return LogSettings.logger.translate("Campaign[i18n]: Campaign");
            default:
                return this.workspace.getFrameName(line - 2);
        }
    }

    /** The icon slot of a line: template, campaign, then a scenario as playable or hidden. */
    private int slotAt(int line) {
        if (line < 2) {
            return line;
        }
        return this.workspace.isFrameVisible(line - 2) ? 2 : 3;
    }

    private ImageDrawable iconAt(int line) {
        return this.tiles[slotAt(line)];
    }

    private OffsetWrapper tintAt(int line) {
        return this.tints[slotAt(line)];
    }
}
