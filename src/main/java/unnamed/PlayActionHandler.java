/*
 * Routes the play screen's UI and game callbacks to the owning StatePlay, with one class serving
 * many roles; the kind byte fixed at construction changes behaviour only in reset and
 * handleTarget. The effect callbacks share one sequence on the game, cast to ViewHost. They queue
 * an order on its recorder, either stamped with the current turn or built by a recorder helper,
 * then run applyPending. Next they apply a PieceAction to the effect through the editor and
 * commit(false), and finally either update the phase or show a tooltip at the effect's tile. The
 * panel toggles cancel the pending delay, update the phase and post TAG_122, then open, swap or
 * close a widget on the stage.
 */
package unnamed;

public final class PlayActionHandler implements Selectable2, SoundMarker, LoadCallback3, MoveVisitor, ResultReceiver2, TileListener, SelectionListener2, RemovalListener, CompositeHandler, ElementVisitor2, Resettable2, ActionTarget {
    /**
     * The shared play state; every method works through it, and its game must be a ViewHost for
     * the casts.
     */
    public final StatePlay owner;
    /**
     * Only reset and handleTarget read it; every other method behaves the same for all kinds.
     */
    public final byte kind;

    public PlayActionHandler(StatePlay owner, byte type) {
        this.kind = type;
        this.owner = owner;
    }

    /**
     * Queues a TimedEffect404 aimed at the effect's id, applies the recorder's pending orders,
     * applies REMOVE through the editor and commits with false, then updates the phase.
     */
    @Override
    public void onPosition(Effect associated) {
        final StatePlay stateplay = this.owner;
        final ActionRecorder recorder = ((ViewHost) stateplay.game).getRecorder();
        // The turn is read through the recorder's target, which must be an ActionResolver; the
        // same lookup stamps the orders in onTileChanged, onRemove and onRetrofit.
        final TimedEffect404 action = new TimedEffect404(((ActionResolver) recorder.target).provider.current.clock.turn);
        action.target = associated.id;
        recorder.enqueue(action);
        ((ViewHost) stateplay.game).getRecorder().applyPending();
        ((ViewHost) stateplay.game).getEditor().apply(associated, PieceAction.REMOVE).commit(false);
        stateplay.updatePhase();
    }

    /**
     * obj must be a PlayerState. If flag is set, the player is non-null and flag2 is clear, that
     * player is deselected first. If flag2 is set, the play is marked paused; while the game is
     * busy, a page carrying this handler and the player (adapter kind 0) opens and the method
     * returns without applying. Otherwise the selection is applied with flag2 passed on.
     */
    public void handleSelection(Object obj, boolean flag, boolean flag2) {
        final PlayerState player = (PlayerState) obj;
        final StatePlay stateplay = this.owner;
        final StatefulTask game = stateplay.game;
        if (flag && ((player) != null) && !flag2) {
            stateplay.selections.setSelected(player, false);
        }
        if (flag2) {
            stateplay.pausedFlag = true;

            if (((ViewHost) game).isBusy()) {

                PageLauncher.openPage(new CallbackAdapter(PlayActionHandler.this, player, (byte)0));
                return;
            }
        }

        ((ViewHost) game).applySelection(player, flag2, null);
    }

    /**
     * Each toggle first cancels the delay, updates the phase and posts TAG_122. Then, if
     * orderWidget is already on top, the stage closes back to its base; if another widget is on
     * top, orderWidget replaces it; if the stage is empty, orderWidget is shown as a new child.
     */
    public void toggleFirstPanel() {
        final StatePlay stateplay = this.owner;
        stateplay.cancelDelay();
        stateplay.updatePhase();
        {
            AppContext.postEvent(Tags.TAG_122, null);
        }
        if (stateplay.stage.getTopChild() == stateplay.orderWidget) {
            stateplay.stage.resetToBase();
            return;
        }
        if (stateplay.stage.getTopChild() != null) {
            stateplay.stage.setContent(stateplay.orderWidget);
            return;
        }
        stateplay.stage.showChild(stateplay.orderWidget);
    }

    /**
     * The same three-way toggle as toggleFirstPanel, for statsWidget.
     */
    public void toggleSecondPanel() {
        final StatePlay stateplay = this.owner;
        stateplay.cancelDelay();
        stateplay.updatePhase();
        {
            AppContext.postEvent(Tags.TAG_122, null);
        }
        if (stateplay.stage.getTopChild() == stateplay.statsWidget) {
            stateplay.stage.resetToBase();
            return;
        }
        if (stateplay.stage.getTopChild() != null) {
            stateplay.stage.setContent(stateplay.statsWidget);
            return;
        }
        stateplay.stage.showChild(stateplay.statsWidget);
    }

