package unnamed;

/**
 * The Apply button of the map editor's Edit Player dialog (SetupDialogAction mode 1): writes the
 * edited fields back into the chosen nation of the world they were read from, then marks the map
 * changed and closes the dialog. The fields are the action points (PlayerState.pendingGold), the
 * gold (PlayerState.gold), one field per further resource in getRuler order, the Playable check
 * (isSelected) and, when the world has pacts, the team select box whose index 0 is N/A and index
 * i+1 pact i. A field that does not parse as a number is reported and leaves its value as it was.
 */
public final class ApplyPlayerAction extends BaseAction {
   public final OptionPanel dialog;
   public final TextBuffer actionPointsField;
   public final TextBuffer goldField;
   /** TextBuffer per resource, index k for getRuler(k). */
   public final GrowableList resourceFields;
   public final PressableButton playableCheck;
   public final MapEditor editor;
   public final GameWorld world;
   /** Null when the world has no pacts (no team row was shown). */
   public final SelectBox teamSelect;

   public ApplyPlayerAction(OptionPanel dialog, TextBuffer actionPointsField, TextBuffer goldField, GrowableList resourceFields, PressableButton playableCheck, MapEditor editor, GameWorld world, SelectBox teamSelect) {
      super();
      this.dialog = dialog;
      this.actionPointsField = actionPointsField;
      this.goldField = goldField;
      this.resourceFields = resourceFields;
      this.playableCheck = playableCheck;
      this.editor = editor;
      this.world = world;
      this.teamSelect = teamSelect;
   }

   @Override
   public final void execute() {
      PlayerState player = this.editor.getCurrentChoice();
      if (player == null) {
         this.dialog.close();
         return;
      }

      Integer actionPoints = parse(this.actionPointsField, "Error parsing action points.");
      if (actionPoints != null) {
         player.pendingGold = actionPoints.intValue();
      }

      Integer gold = parse(this.goldField, "Error parsing gold.");
      if (gold != null) {
         // An edited balance is the nation's starting gold, not income or spending, so it is set
         // with its aliases (as setGoldRaw keeps them) without counting as gained or lost gold.
         int amount = MathUtil.clamp(gold.intValue(), -10000000, 10000000);
         player.gold = amount;
         player.mainAmount = player.money = amount;
      }

      // The fields were made in getRuler order while the dialog was built.
      int count = Math.min(this.resourceFields.size, this.world.getRulerCount());
      for (int k = 0; k < count; k++) {
         Integer amount = parse((TextBuffer) this.resourceFields.get(k), "Error parsing resource amount.");
         if (amount != null) {
            player.setGold(this.world.getRuler(k), amount.intValue());
         }
      }

      player.isSelected = this.playableCheck.toggled;

      if (this.teamSelect != null) {
         int index = this.teamSelect.selectedIndex;
         player.observerSlot = index > 0 && index - 1 < this.world.getPactCount() ? this.world.getPact(index - 1) : null;
      }

      this.editor.notifyChanged();
      this.dialog.close();
   }

   private static Integer parse(TextBuffer field, String error) {
      try {
         return Integer.valueOf(Integer.parseInt(field.getValue().trim()));
      } catch (final Exception e) {
         AppHelpers.warn(error, e);
         return null;
      }
   }
}
