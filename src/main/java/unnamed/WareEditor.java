package unnamed;

/**
 * The ware (game template) form as its settings page reads and fills it (SettingsPage readWare /
 * writeWare): the template editor's info form (GameInfoScreen, built into TemplateEditorPanel's
 * page) lays out the rows name, pack, game, size, turn and time and binds them here under the
 * names the page uses; only the name is edited, the other rows describe the ware's spec.
 */
public abstract class WareEditor extends BaseAction {
	/** The ware shown, or null. */
	public Ware ware;
	/** The ware's name. */
	public MultiplayerSetupScreen nameField;
	/** "Pack": the spec's name and version. */
	public Label titleLabel;
	/** "Game": the spec's description. */
	public Label descriptionLabel;
	/** "Size": players and teams. */
	public Label playersLabel;
	/** "Turn": speed and turn limit. */
	public Label rulesLabel;
	/** "Time": when the ware was updated and created. */
	public Label datesLabel;

	protected WareEditor(Object context, byte kind) {
		super(context, kind);
	}

	/** The form's rows under the page's names, in the order the form lays them out. */
	protected final void bindWareFields(MultiplayerSetupScreen name, Label title, Label description, Label players, Label rules, Label dates) {
		this.nameField = name;
		this.titleLabel = title;
		this.descriptionLabel = description;
		this.playersLabel = players;
		this.rulesLabel = rules;
		this.datesLabel = dates;
	}
}