    /**
     * The same three-way toggle as toggleFirstPanel, for cityInfoWidget.
     */
    public void toggleThirdPanel() {
        final StatePlay stateplay = this.owner;
        stateplay.cancelDelay();
        stateplay.updatePhase();
        {
            AppContext.postEvent(Tags.TAG_122, null);
        }
        if (stateplay.stage.getTopChild() == stateplay.cityInfoWidget) {
            stateplay.stage.resetToBase();
            return;
        }
        if (stateplay.stage.getTopChild() != null) {
            stateplay.stage.setContent(stateplay.cityInfoWidget);
            return;
        }
        stateplay.stage.showChild(stateplay.cityInfoWidget);
    }

    /** A dialog closed without a result resets the play state as reset does. */
    @Override
    public void onCancel() {
        reset();
    }

    /**
     * Kinds 0 to 9, 11 and 12 only update the phase. Kinds 25, 26 and 27, and every other value
     * including 10 and negative bytes, return the stage to its base, post TAG_122 and process
     * events.
     */
    @Override
    public void reset() {
        switch (this.kind) {
            case 25:
                final StatePlay stateplay = this.owner;
                stateplay.stage.resetToBase();
                {
                    AppContext.postEvent(Tags.TAG_122, null);
                }
                stateplay.processEvents();
                return;
            case 26:
                final StatePlay stateplay1 = this.owner;
                stateplay1.stage.resetToBase();
                {
                    AppContext.postEvent(Tags.TAG_122, null);
                }
                stateplay1.processEvents();
                return;
            case 27:
                final StatePlay stateplay2 = this.owner;
                stateplay2.stage.resetToBase();
                {
                    AppContext.postEvent(Tags.TAG_122, null);
                }
                stateplay2.processEvents();
                return;
            case 9:
                final StatePlay stateplay3 = this.owner;
                stateplay3.updatePhase();
                return;
            case 6:
                final StatePlay stateplay4 = this.owner;
                stateplay4.updatePhase();
                return;
            case 7:
                final StatePlay stateplay5 = this.owner;
                stateplay5.updatePhase();
                return;
            case 8:
                final StatePlay stateplay6 = this.owner;
                stateplay6.updatePhase();
                return;
            case 12:
                final StatePlay stateplay7 = this.owner;
                stateplay7.updatePhase();
                return;
            case 11:
                final StatePlay stateplay8 = this.owner;
                stateplay8.updatePhase();
                return;
            case 1:
                final StatePlay stateplay9 = this.owner;
                stateplay9.updatePhase();
                return;
            case 0:
                final StatePlay stateplay10 = this.owner;
                stateplay10.updatePhase();
                return;
            case 2:
                final StatePlay stateplay11 = this.owner;
                stateplay11.updatePhase();
                return;
            case 3:
                final StatePlay stateplay12 = this.owner;
                stateplay12.updatePhase();
                return;
            case 4:
                final StatePlay stateplay13 = this.owner;
                stateplay13.updatePhase();
                return;
            case 5:
                final StatePlay stateplay14 = this.owner;
                stateplay14.updatePhase();
                return;
            default:
                final StatePlay stateplay15 = this.owner;
                stateplay15.stage.resetToBase();
                {
                    AppContext.postEvent(Tags.TAG_122, null);
                }
                stateplay15.processEvents();
        }
    }

    /**
     * Every kind puts the target into selectionWidget and refreshes it; kind 12 also closes
     * resourceHandle afterwards.
     */
    @Override
    public void handleTarget(PlayerState trade_object) {
        switch (this.kind) {
            case 12:
                final StatePlay stateplay = this.owner;
                stateplay.selectionWidget.setSelection(trade_object);
                UiFactory.app.refresh(stateplay.selectionWidget);
                stateplay.resourceHandle.close();
                return;
            default:
                final StatePlay stateplay1 = this.owner;
                stateplay1.selectionWidget.setSelection(trade_object);
                UiFactory.app.refresh(stateplay1.selectionWidget);
        }
    }

    /**
     * Works like onPosition but with a ResourceGateEffect and REVAMP, and instead of updating the
     * phase it shows the tooltip for the effect at its owner's tile.
     */
    @Override
    public void onTileChanged(Effect associated) {
        final StatePlay stateplay = this.owner;
        final ActionRecorder recorder = ((ViewHost) stateplay.game).getRecorder();
        final ResourceGateEffect action = new ResourceGateEffect(((ActionResolver) recorder.target).provider.current.clock.turn);
        action.target = associated.id;
        recorder.enqueue(action);
        ((ViewHost) stateplay.game).getRecorder().applyPending();
        ((ViewHost) stateplay.game).getEditor().apply(associated, PieceAction.REVAMP).commit(false);
        stateplay.showTooltip(associated.owner.getTile(), associated, false);
    }

