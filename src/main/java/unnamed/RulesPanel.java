/*
 * A box panel that fills rule texts and per-alliance labels from the game world held by host. The
 * same three Object fields hold different things depending on the method called: text holders for
 * updateRules, and a selection with two label arrays for updateVisibility. computeTreeDepth
 * measures a tree of caps recursively.
 */
package unnamed;

public final class RulesPanel extends BoxLayoutPanel {
	public ViewHost host;
	public Object headerLabel, victoryLabel, turnLabel;

	/**
	 * A leaf counts as depth 1, and each level adds one. For example, a root with a leaf child and
	 * a child that itself has a leaf gives 3. children must be non-null, with a zero-length array
	 * for leaves.
	 */
	public static int computeTreeDepth(Cap node) {
		int depth = 1;
		for (int i = 0; i < node.children.length; ++i) {
			int childDepth = computeTreeDepth(node.children[i]) + 1;
			if (childDepth > depth) {
				depth = childDepth;
			}
		}
		return depth;
	}

	public RulesPanel(Orientation o) { super(o); }
	public RulesPanel(Orientation o, int capacity) { super(o, capacity); }

	/**
	 * A panel with room for the given number of rule sets, laid out in the given orientation (the
	 * game settings list that MultiplayerSetupScreen.buildGameSettings fills with its rule sets).
	 */
	public static RulesPanel create(int capacity, Orientation o) {
		return new RulesPanel(o, capacity);
	}
	public final void updateRules() {
		((TextFieldHolder) headerLabel).setContent(((GameWorld) host.getContent()).listener.getDisplayText(AppLocale.getCurrent()));
		((TextFieldHolder) victoryLabel)
			.setContent(Localizer.INSTANCE.translateDefault(
				"VictoryETC[i18n]: Victory condition is reached if one or more players (or groups) reach 100 points. " +
					"The game also ends if one or less players (or groups) are left alive."));
		// A limited turn count fills the turn label with a message containing that turn number;
		// otherwise the label gets the unlimited-turns text.
		if (!((GameWorld) host.getContent()).settings.rules.turnLimit.isUnlimited()) {
			((TextFieldHolder) turnLabel)
				.setContent(Dialogs.formatText("TurnLimitXETC[i18n]: This game ends at turn {0} if no winner has been found.",
						((GameWorld) host.getContent()).settings.rules.turnLimit.value
					));
		} else {
			((TextFieldHolder) turnLabel)
				.setContent(Localizer.INSTANCE.translateDefault("UnlimitedTurnsETC[i18n]: This game has no turn limits."));
		}
	}

	/**
	 * For each alliance index, exactly one of the two labels at that index is shown. Both arrays
	 * must have at least as many entries as the context has alliances.
	 */
	public final void updateVisibility() {
		PreviewPanel[] previewLabels		 = ((PreviewPanel[]) victoryLabel);
		Element2[]		   colorLabels = ((Element2[]) turnLabel);
		NodeKey selectedFaction		 = ((NodeKey) headerLabel);
		int i = 0;
		// With a selection, the preview label is shown for every alliance in the selection's
		// region set and the colour label for the rest; with no selection, only colour labels are
		// shown.
		if (selectedFaction != null) {
			Context3 context = ((Context3) host.getContent());
			for (; i < context.getAllianceCount(); ++i) {
				Cap alliance = context.getAlliance(i);
				if (((PlayerState) headerLabel).regionSet.contains(alliance)) {
					previewLabels[i].setVisibility(Visibility.VISIBLE);
					colorLabels[i].setVisibility(Visibility.INVISIBLE_GONE);
				} else {
					previewLabels[i].setVisibility(Visibility.INVISIBLE_GONE);
					colorLabels[i].setVisibility(Visibility.VISIBLE);
				}
			}
		} else {
			Context3 context = ((Context3) host.getContent());
			for (; i < context.getAllianceCount(); ++i) {
				previewLabels[i].setVisibility(Visibility.INVISIBLE_GONE);
				colorLabels[i].setVisibility(Visibility.VISIBLE);
			}
		}
	}
}
