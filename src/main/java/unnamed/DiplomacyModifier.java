/*
 * Carries one diplomatic request between two nations as raw references and turns it into game
 * state in two stages. buildAction resolves every reference against the world, runs the acceptance
 * checks for the acting player and returns either a TradeOffer step or null. beforeApply resolves
 * the same references again and hands them to TradeOffer.dispatchTradeRequest. References are
 * looked up on every call, so both stages see the world as it is at that moment. computeModifier
 * is a separate static rule that scores a topic between two nations for one nation, by their
 * current stance.
 */
package unnamed;

public final class DiplomacyModifier extends TimedEffect2 {
    public static final ActionType typeToken = new ActionType((byte) 10);
    /**
     * Id of the request in the origin nation's event queue; buildAction refuses the request when
     * that queue already holds an entry under this id.
     */
    public UnsignedByte ownerRef;
    /**
     * Id of the request in the target nation's queue, checked the same way against the target's
     * queue.
     */
    public UnsignedByte otherRef;
    public UnsignedByte originRef;
    public UnsignedByte destinationRef;
    public DiplomacyTopic topic;
    /**
     * Resolved with findStore; primaryOffset is the amount of that store the request names, and it
     * is checked against the origin's gold.
     */
    public UnsignedByte primaryRef;
    public int primaryOffset;
    public UnsignedByte secondaryRef;
    public int secondaryOffset;
    public UnsignedByte tertiaryRef;
    public UnsignedByte quaternaryRef;
    public UnsignedByte thirdPartyRef;
    public UnsignedByte locationRef;
    public UnsignedByte paramRef;
    public int priority;
    public int weight;
    public int bonus;

    @Override
    public final void beforeApply(GameWorld world) {
        UnsignedByte owner = ownerRef;
        UnsignedByte other = otherRef;
        PlayerState nation0 = world.findNationById(originRef);
        PlayerState nation1 = world.findNationById(destinationRef);
        DiplomacyTopic currentTopic = topic;
        UnsignedByte primary = primaryRef;
        StateKey primaryKey = primary == null ? null : world.findStore(primary);
        int primaryAmount = primaryOffset;
        UnsignedByte secondary = secondaryRef;
        StateKey secondaryKey = secondary == null ? null : world.findStore(secondary);
        int secondaryAmount = secondaryOffset;
        UnsignedByte tertiary = tertiaryRef;
        Cap tertiaryCap = tertiary == null ? null : world.findConfig(tertiary);
        UnsignedByte quaternary = quaternaryRef;
        Cap quaternaryCap = quaternary == null ? null : world.findConfig(quaternary);
        UnsignedByte thirdParty = thirdPartyRef;
        PlayerState nation2 = thirdParty == null ? null : world.findNationById(thirdParty);
        UnsignedByte location = locationRef;
        Effect effect = location == null ? null : world.findPieceById(location);
        UnsignedByte param = paramRef;
        Province province = param == null ? null : world.regions.findProvince(param);
        int priorityValue = priority;
        int weightValue = weight;
        int bonusValue = bonus;
        TradeOffer.dispatchTradeRequest(world, owner, other, nation0, nation1, currentTopic, primaryKey, primaryAmount, secondaryKey, secondaryAmount, tertiaryCap, quaternaryCap, nation2, effect, province, priorityValue, weightValue, bonusValue);
    }

    @Override
    public final void afterApply(GameWorld world) {
    }

