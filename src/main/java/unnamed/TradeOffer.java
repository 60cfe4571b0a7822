/*
 * A world step whose preProcess resolves its stored references against the GameWorld; a null
 * reference becomes null rather than being looked up. It then hands everything to
 * dispatchTradeRequest. That method removes an index entry from each nation's message log, charges
 * the offer cost and the offered amount to the sender, and posts a REQUEST message to both logs.
 * Both messages share one RouteState.
 */
package unnamed;

/**
 * A request that sends an offer from one player to another.
 */
public final class TradeOffer extends ProcessingStep {

    public static final RecordCodec2 DESCRIPTOR = new RecordCodec2((byte) 15);

    /**
     * Both nations must be non-null, since their logs are read before any check. When type is
     * null, only the two index removals take place.
     */
    public static void dispatchTradeRequest(GameWorld t, UnsignedByte offeringPlayerRef, UnsignedByte acceptingPlayerRef, PlayerState offeringPlayer, PlayerState acceptingPlayer, DiplomacyTopic type, StateKey material1, int quantity1, StateKey material2, int quantity2, Cap troops, Cap counterweightTroops, PlayerState origin, Effect targetEffect, Province faction, int coins, int vp, int money) {
        // These removals happen even when type is null.
        offeringPlayer.eventQueue.index.remove(offeringPlayerRef);
        acceptingPlayer.eventQueue.index.remove(acceptingPlayerRef);

        if (type != null) {
            if (t.settings.offerCostsEnabled) {
                // The cost goes to pendingGold, not to the gold balance.
                offeringPlayer.pendingGold -= t.regions.multipliers.offerCost(type);
            }
            if (quantity1 != 0) {
                int k = quantity1;
                if (type == DiplomacyTopic.SUPPORT_OFFER) {
                    // A support offer is capped at the sender's stock: with 40 held and 100
                    // offered, 40 is taken.
                    k = Math.min(offeringPlayer.getGold(material1), quantity1);
                }
                // Other offers are taken in full, and setGold may leave the stock negative down to
                // its clamp of -10,000,000.
                offeringPlayer.setGold(material1, offeringPlayer.getGold(material1) - k);
                if (type == DiplomacyTopic.SUPPORT_OFFER) {
                    // a support offer arrives with 10 % less than was taken from the sender
                    k -= k * 10 / 100;
                }
                // Example: 40 taken gives 40 - 4 = 36 recorded. Integer division means that 5
                // taken loses 5 * 10 / 100 = 0.
                quantity1 = k;
            }

            long eventTime = t.clock.turn;

            // A single RouteState is shared by both messages, so a change made through one
            // message's parameters shows in the other.
            RouteState routeState = new RouteState();
            routeState.startPoint = material1;
            routeState.startIndex = quantity1;
            routeState.endPoint = material2;
            routeState.endIndex = quantity2;
            routeState.startLabel = troops;
            routeState.endLabel = counterweightTroops;
            routeState.owner = origin;
            routeState.style = targetEffect;
            routeState.path = faction;
            routeState.cursorX = coins;
            routeState.cursorY = vp;
            routeState.cursorZ = money;

            TransactionLog senderLog = offeringPlayer.eventQueue;
            // Both messages list the nations as sender then receiver. Only the ref pair is swapped
            // for the receiver's copy.
            DiplomacyPrerequisite weather = new DiplomacyPrerequisite(offeringPlayerRef, acceptingPlayerRef, eventTime, offeringPlayer, acceptingPlayer);
            weather.kind = type;
            weather.scope = MessageKind.REQUEST;
            weather.parameters = routeState;
            senderLog.addEntry(weather, true);

            TransactionLog receiverLog = acceptingPlayer.eventQueue;
            DiplomacyPrerequisite reply = new DiplomacyPrerequisite(acceptingPlayerRef, offeringPlayerRef, eventTime, offeringPlayer, acceptingPlayer);
            reply.kind = type;
            reply.scope = MessageKind.REQUEST;
            reply.parameters = routeState;
            receiverLog.addEntry(reply, false);
        }
    }

    /**
     * sourceRef and targetRef are the keys removed from each log's index and stamped on the
     * messages. The nations themselves are looked up by sourcePlayerRef and targetPlayerRef.
     */
    public UnsignedByte sourceRef;
    public UnsignedByte targetRef;
    public UnsignedByte sourcePlayerRef;
    public UnsignedByte targetPlayerRef;
    public DiplomacyTopic offerType;
    /**
     * priceRef/priceAmount become the sender's material1/quantity1, and resourceRef/resourceAmount
     * become material2/quantity2.
     */
    public UnsignedByte priceRef;
    public int priceAmount;
    public UnsignedByte resourceRef;
    public int resourceAmount;

    /**
     * The give/take refs resolve to configs, sideRef to a nation, extraRef to a piece and
     * extraRef2 to a province. The three amounts become cursorX, cursorY and cursorZ.
     */
    public UnsignedByte giveRef;
    public UnsignedByte takeRef;
    public UnsignedByte sideRef;
    public UnsignedByte extraRef;
    public UnsignedByte extraRef2;
    public int giveAmount;
    public int takeAmount;
    public int sideAmount;

    /**
     * All work happens in preProcess, so nothing is left for this phase.
     */
    @Override
    public final void postProcess(GameWorld t) {
    }

    @Override
    public final void preProcess(GameWorld t) {
        UnsignedByte offeringPlayerRef = this.sourceRef;
        UnsignedByte acceptingPlayerRef = this.targetRef;
        PlayerState offeringPlayer = t.findNationById(this.sourcePlayerRef);
        PlayerState acceptingPlayer = t.findNationById(this.targetPlayerRef);
        DiplomacyTopic type = this.offerType;

        StateKey material1 = this.priceRef != null ? t.findStore(this.priceRef) : null;
        int quantity1 = this.priceAmount;

        StateKey material2 = this.resourceRef != null ? t.findStore(this.resourceRef) : null;
        int quantity2 = this.resourceAmount;

        Cap troops = this.giveRef != null ? t.findConfig(this.giveRef) : null;
        Cap counterweightTroops = this.takeRef != null ? t.findConfig(this.takeRef) : null;

        PlayerState origin = this.sideRef != null ? t.findNationById(this.sideRef) : null;
        Effect targetEffect = this.extraRef != null ? t.findPieceById(this.extraRef) : null;

        Province faction = this.extraRef2 != null ? t.regions.findProvince(this.extraRef2) : null;
        int coins = this.giveAmount;
        int vp = this.takeAmount;
        int money = this.sideAmount;

        dispatchTradeRequest(t, offeringPlayerRef, acceptingPlayerRef, offeringPlayer, acceptingPlayer, type, material1, quantity1, material2, quantity2, troops, counterweightTroops, origin, targetEffect, faction, coins, vp, money);
    }

    @Override
    public final int getPriority() {
        return 501;
    }
}
