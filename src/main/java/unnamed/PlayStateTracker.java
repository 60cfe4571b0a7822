package unnamed;

/**
 * Tracks turn timing by clock tick; lastTick of -1 means no tick has been recorded yet.
 */
public final class PlayStateTracker {

    public static final RecordCodec CODEC;

    public long lastTick, startTick;
    public boolean active;
    public DualIndexSet hand, discard;
    public PlayerState card;
    /** The nation that may call the ballot (card), under the name the ballot call order reads it by; set with card. */
    public PlayerState key;
    /**
     * The nation that called the ballot (card) under the names the final standings read the grand
     * ruler by (nation) and the ballot's voter lists leave it out by (localPlayer); set with card.
     */
    public PlayerState nation;
    public PlayerState localPlayer;
    public ValueRef phase;
    /** The ballot issue now running (phase) under the name the vote detail lists its names and values by (SetupDialogUpdater); set with phase. */
    public ValueRef ref;

    /** Whether the card nation may call a ballot now, as hasPendingAt (the ballot call order asks it so). */
    public final boolean isActive(GameWorld t, boolean o) {
        return hasPendingAt(t, o);
    }

    /**
     * Whether the card nation may call a ballot, as hasPendingAt: with o set, only on the first
     * tick it may (the tick the automatic target step named it), which is when the replay filter
     * shows that step's news to every player.
     */
    public final boolean check(GameWorld t, boolean o) {
        return hasPendingAt(t, o);
    }

    public final boolean hasPending(GameWorld t) {
        return hasPendingAt(t, false);
    }

    /**
     * Pending needs a card and either no recorded tick or at least 8 ticks since it. With o set,
     * it must be exactly the first eligible tick: startTick when unrecorded, else lastTick + 8.
     */
    public final boolean hasPendingAt(GameWorld t, boolean o) {
        if (card != null) {
            long d = lastTick;
            if ((d == -1L || d + 8L <= t.clock.turn)
                    && (!o || (d == -1L ? startTick == t.clock.turn : d + 8L == t.clock.turn))) {
                return true;
            }
        }
        return false;
    }

    public final boolean canPlay(GameWorld t, PlayerState u) {
        return canPlayAt(t, u, false);
    }

    /**
     * The turn must be open and u alive and not equal to card.
     */
    public final boolean canPlayAt(GameWorld t, PlayerState u, boolean o) {
        boolean turnOf = isTurnOf(t, o);
        return turnOf && u.alive && !u.equals(card);
    }

    public final boolean isTurnOf(GameWorld t, boolean turnOffset) {
        // Without turnOffset the turn is the tick after lastTick; with it, lastTick itself.
        return phase != null && (lastTick + (!turnOffset ? 1 : 0)) == t.clock.turn;
    }

    public final boolean isInHand(PlayerState u) {
        DualIndexSet indexSet = hand;
        ObjectHashSet set = indexSet.indexSet;
        return set.contains(u);
    }

    /** A nation counts as active in the ballot lists once it is in the hand (see isInHand). */
    public final boolean isActive(PlayerState u) {
        return isInHand(u);
    }

    /**
     * Counts only alive entries in hand order; returns 0 for an empty hand.
     */
    public final int countFlagged() {
        int result = 0;
        int j = 0;
        while (j < hand.orderList.size) {
            PlayerState u = (PlayerState) hand.orderList.get(j);
            if (u.alive) {
                result++;
            }
            j++;
        }
        return result;
    }

    /**
     * True for three ticks: lastTick, lastTick + 1 and lastTick + 2.
     */
    public final boolean isRecognitionWindow(GameWorld t) {
        if (phase != null) {
            return lastTick == t.clock.turn
                    || (lastTick + 1L) == t.clock.turn
                    || (lastTick + 2L) == t.clock.turn;
        }
        return false;
    }

    /**
     * While a ballot runs (called at lastTick, voted on the two ticks after it: the recognition
     * window), the automatic target step leaves the called nation as it is.
     */
    public final boolean isBlocked(GameWorld t) {
        return isRecognitionWindow(t);
    }

    /**
     * o narrows the window to lastTick + 1 only.
     */
    public final boolean isFollowWindow(GameWorld t, boolean o) {
        return phase != null
                && active &&
                ((lastTick + 1L) == t.clock.turn
                        || (!o && (lastTick + 2L) == t.clock.turn));
    }

    /**
     * Every alive nation other than card must already be in hand; no nations at all yields true.
     */
    public final boolean isRecognitionValid(GameWorld t) {
        if (isFollowWindow(t, false) && phase == ValueRef.RECOGNITION) {
            for (int i = 0; i < t.getNationCount(); i++) {
                PlayerState u = t.getNation(i);
                if (u.alive && !u.equals(card) && !isInHand(u)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Whether the other living nations have all recognized the calling nation (card, nation) as
     * grand ruler, as isRecognitionValid: the final standings rank that nation first then.
     */
    public final boolean isSet(GameWorld t) {
        return isRecognitionValid(t);
    }

    /** The same recognition, under the name the victory check asks it by: a recognized grand ruler ends the game. */
    public final boolean isSatisfied(GameWorld t) {
        return isRecognitionValid(t);
    }

    static {
        CODEC = new RecordCodec((byte) 3);
    }
}
