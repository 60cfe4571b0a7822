/*
 * Dialog that shows the costs, bonuses and output of one Invention. showOutput first hides the row
 * and clears the value label. For a non-null Invention, it fills each amount panel and shows its
 * container only when the Invention's requirement or bonus map has the matching world key, drawing
 * each amount negated. Requirement colors compare the cost against the player's holdings: -40960
 * when the cost is larger, -3092272 otherwise. clear drops the form model and any filter, then
 * calls showOutput(null).
 */
package unnamed;

public final class OutputRowPanel extends SizedDialog {
	public OutputRowPanel(ViewHost host, SoundMarker marker, String title, int width, int height) {
		super(host, marker, title, width, height);
	}

	/**
	 * clear does its work only while this is non-null, and nulls it first.
	 */
	public Effect formModel;

	public ItemVisibilityController sessionHolder;

	public ListContainer rowContainer;

	/**
	 * The last Invention passed to showOutput, null included.
	 */
	public Invention currentOutput;

	public TextAreaField hideRowLabel;

	public LabeledTextPanel valueLabel;

	public ListContainer levelContainer;

	public ActionPointsPanel levelPanel;

	public TextLabel6 nameLabel;

	public ListContainer goldContainer;

	public AmountPanel goldPanel;

	/**
	 * Indexed by the world's key index, like resourcePanels and the two bonus arrays; showOutput
	 * walks indexes 0 to getKeyCount-1, so each array needs at least that many entries.
	 */
	public ListContainer[] resourceContainers;

	public AmountPanel[] resourcePanels;

	public ListContainer silverContainer;

	public AmountPanel silverPanel;

	public ListContainer[] bonusContainers;

	public AmountPanel[] bonusPanels;

	public ListContainer outputContainer;

	public AmountPanel outputPanel;

	public TextLabel6 outputLabel;
public HighlightButton highlightButton;


	public final void showOutput(final Invention output) {
		this.currentOutput = output;
		// Everything starts hidden and empty; the non-null branch turns back on only what the
		// Invention provides.
		this.hideRowLabel.setVisibility(Visibility.INVISIBLE_GONE);
		this.rowContainer.setVisibility(Visibility.INVISIBLE_GONE);
		this.valueLabel.setText(null);
		if (output != null) {
			this.rowContainer.setVisibility(Visibility.VISIBLE);
			this.valueLabel.setText(output.toString());
						this.nameLabel.setContent(Localizer.instance.translate(output.label));

			final Client client = this.client;
			// The level row needs a nonzero level and costs enabled in the world settings; its
			// color compares the level with the player's pendingGold, so a level of 30 against 20
			// pending gold gets -40960.
			if (output.level != 0 && ((GameWorld) client.getWorld()).settings.costsEnabled) {
				this.levelContainer.setVisibility(Visibility.VISIBLE);
				this.levelPanel.setActionPoints(-output.level);
				this.levelPanel
				.setPointsDisplay(
						output.level > client.getPlayer().pendingGold ? -40960
								: -3092272);
			} else {
				this.levelContainer.setVisibility(Visibility.INVISIBLE_GONE);
			}
			// The primary key's requirement feeds the gold row and is compared with the player's
			// gold; the loop below does the same per world key against getStock.
			if (((StateKeyMap) output.requirements.map).containsKey(((GameWorld) client.getWorld()).getPrimaryKey())) {
				this.goldPanel
				.setAmount(-output.getRequirement(((GameWorld) client.getWorld())
						.getPrimaryKey()));
				this.goldPanel
				.setColor(output
						.getRequirement(((GameWorld) client.getWorld())
								.getPrimaryKey()) > client.getPlayer().gold ? -40960 : -3092272);
				this.goldContainer.setVisibility(Visibility.VISIBLE);
			} else {
				this.goldContainer.setVisibility(Visibility.INVISIBLE_GONE);
			}



			for (int index = 0; index < ((GameWorld) client.getWorld())
					.getKeyCount(); index++) {
				StateKey resourceKey = ((GameWorld) client.getWorld())
						.getKey(index);
				if (((StateKeyMap) output.requirements.map)
						.containsKey(resourceKey)) {
					this.resourcePanels[index]
							.setAmount(-output
									.getRequirement(resourceKey));
					this.resourcePanels[index]
							.setColor(output
									.getRequirement(resourceKey) > client.getPlayer().getStock(resourceKey) ? -40960
									: -3092272);
					this.resourceContainers[index]
							.setVisibility(Visibility.VISIBLE);
				} else {
					this.resourceContainers[index]
							.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

			// The primary key's bonus feeds the silver row, which gets no color, unlike the
			// requirement rows.
			StateKey key = ((GameWorld) client
					.getWorld()).getPrimaryKey();
			if (((StateKeyMap) output.bonuses.map)
					.containsKey(key)) {
				this.silverPanel
						.setAmount(-output
								.getBonus(((GameWorld) client.getWorld()).getPrimaryKey()));
				this.silverContainer
						.setVisibility(Visibility.VISIBLE);
			} else {
				this.silverContainer
						.setVisibility(Visibility.INVISIBLE_GONE);
			}

			for (int index = 0; index < ((GameWorld) client
					.getWorld()).getKeyCount(); index++) {
				StateKey bonusKey = ((GameWorld) client
						.getWorld()).getKey(index);
				if (((StateKeyMap) output.bonuses.map)
						.containsKey(bonusKey)) {
					this.bonusPanels[index]
							.setAmount(-output
									.getBonus(bonusKey));
					this.bonusContainers[index]
							.setVisibility(Visibility.VISIBLE);
				} else {
					this.bonusContainers[index]
							.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

			// The output row needs a positive position. Its label names output.resource, or the
			// primary key when that is null, while setFundType receives output.resource as is,
			// null included.
			if (output.position > 0) {
				if (output.resource == null) {
					key = ((GameWorld) client
							.getWorld()).getPrimaryKey();
				} else {
					key = output.resource;
				}

				String outputText = I18n.format(
						"OutputX[i18n]: Output {0}", key.toString())
						+ ": ";
				this.outputLabel.setContent(outputText);
				this.outputPanel
						.setFundType(output.resource);
				this.outputPanel
				.setAmount(output.position);
				this.outputContainer
						.setVisibility(Visibility.VISIBLE);
			} else {
				this.outputContainer
						.setVisibility(Visibility.INVISIBLE_GONE);
			}
		} else {
			// With no Invention, only the name, the gold and silver amounts and hideRowLabel are
			// reset; the other panels keep their last values.
			this.nameLabel.setContent(null);
			this.goldPanel.setAmount(0);
			this.silverPanel.setAmount(0);
			this.hideRowLabel.setVisibility(Visibility.VISIBLE);
		}
	}

	@Override
	public final void clear() {
		// With a form model set, any filter on the session's visibility controller is removed and
		// visibility recomputed before the panel is emptied.
		if (this.formModel != null) {
			this.formModel = null;
			ItemVisibilityController controller;
			if ((controller = this.sessionHolder).filter != null) {
				controller.filter = null;
				controller.updateItemVisibility();
			}

			this.showOutput((Invention) null);
		}

	}
}
