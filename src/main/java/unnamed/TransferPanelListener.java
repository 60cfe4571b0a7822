/*
 * Listens on a transfer panel. handleTarget counts nation clicks in a single-player game through
 * owner.rowIndex, and at set counts it records a peace type or swaps the player onto another
 * nation. onMessage builds a popup listing the accepted support transfers of the selected country,
 * with signed amounts. onCancel does nothing.
 */
package unnamed;

public final class TransferPanelListener implements SoundMarker, ElementVisitor2, MessageListener2 {
    public final PropertyBinder owner;
    public final ViewHost source;

    public TransferPanelListener(PropertyBinder panelHook, ViewHost source) {
        this.owner = panelHook;
        this.source = source;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void handleTarget(PlayerState target) {
        if (source instanceof SinglePlayerGame) {
            // Every click in a single-player game bumps the shared counter before any check,
            // whichever nation was clicked.
            owner.rowIndex++;
            if (target.equals(((SinglePlayerGame) source).getCurrentPlayer())) {
                // The easy setting selects the zero variant instead of the full one.
                // No easy/difficulty setting is shown by any code (the first commit reads it by an R8 name only): plainest.
                boolean easy = false;
                // Clicking the current player at counts 5, 7 and 9 fires the three recordings in
                // turn. Other counts just keep counting.
                if (owner.rowIndex == 5) {
                    // With easy fixed to false, only the FULL variants reach the recorder. The
                    // flush sends each recording right away.
                    source.getRecorder().recordPeaceType(easy ? EnumTypeA.ASSETS_ZERO : EnumTypeA.ASSETS_FULL);
                    source.getRecorder().flush();
                    UiFactory.logInfo("Cheat Deal Applied: " + (easy ? "Cheat.ASSETS_ZERO" : "Cheat.ASSETS_FULL"));
                } else if (owner.rowIndex == 7) {
                    source.getRecorder().recordPeaceType(easy ? EnumTypeA.MORALE_ZERO : EnumTypeA.MORALE_FULL);
                    source.getRecorder().flush();
                    UiFactory.logInfo("Cheat Deal Applied: " + (easy ? "Cheat.MORALE_ZERO" : "Cheat.MORALE_FULL"));
                } else if (owner.rowIndex == 9) {
                    source.getRecorder().recordPeaceType(easy ? EnumTypeA.INVENT_ZERO : EnumTypeA.INVENT_FULL);
                    source.getRecorder().flush();
                    UiFactory.logInfo("Cheat Deal Applied: " + (easy ? "Cheat.INVENT_ZERO" : "Cheat.INVENT_FULL"));
                    // Only the third recording resets the count, so the 5 and 7 steps lead on
                    // toward 9.
                    this.owner.rowIndex = 0;
                }
            } else if (this.owner.rowIndex == 3) {
                SinglePlayerGame sec = (SinglePlayerGame) source;
                // The swap needs a nation that humans may take (playable, as the join code checks).
                if (target.playable) {
                    // The swap clears the actors, gives the target's civKey to the current
                    // player's nation, gives the target the local player's key (or null), and then
                    // enters DELAY_SWAP.
                    sec.holder.setActors(null);
                    MapTexture swapped = sec.holder.getState().findNationById(target.entityRef).civKey;
                    sec.holder.getState().findNationById(sec.getCurrentPlayer().entityRef).setKey(swapped, (GameWorld) sec.getWorld());
                    sec.holder.getState().findNationById(target.entityRef).setKey(sec.getLocalPlayer() != null ? sec.getLocalPlayer().key : null, (GameWorld) sec.getWorld());
                    sec.setStatus(GamePhase.DELAY_SWAP);
                }

                // The count resets even when the target is not playable, so a refused swap starts
                // the sequence over.
                this.owner.rowIndex = 0;
            }
        }
    }

    @Override
    public final void onMessage(String value) {
        // The value argument is not read; the list is built from the owner's selected country.
        CompositeWidget d3 = UiFactory.c;
        PlayerState owner = this.owner.selectedCountry;
        String title = Localizer.a.g("RecentTransfers[i18n]: Recent Transfers");
        var dialog = new PromptCard(null, 440, 340, title);

        // Calculate how many rows we need
        int rows = 0;
        // The first pass only counts accepted offers and queries, so the box can be sized for one
        // row and one separator each, plus one. For example, 3 transfers give 7 slots.
        for (int i = 0; i < owner.eventQueue.entries.size; i++) {
            ResourceKey msg = owner.eventQueue.getEntry(i);
            if (msg instanceof DiplomacyPrerequisite) {
                DiplomacyPrerequisite bd = (DiplomacyPrerequisite) msg;
                if (bd.scope == RecordType.RESPONSE_ACCEPTED) {
                    if (bd.kind == DiplomacyTopic.SUPPORT_OFFER
                    ||  bd.kind == DiplomacyTopic.SUPPORT_QUERY) {
                        rows++;
                    }
                }
            }
        }

        var ch = UiFactory.createVerticalBoxSpaced((rows << 1) + 1);
        // With no accepted transfers, a single placeholder row is shown instead.
        if (rows == 0) {
            // no transfers yet
            ch.addChild(new MultiplayerSetupScreen((byte) 14), true);
        } else {
            // The second pass walks the queue from last entry to first, so rows appear in reverse
            // queue order.
            for (int i = owner.eventQueue.entries.size - 1 ; i >= 0 ; --i) {
                ResourceKey msg = owner.eventQueue.getEntry(i);
                if (msg instanceof DiplomacyPrerequisite) {
                    DiplomacyPrerequisite bd = (DiplomacyPrerequisite) msg;
                    if (bd.scope == RecordType.RESPONSE_ACCEPTED) {
                        // For an offer, the primary sees minus startIndex beside a right arrow and
                        // the other side's name, and the other side sees plus startIndex beside a
                        // left arrow. For example, 50 shows as -50 and +50.
                        if (bd.kind == DiplomacyTopic.SUPPORT_OFFER) {
                            final var source0 = source;
                            boolean po = owner.equals(bd.primary);
                            AmountPanel r = null;
                            if (po) {
                                StateKey spe = bd.parameters.startPoint;
                                r = new AmountPanel(source0, spe, 0);
                                r.setAmountKind(2);
                                r.setAmount(-bd.parameters.startIndex);
                                String tag = "\u25ba" + bd.secondary.getDisplayName(source0);
                                var tagLabel = new TextLabel6(-5197648, tag, false);
                                var view = new ColumnLayout(".-.", new Element2[] {tagLabel, UiFactory.createEmptySpacer(), r}, (byte) 1);
                                ch.addChild(view, false);
                            } else {
                                StateKey spe = bd.parameters.startPoint;
                                r = new AmountPanel(source0, spe, 0);
                                r.setAmountKind(2);
                                r.setAmount(bd.parameters.startIndex);
                                String tag = "\u25c4" + bd.primary.getDisplayName(source0);
                                var tagLabel = new TextLabel6(-5197648, tag, false);
                                var view = new ColumnLayout(".-.", new Element2[] {tagLabel, UiFactory.createEmptySpacer(), r}, (byte) 1);
                                ch.addChild(view, false);
                            }
                            Orientation or = Orientation.HORIZONTAL;
                            // A horizontal separator follows every transfer row.
                            ch.addChild(new OrientedPanel(or), false);
                        } else if (bd.kind == DiplomacyTopic.SUPPORT_QUERY) {
                            final var source0 = source;
                            boolean po = owner.equals(bd.primary);
                            AmountPanel r = null;
                            if (po) {
                                StateKey spe = bd.parameters.endPoint;
                                r = new AmountPanel(source0, spe, 0);
                                r.setAmountKind(2);
                                r.setAmount(bd.parameters.endIndex);
                                String tag = "\u25c4" + bd.secondary.getDisplayName(source0);
                                var tagLabel = new TextLabel6(-5197648, tag, false);
                                var view = new ColumnLayout(".-.", new Element2[] {tagLabel, UiFactory.createEmptySpacer(), r}, (byte) 1);
                                ch.addChild(view, false);
                            } else {
                                StateKey spe = bd.parameters.endPoint;
                                r = new AmountPanel(source0, spe, 0);
                                r.setAmountKind(2);
                                r.setAmount(-bd.parameters.endIndex);
                                String tag = "\u25ba" + bd.primary.getDisplayName(source0);
                                var tagLabel = new TextLabel6(-5197648, tag, false);
                                var view = new ColumnLayout(".-.", new Element2[] {tagLabel, UiFactory.createEmptySpacer(), r}, (byte) 1);
                                ch.addChild(view, false);
                            }
                            Orientation or = Orientation.HORIZONTAL;
                            ch.addChild(new OrientedPanel(or), false);
                        }
                    }
                }
            }
        }

        String tabTitle = Localizer.a.g("InAndOut[i18n]: In & Out");
        // The finished box is wrapped in a horizontal layout and set as the popup's content under
        // a translated "In & Out" title.
        var xc = new StyledButton(new HorizontalLayout(ch), tabTitle);
        dialog.setContent(xc);
        d3.show(dialog);
    }
}
