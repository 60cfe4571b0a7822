/*
 * Turns UI callbacks about an Effect into recorded game actions. Most handlers build an action
 * stamped with the current turn, add it to the action list, commit, and start a visual effect of
 * some ChangeKind. The turn comes from the world reached through the action list's target. Each
 * handler then points the selection model and the owner's visibility at the same thing: the
 * owner's current item, or null after onPosition and onScore. onTick acts only in mode 4, where it
 * re-checks whether the current item is still visible to the player.
 */
package unnamed;

public final class ActionHandler10 implements RemovalListener, TickListener, SelectionListener2, MoveVisitor, Selectable2, RevampListener, ResultReceiver2, EventHandler {

	public final byte mode;

	public final ViewStateController owner;

	public final ViewHost game;

	public final ModelUpdater selection;

	public ActionHandler10(ViewStateController owner, ViewHost game, ModelUpdater selection, byte mode) {
		this.mode = mode;
		this.owner = owner;
		this.game = game;
		this.selection = selection;
	}

	@Override
	public final void onPosition(Effect context) {
		var service = game;
		var changes = service.actions();
		// The action list's target must be an ActionResolver or this cast fails; its current world
		// supplies the turn the new action is stamped with.
		var world = ((ActionResolver) changes.target).provider.current;
		var reason = new TimedEffect404(world.clock.turn);
		reason.target = context.key;
		changes.addAction(reason);
		// Each handler commits the action before it starts the effect and before it changes the
		// selection.
		service.actions().commit();
		// The effect starts with false, the same argument every handler here passes.
		service.effects().create(context, ChangeKind.REMOVE).start(false);
		selection.setModel(null);
		owner.updateVisibility((Effect) null);
	}

	@Override
	public final void onTick() {
		// Modes 0 to 3 do nothing on a tick, and any value other than 0 to 4 returns at once; only
		// mode 4 does any work.
		switch (mode) {
			case 0:
			case 1:
			case 2:
			case 3:
				break;
			case 4: {
				// When the player can no longer see the current item, the selection and visibility
				// are cleared rather than kept.
				var visible = owner.currentItem.focusState.isVisibleTo(game.getPlayer());
				if (visible) {
					selection.setModel(owner.currentItem);
					owner.updateVisibility(owner.currentItem);
				}
				else {
					selection.setModel(null);
					owner.updateVisibility((Effect) null);
				}
				break;
			}
			default:
				return;
		}
	}

	private final void stepEight() {
	}

	private final void stepFive() {
	}

	private final void stepSeven() {
	}

	private final void stepSix() {
	}

	private final void stepFour() {
	}

	private final void stepThree() {
	}

	private final void stepTwo() {
	}

	private final void stepOne() {
	}

	@Override
	public final void onRevamp(Effect context) {
		var service = game;
		var changes = service.actions();
		var world = ((ActionResolver) changes.target).provider.current;
		var reason = new ResourceGateEffect(world.clock.turn);
		reason.target = context.key;
		changes.addAction(reason);
		service.actions().commit();
		service.effects().create(context, ChangeKind.REVAMP).start(false);
		selection.setModel(owner.currentItem);
		owner.updateVisibility(owner.currentItem);
	}

	@Override
	public final void handleEvent(ResourceEntry2 c) {
		// The sound plays before anything is recorded, so it plays even if recording later throws.
		ModMusicAssets.labelStyle.play();
		var gameLogic = game;
		var actionManager = gameLogic.actions();
		// Links the chosen resource entry to the owner's current item instead of building a
		// turn-stamped action.
		actionManager.recordLink(owner.currentItem, c);
		gameLogic.actions().commit();
		selection.setModel(owner.currentItem);
		owner.updateVisibility(owner.currentItem);
		// The name is translated and lower-cased before the substring test, so a name that
		// translates to "Local Fertility" becomes "local fertility" and bumps the achievement
		// counter.
		if (StringUtils.toLowerLatin(Dialogs.translateText(c.name)).contains("fertility")) {
			((StatisticsBase) App.session.statistics).increment(AchievementIds.localFertility);
		}
	}

	@Override
	public final void onRemove(Effect context) {
		var g = game;
		var actions = g.actions();
		var world = ((ActionResolver) actions.target).provider.current;
		var reason = new ExploreOrder(world.clock.turn);
		reason.target = context.key;
		actions.addAction(reason);
		g.actions().commit();
		// Although the method is onRemove, it starts a REVAMP effect and keeps the current item
		// selected.
		g.effects().create(context, ChangeKind.REVAMP).start(false);
		selection.setModel(owner.currentItem);
		owner.updateVisibility(owner.currentItem);
	}

	@Override
	public final void onResult(Effect context) {
		var g = game;
		g.actions().recordToggleFeature(context);
		g.actions().commit();
		g.effects().create(context, ChangeKind.ATTACK).start(false);
		var item = owner.currentItem;
		selection.setModel(item);
		owner.updateVisibility(owner.currentItem);
	}

	@Override
	public final void onScore(Effect c, int score) {
		var g = game;
		// Records the score as a level at the effect owner's id and the effect's focus position.
		g.actions().recordLevel(c.owner.getId(), c.focusState.getPosition(), score);
		g.actions().commit();
		g.effects().create(c, ChangeKind.REMOVE).start(false);
		selection.setModel(null);
		owner.updateVisibility((Effect) null);
	}

	@Override
	public final void onRetrofit(Effect context) {
		var service = game;
		var changes = service.actions();
		var world = ((ActionResolver) changes.target).provider.current;
		var reason = new MoveCheckRule(world.clock.turn);
		// MoveCheckRule takes its target through targetRef, not target as the other actions do.
		reason.targetRef = context.key;
		changes.addAction(reason);
		service.actions().commit();
		service.effects().create(context, ChangeKind.REVAMP).start(false);
		selection.setModel(owner.currentItem);
		owner.updateVisibility(owner.currentItem);
	}

	@Override
	public final void onSelect(Effect context) {
		var g = game;
		// Mode 2 and every other mode take the same steps: record the feature removal, commit,
		// start a REVAMP effect and reselect the current item.
		switch (mode) {
			case 2: {
				g.actions().recordRemoveFeature(context);
				g.actions().commit();
				g.effects().create(context, ChangeKind.REVAMP).start(false);
				this.selection.setModel(owner.currentItem);
				owner.updateVisibility(owner.currentItem);
				return;
			}
			default: {
				g.actions().recordRemoveFeature(context);
				g.actions().commit();
				g.effects().create(context, ChangeKind.REVAMP).start(false);
				this.selection.setModel(owner.currentItem);
				owner.updateVisibility(owner.currentItem);
				return;
			}
		}
	}
}
