/*
 * Builds and shows a 440 by 380 diplomacy dialog with two parts: a formatted explanation of the
 * war-declaration happiness penalty, then a happiness-modifier list with one row per other nation
 * whose relation score to the host's player is nonzero. The penalty figures come from the world's
 * region multipliers. The list falls back to a single placeholder entry when there is no player or
 * the summed diplomacy score is zero.
 */
package unnamed;

public final class DiplomacyPanelBuilder implements MessageListener2 {
   public final ViewHost owner;

   public DiplomacyPanelBuilder(ViewHost owner) {
      this.owner = owner;
   }

   @Override
   public final void onMessage(String message) {
      CompositeWidget screens = UiFactory.screens;
      ViewHost host = this.owner;
      PlayerState player = host.getPlayer();
      String title = Localizer.INSTANCE.translate("Diplomacy[i18n]: Diplomacy");
      PromptCard dialog = new PromptCard(null, 440, 380, title);
      GameWorld world = (GameWorld)host.getWorld();
      Multipliers rules = world.regions.multipliers;
      BoxLayoutPanel content = UiFactory.createList(4);
      dialog.setContent(content);
      // Placeholder {0} is the per-declaration penalty, {1} is the cap computed as flatBonus plus
      // minBonus, and {2} is the tint colour; with flatBonus 5 and minBonus 20 the text reads 5%
      // capped at 25%.
      CharSequence description = MarkupText.parse(GdxUtils.formatText("DiplomacyHappinessModifierXYZ[i18n]: For each {BOLD}declaration of war{/BOLD} on a given nation, a happiness penalty of {TINT:{2}}{0}%{/TINT} (capped at {TINT:{2}}{1}%{/TINT}) is applied. No penalty, if you were not amongst the ones declaring war.",
            rules.flatBonus, rules.flatBonus + rules.minBonus, GameUtils.toHexString(-40960, true, true)));
      ComponentHandle padded = UiFactory.withPadding(new TextLabel6(-5197648, description, false), 10, 10, 8, 10);
      content.addChild(new GridPanel(padded), false);
      BoxLayoutPanel modifiers = UiFactory.createList(16);
      if(player != null && GameUtils.sumDiplomacyScores(world, player) != 0) {
         for(int i = 0; i < world.getNationCount(); ++i) {
            PlayerState other = world.getNation(i);
            if(!player.equals(other)) {
               int score = GameUtils.scoreRelation(world, player, other);
               if(score != 0) {
                  TimedValueRange value = new TimedValueRange(10L);
                  // The score is shown in hundredths by integer division, which truncates toward
                  // zero: 250 becomes 2 and -150 becomes -1.
                  value.setValue(score / 100);
                  String label = "\u25ba" + other.getDisplayName(host);
                  Content[] cells = new Content[]{UiFactory.wrap(new TextLabel6(-5197648, label, false)), value};
                  Object defaultType = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
                  modifiers.addChild(new GameDisplayOptionsPanel("-.", cells, (byte)1), false);
                  Orientation orientation = Orientation.HORIZONTAL;
                  // Each nation row is followed by a horizontal ActionButton.
                  modifiers.addChild(new ActionButton(orientation), false);
               }
            }
         }
      } else {
         modifiers.addChild(new MultiplayerSetupScreen((byte)14), true);
      }

      String caption = Localizer.INSTANCE.translate("HappinessModifier[i18n]: Happiness Modifier");
      HorizontalLayout layout = new HorizontalLayout(modifiers);
      content.addChild(new StyledButton(layout, caption), true);
      screens.show(dialog);
   }
}