    /**
     * Returns null at the first failed check, in this order: the acting player is the origin, both
     * nations are alive and distinct, a topic is set, limited-topic rules, submit rules, amounts
     * and gold, trade route, cost, topic switches, and free queue ids. Only a request that passes
     * all of them yields an offer.
     */
    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld ruler, DistanceMap dists) {
        UnsignedByte owner = ownerRef;
        UnsignedByte other = otherRef;
        PlayerState nation0 = ruler.findNationById(originRef);
        PlayerState nation1 = ruler.findNationById(destinationRef);
        DiplomacyTopic currentTopic = topic;
        UnsignedByte primary = primaryRef;
        StateKey primaryKey = primary == null ? null : ruler.findStore(primary);
        int primaryAmount = primaryOffset;
        UnsignedByte secondary = secondaryRef;
        StateKey secondaryKey = secondary == null ? null : ruler.findStore(secondary);
        int secondaryAmount = secondaryOffset;
        UnsignedByte tertiary = tertiaryRef;
        Cap tertiaryCap = tertiary == null ? null : ruler.findConfig(tertiary);
        UnsignedByte quaternary = quaternaryRef;
        UnsignedByte location = locationRef;
        Cap quaternaryCap = quaternary == null ? null : ruler.findConfig(quaternary);
        UnsignedByte thirdParty = thirdPartyRef;
        PlayerState nation2 = thirdParty == null ? null : ruler.findNationById(thirdParty);
        UnsignedByte param = paramRef;
        Effect effect = location == null ? null : ruler.findPieceById(location);
        Province province = param == null ? null : ruler.regions.findProvince(param);
        int priorityValue = priority;
        int weightValue = weight;
        int bonusValue = bonus;
        // Only the origin nation may build this request; any other player gets null even if every
        // later check would pass.
        if(!player.equals(nation0)) {
            return null;
        }

        if(nation0 != null) {
            if(!nation0.alive || nation1 == null || !nation1.alive || nation0.equals(nation1) || currentTopic == null) {
                return null;
            }

            if(currentTopic.limited) {
                if(!ruler.rules.limitedTopicsEnabled) {
                    return null;
                }

                // A limited topic goes out at most once per target per turn: a send to nation1
                // already recorded during the current turn blocks another.
                if(nation0.eventQueue.sentDuring(nation1, ruler.clock.turn)) {
                    return null;
                }
            }

            // Submit demands and submit offers need the submit rule switched on; every other topic
            // passes this test, and a failed test falls through to the final null.
            if(currentTopic != DiplomacyTopic.SUBMIT_DEMAND && currentTopic != DiplomacyTopic.SUBMIT_OFFER || ruler.rules.submitEnabled) {
                if(primaryAmount < 0) {
                    return null;
                }

                // A zero price skips the gold test. Otherwise a support offer needs only some
                // positive gold of the priced store, while every other topic needs at least the
                // full amount. With 20 gold and a price of 30, a support offer passes and any
                // other topic fails.
                if(primaryAmount == 0 || (currentTopic != DiplomacyTopic.SUPPORT_OFFER ? nation0.getGold(primaryKey) >= primaryAmount : nation0.getGold(primaryKey) > 0)) {
                    if(secondaryAmount < 0 || !nation0.tradeRoute.reaches(nation1)) {
                        return null;
                    }

                    // Costs apply only when enabled; because player equals nation0 here, this is
                    // the origin's pending gold measured against the topic's cost.
                    if(ruler.settings.costsEnabled && player.pendingGold < ruler.regions.multipliers.costOf(currentTopic)) {
                        return null;
                    }

                    // With support and trade switched off, the two support topics and the two
                    // trade topics are refused; place topics have their own switch below.
                    if(!ruler.rules.supportAndTradeEnabled) {
                        if(currentTopic == DiplomacyTopic.SUPPORT_OFFER || currentTopic == DiplomacyTopic.SUPPORT_QUERY || currentTopic == DiplomacyTopic.TRADE_CALL || currentTopic == DiplomacyTopic.TRADE_SELL) {
                            return null;
                        }
                    }

                    if((!ruler.rules.placeEnabled) && (currentTopic == DiplomacyTopic.PLACE_CALL || currentTopic == DiplomacyTopic.PLACE_SELL)) {
                        return null;
                    }

                    // A non-null result from find means the id is already taken in that queue, so
                    // the new request would collide with an existing entry.
                    if(nation0.eventQueue.find(owner) != null) {
                        return null;
                    }

                    if(nation1.eventQueue.find(other) != null) {
                        return null;
                    }

                    // The offer stores the keys of the resolved objects rather than the raw
                    // references, so a reference that was null or resolved to null leaves the
                    // matching offer field null.
                    TradeOffer offer = new TradeOffer();
                    offer.sourceRef = owner;
                    offer.targetRef = other;
                    offer.sourcePlayerRef = nation0.entityRef;
                    offer.targetPlayerRef = nation1.entityRef;
                    offer.offerType = currentTopic;
                    offer.priceRef = primaryKey == null ? null : primaryKey.state;
                    offer.priceAmount = primaryAmount;
                    offer.resourceRef = secondaryKey == null ? null : secondaryKey.state;
                    offer.resourceAmount = secondaryAmount;
                    offer.giveRef = tertiaryCap == null ? null : tertiaryCap.key;
                    offer.takeRef = quaternaryCap == null ? null : quaternaryCap.key;
                    offer.sideRef = nation2 == null ? null : nation2.entityRef;
                    offer.extraRef = effect == null ? null : effect.key;
                    offer.extraRef2 = province == null ? null : province.id;
                    // The three plain numbers are renamed here: priority becomes giveAmount,
                    // weight becomes takeAmount and bonus becomes sideAmount.
                    offer.giveAmount = priorityValue;
                    offer.takeAmount = weightValue;
                    offer.sideAmount = bonusValue;
                    return offer;
                }

                return null;
            }

            return null;
        }

        return null;
    }

    /**
     * Runs only in the static order; every other sort order is refused.
     */
    @Override
    public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
        return order == SortOrder.ORDER_STATIC;
    }

    /**
     * A fixed priority of 501 for every request of this kind; MoveCheckRule uses 408.
     */
    @Override
    public final int getPriority() {
        return 501;
    }

    @Override
    public final boolean isInstant() {
        return false;
    }

    /**
     * Scores the topic for nation3, acting as origin (nation0), target (nation1) or third party
     * (nation2). A null nation3 or a null topic gives 0. If nation0 or nation1 is missing the
     * stance counts as NEUTRAL, but most cases still call equals on them, so those topics need
     * both nations non-null. For friendly pairs, most stance-change topics defer to
     * StanceChangeRule instead of the fixed multipliers.
     */
    public static int computeModifier(GameWorld ruler, PlayerState nation0, PlayerState nation1, DiplomacyTopic topic, PlayerState nation2, Province province, PlayerState nation3) {
        if(nation3 == null) {
            return 0;
        }

        int diff;
        Multipliers diplMult = ruler.regions.multipliers;
        boolean friendly = false;
        DiplomaticStance stance = nation0 == null || nation1 == null ? DiplomaticStance.NEUTRAL : nation0.diplomacy.stanceWith(nation1);
        if(stance.isFriendly) {
            friendly = true;
        }

        if(topic != null) {
            // The cases follow the topic's ordinal, so reordering DiplomacyTopic changes which rule
            // applies.
            switch(topic.ordinal()) {
                case 0: {
                    // Ordinal 0 scores only while the pair is not yet allied. Unfriendly pairs, or
                    // pairs at peace, score by the scored side's own level toward the other: with
                    // allianceBase 10, alliancePerLevel 5, level 2 and peaceValue 4 at peace, the
                    // result is 10 + 2 * 5 - 4 = 16. Other friendly stances defer to
                    // StanceChangeRule.
                    if(stance != DiplomaticStance.ALLIANCE) {
                        if(!friendly || stance == DiplomaticStance.AT_PEACE) {
                            if(nation0.equals(nation3)) {
                                int prestige = nation0.diplomacy.levelWith(nation1);
                                diff = diplMult.allianceBase + prestige * diplMult.alliancePerLevel;
                                if(stance == DiplomaticStance.AT_PEACE) {
                                    diff -= diplMult.peaceValue;
                                }
                                return diff;
                            }

                            if(nation1.equals(nation3)) {
                                int prestige = nation1.diplomacy.levelWith(nation0);
                                diff = diplMult.allianceBase + prestige * diplMult.alliancePerLevel;
                                if(stance == DiplomaticStance.AT_PEACE) {
                                    diff -= diplMult.peaceValue;
                                }
                                return diff;
                            }

                            return 0;
                        }

                        if(nation0.equals(nation3)) {
                            return StanceChangeRule.originModifier(ruler, nation0, nation1);
                        }

                        return nation1.equals(nation3) ? StanceChangeRule.targetModifier(ruler, nation0, nation1) : 0;
                    }
                    return 0;
                }
                case 1: {
                    // Ordinal 1 scores only while the pair is not already at peace. Friendly pairs
                    // defer to StanceChangeRule; otherwise both sides get peaceValue and any third
                    // nation gets 0.
                    if(stance != DiplomaticStance.AT_PEACE) {
                        if(friendly) {
                            if(nation0.equals(nation3)) {
                                return StanceChangeRule.originModifier(ruler, nation0, nation1);
                            }
                            return nation1.equals(nation3) ? StanceChangeRule.targetModifier(ruler, nation0, nation1) : 0;
                        }

                        if(nation0.equals(nation3)) {
                            return diplMult.peaceValue;
                        }

                        if(nation1.equals(nation3)) {
                            return diplMult.peaceValue;
                        }
                    }
                    return 0;
                }
                case 2: {
                    // Ordinal 2 scores only outside a PROTECTORATE stance. For unfriendly pairs
                    // the origin gets protectorValue, and the target gets protectedValue if it
                    // already has a protector, otherwise protectorateValue.
                    if(stance != DiplomaticStance.PROTECTORATE) {
                        if(friendly) {
                            if(nation0.equals(nation3)) {
                                return StanceChangeRule.originModifier(ruler, nation0, nation1);
                            }
                            return nation1.equals(nation3) ? StanceChangeRule.targetModifier(ruler, nation0, nation1) : 0;
                        }

                        if(nation0.equals(nation3)) {
                            return diplMult.protectorValue;
                        }

                        if(nation1.equals(nation3)) {
                            if(nation3.diplomacy.hasProtector()) {
                                return diplMult.protectedValue;
                            }
                            return diplMult.protectorateValue;
                        }
                    }
                    return 0;
                }
                case 3: {
                    // Ordinal 3 mirrors ordinal 2 with the two roles swapped, and PROTECTOR is the
                    // stance that disables it.
                    if(stance != DiplomaticStance.PROTECTOR) {
                        if(friendly) {
                            if(nation0.equals(nation3)) {
                                return StanceChangeRule.originModifier(ruler, nation0, nation1);
                            }
                            return nation1.equals(nation3) ? StanceChangeRule.targetModifier(ruler, nation0, nation1) : 0;
                        }

                        if(nation0.equals(nation3)) {
                            if(nation3.diplomacy.hasProtector()) {
                                return diplMult.protectedValue;
                            }
                            return diplMult.protectorateValue;
                        }

                        if(nation1.equals(nation3)) {
                            return diplMult.protectorValue;
                        }

                        return 0;
                    }
                    return 0;
                }
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                // Ordinals 4 to 9 score only for friendly pairs, through StanceChangeRule;
                // unfriendly pairs give 0.
                case 9: {
                    if(friendly) {
                        if(nation0.equals(nation3)) {
                            return StanceChangeRule.originModifier(ruler, nation0, nation1);
                        }
                        return nation1.equals(nation3) ? StanceChangeRule.targetModifier(ruler, nation0, nation1) : 0;
                    }
                    return 0;
                }
                case 10:
                case 11:
                case 12:
                case 13: {
                    return 0;
                }
                case 14: {
                    // Ordinal 14 scores the target by how many nations nation2 is at war with:
                    // warBase 5, warPerEnemy 2 and 3 such wars give 5 + 3 * 2 = 11. nation2 itself
                    // gets warThirdValue and the origin gets 0; both branches need nation2
                    // non-null.
                    if(nation1.equals(nation3)) {
                        int enemies = nation2.diplomacy.countWithStance(DiplomaticStance.AT_WAR);
                        return diplMult.warBase + enemies * diplMult.warPerEnemy;
                    }

                    if(nation2.equals(nation3)) {
                        return diplMult.warThirdValue;
                    }

                    return 0;
                }
                case 15: {
                    // Ordinal 15 gives the origin provinceOwnValue and any other nation
                    // provinceOtherValue, plus provinceForeignBonus when nation0 does not hold the
                    // province, so province must be non-null.
                    diff = nation0.equals(nation3) ? diplMult.provinceOwnValue : diplMult.provinceOtherValue;
                    if(!province.isHeldBy(nation0)) {
                        diff += diplMult.provinceForeignBonus;
                    }

                    return diff;
                }

                case 16: {
                    // Ordinal 16 works the same way with the claim values, but tests whether the
                    // target holds the province and adds the bonus only when a target is given.
                    diff = nation0.equals(nation3) ? diplMult.claimOwnValue : diplMult.claimOtherValue;
                    if(nation1 != null && !province.isHeldBy(nation1)) {
                        diff += diplMult.provinceForeignBonus;
                    }

                    return diff;
                }


                // Any ordinal above 16 is passed to throwUnhandled as an unhandled topic.
                default: {
                    ThrowHelper.throwUnhandled(topic, "Topic not implemented: ");
                    return 0;
                }
            }
        }

        return 0;
    }

    public DiplomacyModifier(long duration) {
        super(duration);
    }
}
