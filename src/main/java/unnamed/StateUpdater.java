/*
 * Recomputes a diplomacy message panel's controls whenever a close event fires, and the state byte
 * chooses the job. State 0 checks a support amount, state 1 rebuilds the sections and effect
 * figures for the selected message, and any other value checks a trade. messageBuffer is indexed
 * like messageList and holds either DiplomacyTopic constants or Integer codes. In the checks, send
 * is disabled first and enabled again only when the selections are valid and the amounts fit the
 * gold available.
 */
package unnamed;

public final class StateUpdater implements CloseListener {
    public final byte state;
    public final DiplomacyMessagePanel owner;
    public final ViewHost context;
    public StateUpdater(DiplomacyMessagePanel owner, ViewHost nm, byte state) {
        this.state = state;
        this.owner = owner;
        this.context = nm;
    }

    @Override
    public final void onClose() {
        BoxLayoutView ups, dns;
        StateKey target;
        switch (state) {
            case 0:
                ups = owner.supportButtons;
                owner.setSendEnabled(false);
                // Send stays off unless a support item and a message are selected and the support
                // amount is positive.
                if (owner.supportItemList.selectedIndex >= 0 && owner.messageList.selectedIndex >= 0 && ups.value > 0) {
                    if (owner.messageBuffer.get(owner.messageList.selectedIndex) == DiplomacyTopic.SUPPORT_OFFER) {
                        // Index 0 of the support list is the default ruler, and index i > 0 maps
                        // to ruler i - 1, so index 3 checks the gold held for ruler 2.
                        target = owner.supportItemList.selectedIndex == 0? ((GameWorld) context.getWorld()).getDefaultRuler() :
                                                  ((GameWorld) context.getWorld()).getRuler(owner.supportItemList.selectedIndex - 1);
                        // A support offer may not exceed that gold, while any other support
                        // message is allowed with no gold check.
                        if (ups.value <= context.getNation().getGold(target)) {
                            owner.setSendEnabled(true);
                        }
                    } else {
                        owner.setSendEnabled(true);
                    }
                }
                break;
            case 1: {
                Visibility mode;
                SelectBox supportSelector = owner.supportItemList;
                BaseWidget supportControls = owner.supportSection;
                SelectBox goldSelector = owner.tradeItemList;
                BaseWidget goldControls = owner.tradeSection;
                ItemListView itemSelector = owner.warTargetSelector;
                BaseWidget warControls = owner.objectiveSection;
                BaseWidget warOpinionLabel = owner.happinessPerTurnLabel;
                BaseWidget effectControls = owner.textMessageSection;
                BaseWidget descField = owner.textMessageRow;
                BaseWidget effectPwPanel = owner.effectSection;
                SelectBox optionSelector = owner.messageList;
                int pwIndividual, pwOpponent; boolean showEffect;
                // With no message selected, nothing is changed.
                if (optionSelector.selectedIndex >= 0) {
                    // Every optional section is hidden and every selector and step control reset,
                    // so the branches below only need to show what their message uses.
                    mode = Visibility.INVISIBLE_GONE;
                    descField.setVisibility(mode);
                    effectControls.setVisibility(mode);
                    effectPwPanel.setVisibility(mode);
                    warOpinionLabel.setVisibility(mode);
                    warControls.setVisibility(mode);
                    itemSelector.selectItem(null);
                    itemSelector.listener.refresh();
                    goldControls.setVisibility(mode);
                    goldSelector.setSelectedIndex(0);
                    goldSelector.popupController.refresh();
                    owner.tradeDownButtons.setStep(0);
                    owner.tradeUpButtons.setStep(0);
                    supportControls.setVisibility(mode);
                    supportSelector.setSelectedIndex(0);
                    supportSelector.popupController.refresh();
                    owner.supportButtons.setStep(0);

                    Multipliers rates = ((GameWorld) context.getWorld()).regions.multipliers;
                    Object message = owner.messageBuffer.get(optionSelector.selectedIndex);
                    if (message instanceof DiplomacyTopic) {
                        rates = ((GameWorld) context.getWorld()).regions.multipliers;
                        DiplomacyTopic op = (DiplomacyTopic) message;
                        // The message's cost is shown negated, so a cost of 5 appears as -5.
                        owner.updateCost(-rates.getCost(op));
                        // The case numbers depend on the declaration order of DiplomacyTopic;
                        // reordering its constants changes which branch runs.
                        switch (op.ordinal()) {
                            case 0:
                                // Each topic here calls computeModifier twice with the same
                                // arguments except the last: first for the player's nation, then
                                // for the selected nation.
                                pwIndividual = DiplomacyModifier.computeModifier((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation, DiplomacyTopic.ALLIANCE, null, null, context.getNation());
                                pwOpponent = DiplomacyModifier.computeModifier((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation, DiplomacyTopic.ALLIANCE, null, null, owner.selectedNation);
                                showEffect = true;
                                break;
                            case 1:
                                pwIndividual = DiplomacyModifier.computeModifier((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation, DiplomacyTopic.PEACE, null, null, context.getNation());
                                pwOpponent = DiplomacyModifier.computeModifier((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation, DiplomacyTopic.PEACE, null, null, owner.selectedNation);
                                showEffect = true;
                                break;
                            case 2:
                                pwIndividual = DiplomacyModifier.computeModifier((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation, DiplomacyTopic.SUBMIT_DEMAND, null, null, context.getNation());
                                pwOpponent = DiplomacyModifier.computeModifier((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation, DiplomacyTopic.SUBMIT_DEMAND, null, null, owner.selectedNation);
                                showEffect = true;
                                break;
                            case 3:
                                pwIndividual = DiplomacyModifier.computeModifier((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation, DiplomacyTopic.SUBMIT_OFFER, null, null, context.getNation());
                                pwOpponent = DiplomacyModifier.computeModifier((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation, DiplomacyTopic.SUBMIT_OFFER, null, null, owner.selectedNation);
                                showEffect = true;
                                break;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                // All cease-fire durations are rated with the same modifier.
                                pwIndividual = DiplomacyModifier.computeModifier((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation, DiplomacyTopic.CEASE_FIRE_2, null, null, context.getNation());
                                pwOpponent = DiplomacyModifier.computeModifier((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation, DiplomacyTopic.CEASE_FIRE_2, null, null, owner.selectedNation);
                                showEffect = true;
                                break;
                            case 10:
                            case 11:
                                // Support topics show the fee text only for SUPPORT_OFFER and
                                // leave send off until the state 0 check turns it on.
                                supportControls.setVisibility(Visibility.VISIBLE);
                                owner.supportFeeText.setVisibility(op == DiplomacyTopic.SUPPORT_OFFER ? Visibility.VISIBLE : mode);
                                owner.setSendEnabled(false);
                                pwOpponent = 0;
                                showEffect = false;
                                pwIndividual = 0;
                                break;
                            case 12:
                            case 13:
                                // Trade topics show the gold controls and leave send off until the
                                // default-state trade check.
                                goldControls.setVisibility(Visibility.VISIBLE);
                                owner.setSendEnabled(false);
                                pwOpponent = 0;
                                showEffect = false;
                                pwIndividual = 0;
                                break;
                            case 14:
                                // Ordinal 14 shows the objective controls, with send off.
                                warControls.setVisibility(Visibility.VISIBLE);
                                owner.setSendEnabled(false);
                                pwOpponent = 0;
                                showEffect = false;
                                pwIndividual = 0;
                                break;
                            case 15:
                            case 16:
                                owner.setSendEnabled(false);
                                pwOpponent = 0;
                                showEffect = false;
                                pwIndividual = 0;
                                break;
                            default:
                                pwOpponent = 0;
                                showEffect = false;
                                pwIndividual = 0;
                                break;
                        }
                    } else if (message != Integer.valueOf(0) && message != Integer.valueOf(1)) {
                        if (message == Integer.valueOf(2)) {
                            // Code 2 costs warCost and shows the war score as the own effect and
                            // warPrestige as the other. Send turns off if warClearance,
                            // recalculated first, plus the score is below zero; clearance 3 and
                            // score -5 gives -2.
                            owner.updateCost(-((GameWorld) context.getWorld()).regions.multipliers.warCost);
                            pwIndividual = AttackOrder.computeWarScore((GameWorld) context.getWorld(), context.getNation(), owner.selectedNation);
                            GameWorld world = (GameWorld) context.getWorld();
                            context.getNation();
                            pwOpponent = world.regions.multipliers.warPrestige;
                            warOpinionLabel.setVisibility(Visibility.VISIBLE);
                            context.getNation().recalculate((GameWorld) context.getWorld());
                            if (context.getNation().warClearance + pwIndividual < 0) {
                                owner.setSendEnabled(false);
                            }
                            showEffect = true;
                        } else if (message == Integer.valueOf(3)) {
                            // Code 3 costs the cancel cost of the current stance with the selected
                            // nation and takes the own and other effects from that stance's rates.
                            // Only stance ordinals 1 to 4 are handled; any other goes to
                            // ThrowHelper.throwWithMessage and the method returns.
                            owner.updateCost(-((GameWorld) context.getWorld()).regions.multipliers.getCancelCost(context.getNation().diplomacy.getStance(owner.selectedNation)));
                            DiplomaticStance type = context.getNation().diplomacy.getStance(owner.selectedNation);
                            switch (type.ordinal()) {
                                case 1:
                                    pwIndividual = rates.allianceCancelOwn;
                                    pwOpponent = rates.allianceCancelOther;
                                    break;
                                case 2:
                                    pwIndividual = rates.militaryAccessCancelOwn;
                                    pwOpponent = rates.militaryAccessCancelOther;
                                    break;
                                case 3:
                                    pwIndividual = rates.defencePactCancelOwn;
                                    pwOpponent = rates.defencePactCancelOther;
                                    break;
                                case 4:
                                    pwIndividual = rates.submissionCancelOwn;
                                    pwOpponent = rates.submissionCancelOther;
                                    break;
                                default:
                                    ThrowHelper.throwWithMessage(type, "We cannot cancel the following relation: ");
                                    return;
                            }
                            showEffect = true;
                        } else {
                            pwIndividual = 0;
                            showEffect = false;
                            pwOpponent = 0;
                        }
                    } else {
                        // Codes 0 and 1 both cost messageCost; code 0 shows the description row
                        // and code 1 the effect controls.
                        owner.updateCost(-((GameWorld) context.getWorld()).regions.multipliers.messageCost);
                        if (message == Integer.valueOf(0)) {
                            descField.setVisibility(Visibility.VISIBLE);
                        } else {
                            effectControls.setVisibility(Visibility.VISIBLE);
                        }
                        pwIndividual = 0;
                        showEffect = false;
                        pwOpponent = 0;
                    }

                    // The effect panel appears only when the world has happiness enabled and the
                    // branch set showEffect.
                    if (((GameWorld) context.getWorld()).settings.happinessEnabled && showEffect) {
                        owner.happinessChangeLabel.setValue(pwIndividual);
                        owner.opponentHappinessLabel.setValue(pwOpponent);
                        effectPwPanel.setVisibility(Visibility.VISIBLE);
                    } else {
                        effectPwPanel.setVisibility(mode);
                    }
                }
            }
            break;
            default:
                ups = owner.tradeUpButtons;
                dns = owner.tradeDownButtons;
                owner.setSendEnabled(false);
                // Trade needs both selections and both amounts above zero.
                if (owner.tradeItemList.selectedIndex >= 0 && owner.messageList.selectedIndex >= 0 && dns.value > 0 && ups.value > 0) {
                    Object message = owner.messageBuffer.get(owner.messageList.selectedIndex);
                    if (message == DiplomacyTopic.TRADE_CALL) {
                        // TRADE_CALL needs the up amount within the nation's own gold. TRADE_SELL
                        // needs the down amount within the gold held for the selected ruler, whose
                        // list index maps straight to getRuler with no offset, unlike the support
                        // list.
                        if (ups.value <= context.getNation().gold) {
                            owner.setSendEnabled(true);
                        }
                    } else if (message == DiplomacyTopic.TRADE_SELL) {
                        target = ((GameWorld) context.getWorld()).getRuler(owner.tradeItemList.selectedIndex);
                        if (dns.value <= context.getNation().getGold(target)) {
                            owner.setSendEnabled(true);
                        }
                    }
                }
                break;
        }
    }
}