    /**
     * The same three-way toggle as toggleFirstPanel, for nationInfoWidget.
     */
    public void toggleFourthPanel() {
        final StatePlay stateplay = this.owner;
        stateplay.cancelDelay();
        stateplay.updatePhase();
        {
            AppContext.postEvent(Tags.TAG_122, null);
        }
        if (stateplay.stage.getTopChild() == stateplay.nationInfoWidget) {
            stateplay.stage.resetToBase();
            return;
        }
        if (stateplay.stage.getTopChild() != null) {
            stateplay.stage.setContent(stateplay.nationInfoWidget);
            return;
        }
        stateplay.stage.showChild(stateplay.nationInfoWidget);
    }

    /**
     * Unlike the toggles, this always returns the stage to its base before selecting the variant
     * in actionWidget and refreshing it.
     */
    public void handleVariant(NamedValueNode vari) {
        final StatePlay stateplay = this.owner;
        stateplay.cancelDelay();
        stateplay.updatePhase();
        stateplay.stage.resetToBase();
        AppContext.postEvent(Tags.TAG_122, null);
        stateplay.actionWidget.setSelection(vari);
        UiFactory.app.refresh(stateplay.actionWidget);
    }

    /**
     * The same as onTileChanged, with an ExploreOrder in place of the ResourceGateEffect.
     */
    @Override
    public void onRemove(Effect associated) {
        final StatePlay stateplay = this.owner;
        final ActionRecorder recorder = ((ViewHost) stateplay.game).getRecorder();
        final ExploreOrder action = new ExploreOrder(((ActionResolver) recorder.target).provider.current.clock.turn);
        action.target = associated.id;
        recorder.enqueue(action);
        ((ViewHost) stateplay.game).getRecorder().applyPending();
        ((ViewHost) stateplay.game).getEditor().apply(associated, PieceAction.REVAMP).commit(false);
        stateplay.showTooltip(associated.owner.getTile(), associated, false);
    }

    /**
     * The recorder builds the capture order itself from the effect; the editor then applies ATTACK
     * and the phase updates.
     */
    @Override
    public void onResult(Effect associated) {
        final StatePlay stateplay = this.owner;
        final StatefulTask game = stateplay.game;
        ((ViewHost) game).getRecorder().queueMoveCapture(associated);
        ((ViewHost) game).getRecorder().applyPending();
        ((ViewHost) game).getEditor().apply(associated, PieceAction.ATTACK).commit(false);
        stateplay.updatePhase();
    }

    /**
     * x goes unchanged to queueMergeInjections along with the effect's tile and the player of its
     * focus state; then REMOVE is applied and the phase updates.
     */
    @Override
    public void onScore(Effect associated, int x) {
        final StatePlay stateplay = this.owner;
        final StatefulTask game = stateplay.game;
        ((ViewHost) game).getRecorder().queueMergeInjections(associated.owner.getTile(), associated.focusState.getPlayer(), x);
        ((ViewHost) game).getRecorder().applyPending();
        ((ViewHost) game).getEditor().apply(associated, PieceAction.REMOVE).commit(false);
        stateplay.updatePhase();
    }

    /**
     * Unlike the other orders, MoveCheckRule is aimed at the effect's key through targetRef, not
     * at its id.
     */
    @Override
    public void onRetrofit(Effect associated) {
        final StatePlay stateplay = this.owner;
        final ActionRecorder recorder = ((ViewHost) stateplay.game).getRecorder();
        final MoveCheckRule action = new MoveCheckRule(((ActionResolver) recorder.target).provider.current.clock.turn);
        action.targetRef = associated.key;
        recorder.enqueue(action);
        ((ViewHost) stateplay.game).getRecorder().applyPending();
        ((ViewHost) stateplay.game).getEditor().apply(associated, PieceAction.REVAMP).commit(false);
        stateplay.showTooltip(associated.owner.getTile(), associated, false);
    }

    /**
     * The recorder queues the effect as an additional action, then REVAMP is applied and the
     * tooltip shown as in onTileChanged.
     */
    @Override
    public void onSelect(Effect associated) {
        final StatePlay stateplay = this.owner;
        final StatefulTask game = stateplay.game;
        ((ViewHost) game).getRecorder().queueAdditionalAction(associated);
        ((ViewHost) game).getRecorder().applyPending();
        ((ViewHost) game).getEditor().apply(associated, PieceAction.REVAMP).commit(false);
        stateplay.showTooltip(associated.owner.getTile(), associated, false);
    }
}
