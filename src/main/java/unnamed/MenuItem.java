/*
 * Menu button whose kind byte sets its label, colour argument and last super argument, and chooses
 * what activation does. Kind 0 forwards a new NewGameButton to the parent of the menu screen. Kind
 * 1 builds a random-game dialog with an objective picker and an AI difficulty picker. Any other
 * kind opens the tutorial popup. Both the dialog path and the tutorial path hand a
 * CallbackDispatcher2 tagged with this item to the code that finishes the action.
 */
package unnamed;

public final class MenuItem extends TabButton {

	public final byte kind;
	public final MenuScreen host;

	public MenuItem(MenuScreen screen, byte kind) {
		// Kinds 1 and 2 share one colour value and get 9 or 10 as the last argument; every other
		// kind falls back to the New Game label, the other colour and 7.
		super(kind == 1 ? "Random[i18n]: Random"
				: kind == 2 ? "Tutorial[i18n]: Tutorial" : "NewGame[i18n]: New Game",
				kind == 1 || kind == 2 ? -16728090 : -986896, false,
				kind == 1 ? 9 : kind == 2 ? 10 : 7);
		this.kind = kind;
		this.host = screen;
	}

	@Override
	public final void activate() {
		switch (this.kind) {
			case 0 -> {
				ScaleHelper scale = new ScaleHelper((byte)23);
				host.forwardToParent(new NewGameButton(host, null, scale));
			}
			case 1 -> {
				// Code 22 tags the random-game path; the tutorial path below uses 23 with the same
				// item.
				CallbackDispatcher2 dispatcher = new CallbackDispatcher2(this, (byte)22);
				String title = Localizer.logger.translate("RandomGame[i18n]: Random Game");
				CharSequence[] sequences = new CharSequence[] {
						Localizer.logger.translate("Start[i18n]: Start"),
						Localizer.logger.translate("Cancel[i18n]: Cancel")
				};
				Dialog dialog = new Dialog(title, sequences);
				BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(6);
				dialog.setContent(UiFactory.createFilledBox(content, 380, 200));
				// objectives offered for a random game
				ObjectList objectives = new ObjectList(4, 0);
				objectives.add(new SupremacyGoal());
				objectives.add(new DominationGoal());
				objectives.add(new PercentCalculator());
				// The box is sized one above the three objectives, but only three items are added.
				int i = objectives.size + 1;
				SelectBox objectiveBox = new SelectBox(i);
				for (int j = 0; j < objectives.size; ++j) {
					VictoryCondition objective = (VictoryCondition)objectives.get(j);
					AppLocale lang = AppLocale.getCurrent();
					// Items are added in list order, so box index j matches objectives.get(j);
					// each label is the goal's display name translated for the current locale.
					String key = objective.getGoal().getDisplayName();
					objectiveBox.addItemWithActions(Localizer.logger.translate(lang, key),
							null, null);
				}
				objectiveBox.setSelectedIndex(0);
				Element2 objectiveSpacer = UiFactory.createHorizontalSpacer(8);
				String objectiveText = Localizer.logger.translate("Objective[i18n]: Objective");
				Label objectiveLabel = new Label(objectiveText);
				Element2[] objectiveRow = new Element2[] {
						objectiveSpacer,
						BrushFactory.createRowWithPadding(
								objectiveLabel,
								objectiveLabel,
								-2130706433),
						UiFactory.createFixedWidthBox(250, objectiveBox)
				};
				content.addChild(new ColumnLayout(".-.", objectiveRow, (byte)1), false);
				SelectBox difficultyBox = new SelectBox(AiDifficulty.VALUES.length);
				for (int j = 0; j < AiDifficulty.VALUES.length; ++j) {
					difficultyBox.addItemWithActions(AiDifficulty.VALUES[j].toString(), null, null);
				}
				GameSettings session = NavigationController.getSession();
				AiDifficulty fallback = AiDifficulty.NORMAL;
				AiDifficulty chosen = session.aiDifficulty;
				// Items follow AiDifficulty.VALUES order, so an ordinal works as the box index;
				// NORMAL is preselected when the session has no stored difficulty.
				difficultyBox.setSelectedIndex((chosen != null ? chosen : fallback).ordinal());
				Element2 difficultySpacer = UiFactory.createHorizontalSpacer(8);
				String difficultyText = Localizer.logger.translate("AIDifficulty[i18n]: AI Difficulty");
				Label difficultyLabel = new Label(difficultyText);
				Element2[] difficultyRow = new Element2[] { difficultySpacer,
						BrushFactory.createRowWithPadding(
								difficultyLabel,
								difficultyLabel,
								-2130706433),
						UiFactory.createFixedWidthBox(250, difficultyBox) };
				content.addChild(new ColumnLayout(".-.", difficultyRow, (byte)1), false);
				// The handler gets the objective list and both boxes, which lets it map the
				// selected indexes back to a goal and a difficulty.
				dialog.listener = new ActionHandler3(dialog, objectives, objectiveBox, difficultyBox, dispatcher);
				UiFactory.app.showDialog(dialog);
			}
			default -> PopupScreen.showTutorial(
					new CallbackDispatcher2(this, (byte)23),
					App.session
			);
		}
	}

}
