package unnamed;

import com.badlogic.gdx.Gdx;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import sun.misc.Unsafe;

public abstract class GameUtils
implements Handler {
    /**
     * Screen whose state is reset before each texture load in loadTexture and createPixmapTexture;
     * while it is null those loads skip the reset.
     */
    public static NestedScreen imageCache;
    public static ExtendedInterface jobState;
    public static Boolean cachedFlag;
    /** The bidi_input_cursor setting: null or true puts the text cursor left to right. */
    public static Boolean bidiInputCursor;
    /**
     * Filled by getFontCache under the class lock on its first call and returned as it is on every
     * later call.
     */
    public static DelegatingTextMatcher fontCache;
    /**
     * Must be set before checkGlError runs: that method calls getClass on it first, so a null
     * value throws NullPointerException before GL is asked.
     */
    public static ActionRecorder glLock;
    public static final byte[] encodedBytes = new byte[]{63, 33, 63, 18, 8, 18, 10, 16, 10, 14, 28, 14, 12, 30, 12, 20, 26, 20, 22, 31, 22, 30, 19, 30, 30, 27, 30, 30, 31, 30, 63, 33, 63, 58, 47, 58, 23, 61, 23, 63, 33, 63, 24, 31, 2, 4, 10, 4, 31, 14, 4, 4, 14, 31, 10, 31, 10, 14, 14, 31, 4, 17, 14, 46, 37, 46, 47, 42, 46, 38, 41, 41, 2, 31, 2, 8, 31, 8, 21, 14, 4, 4, 14, 21, 14, 21, 21, 27, 21, 27, 4, 6, 4, 4, 12, 4, 0, 0, 0, 0, 23, 0, 3, 0, 3, 31, 10, 31, 22, 55, 26, 25, 4, 19, 10, 21, 58, 0, 3, 0, 0, 14, 17, 17, 14, 0, 10, 4, 10, 4, 14, 4, 0, 48, 0, 4, 4, 4, 0, 16, 0, 24, 4, 3, 31, 17, 31, 18, 31, 16, 29, 21, 23, 17, 21, 31, 7, 4, 31, 23, 21, 29, 31, 21, 29, 1, 1, 31, 31, 21, 31, 23, 21, 31, 0, 10, 0, 0, 50, 0, 4, 10, 17, 10, 10, 10, 17, 10, 4, 1, 21, 2, 14, 17, 23, 30, 5, 30, 31, 21, 10, 14, 17, 10, 31, 17, 14, 31, 21, 17, 31, 5, 1, 14, 17, 29, 31, 4, 31, 17, 31, 17, 8, 16, 15, 31, 4, 27, 31, 16, 16, 31, 6, 31, 30, 4, 15, 14, 17, 14, 31, 9, 6, 14, 17, 46, 31, 5, 26, 18, 21, 9, 1, 31, 1, 31, 16, 31, 15, 24, 15, 31, 12, 31, 27, 4, 27, 3, 28, 3, 25, 21, 19, 0, 31, 17, 3, 4, 24, 17, 31, 0, 2, 1, 2, 32, 32, 32, 0, 1, 2, 12, 18, 30, 31, 18, 12, 12, 18, 18, 12, 18, 31, 12, 26, 20, 4, 30, 5, 36, 42, 30, 31, 2, 28, 20, 29, 16, 32, 32, 29, 31, 8, 20, 17, 31, 16, 30, 4, 30, 30, 2, 28, 12, 18, 12, 62, 10, 4, 12, 18, 62, 30, 4, 2, 20, 22, 10, 2, 15, 18, 14, 16, 30, 14, 16, 14, 30, 8, 30, 18, 12, 18, 38, 40, 30, 50, 42, 38, 4, 30, 33, 0, 31, 0, 33, 30, 4, 1, 2, 1, 63, 33, 63};
    /**
     * Shared empty result of toObjectArray for an empty collection, so callers can get the same
     * array instance many times and must not write to it.
     */
    public static final Object[] emptyObjects;
    /** The bytes given in place of a missing record: none. */
    public static final byte[] DEFAULT_BYTES = new byte[0];
    public static final ActionRecorder defaultLock;
    /**
     * Address services tried in order by fetchExternalIp, starting at index 0; the array's length
     * is where a round ends and fetching either restarts or fails.
     */
    public static final String[] externalIpUrls;
    /**
     * Thirty-seven durations in milliseconds, in ascending order from 60000 (one minute) to
     * 28800000 (eight hours).
     */
    public static final long[] timeoutsMillis;
    /**
     * Sixty-six sizes in ascending order; getLargeSizes depends on both the order and the count of
     * 66 when it copies the tail.
     */
    public static final long[] candidateSizes;
    /**
     * Scratch buffer that premultiplyAlpha reuses on every call; its 65536 bytes must be at least
     * that method's chunk size.
     */
    public static final byte[] pixelBuffer;
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final Comparators configLow;
    public static final Comparators configHigh;
    /**
     * Flat pairs: each even index holds a Cyrillic letter and the following index the Latin text
     * that replaces it, either one letter or a digraph such as Lj or Nj.
     */
    public static final String[] cyrillicToLatin;
    public static final byte[] emptyBytes;
    public static final String[] emptyStrings;
    public static final Object[] emptyArray;

    /**
     * Gives the troop-weighted mean morale over the player's title-enabled pieces, walking the
     * piece order from the end. For example morale 50 with 10 troops and morale 80 with 30 troops
     * gives (500 + 2400) / 40 = 72. Inactive multipliers, or a missing or dead player, give 100.
     */
    public static int computeHostility(GameWorld world, PlayerState player) {
        if (world.regions.multipliers.active && player != null && player.alive) {
            ObjectList pieces = world.pieces.order;
            int size = pieces.size;
            int known = 1;
            long total = 0L;
            long weighted = 0L;
            for (int i = size - 1; i >= 0; i--) {
                Effect piece = (Effect) pieces.elements[i];
                // Only pieces that have a title, can take focus and are owned by the player add to
                // the weight and the troop total.
                if (piece.titleEnabled && piece.focusable && player.equals(piece.focusState.getOwner())) {
                    ProvinceState stats = piece.titleState;
                    byte value = stats.morale;
                    int count = stats.troopCount;
                    // Both totals are kept as longs across all counted provinces.
                    weighted += (long) (value * count);
                    total += (long) count;
                }
            }
            // No counted troops: the multiplier formula is used instead of dividing by zero.
            if (total == 0L) {
                long lastActive = player.lastTurnIndex;
                // Long.MAX_VALUE in lastTurnIndex marks a player without a recorded last turn;
                // such a player gets the base value alone.
                int hasActivity = lastActive == Long.MAX_VALUE ? 0 : known;
                SpriteStatsCache regions = world.regions;
                if (hasActivity != 0) {
                    Multipliers f = regions.multipliers;
                    int base = f.baseValue;
                    // Base plus scaleFactor times the turns since the last one, floored at 0. For
                    // example base 20, scaleFactor -5 and 3 turns gives 5; 5 turns would give -5,
                    // which returns 0.
                    int value = f.scaleFactor * (int) (world.clock.turn - lastActive) + base;
                    if (value < 0) {
                        return 0;
                    }
                    return value;
                }
                return regions.multipliers.baseValue;
            }
            // Integer division truncates, so a mean of 72.9 comes back as 72.
            return (int) (weighted / total);
        }
        return 100;
    }

    /**
     * Copies the collection into a new Object array, taking size() only as a first guess: if the
     * iterator yields fewer elements the array is trimmed to them, and if it yields more the array
     * grows by about half each time. An empty collection, or one whose iterator is empty at once,
     * gives the shared emptyObjects.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        if (size != 0) {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] array = new Object[size];
                int index = 0;
                while (true) {
                    int next = index + 1;
                    array[index] = iterator.next();
                    // The array is full: it is returned when iteration is done, otherwise it grows
                    // before the next element is stored.
                    if (next >= array.length) {
                        if (!iterator.hasNext()) {
                            return array;
                        }
                        // Growth by half plus rounding: next 4 gives 13 >>> 1 = 6, next 10 gives
                        // 31 >>> 1 = 15.
                        int newSize = next * 3 + 1 >>> 1;
                        // When next * 3 + 1 overflows, the new size is no longer above next; it is
                        // capped just below Integer.MAX_VALUE, and an array already that large
                        // ends with OutOfMemoryError.
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        array = Arrays.copyOf(array, newSize);
                    } else if (!iterator.hasNext()) {
                        // Fewer elements arrived than size() reported: the result is trimmed to
                        // the count actually read.
                        return Arrays.copyOf(array, next);
                    }
                    index = next;
                }
            }
        }
        return emptyObjects;
    }

    /**
     * Adds scoreRelation over every active nation against the player; the player's own entry
     * contributes 0 there. A missing or dead player gives 0. The bound countActiveNations is read
     * again on each pass of the loop.
     */
    public static int sumDiplomacyScores(GameWorld world, PlayerState player) {
        int i = 0;
        if (player != null && player.alive) {
            int sum = 0;
            for (; i < world.countActiveNations(); i++) {
                sum += GameUtils.scoreRelation(world, player, world.getNation(i));
            }
            return sum;
        }
        return 0;
    }

    /**
     * Follows the toArray(T[]) contract: the caller's array is filled when it is large enough,
     * otherwise a new array of its component type is made. When the caller's array is longer than
     * the elements read, the slot after the last element is set to null. Growth and trimming work
     * as in toObjectArray when the iterator yields more or fewer elements than size() said.
     */
    public static final Object[] toTypedArray(Collection collection, Object[] array) {
        int size = collection.size();
        int index = 0;
        if (size == 0) {
            // Empty collection: null in slot 0 marks the end; a zero-length array comes back
            // untouched.
            if (array.length > 0) {
                array[0] = null;
                return array;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] target;
                if (size <= array.length) {
                    target = array;
                } else {
                    // Reflection keeps the runtime element type, so the result can be cast back to
                    // the caller's array type.
                    target = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                }
                while (true) {
                    int next = index + 1;
                    target[index] = iterator.next();
                    if (next >= target.length) {
                        if (!iterator.hasNext()) {
                            return target;
                        }
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        target = Arrays.copyOf(target, newSize);
                    } else if (!iterator.hasNext()) {
                        // The caller's array was big enough and next is below its length here, so
                        // the slot after the last element is set to null and the same array is
                        // returned; an array made here is trimmed instead.
                        if (target == array) {
                            array[next] = null;
                            return array;
                        }
                        return Arrays.copyOf(target, next);
                    }
                    index = next;
                }
            }
            // size() was non-zero but the iterator yielded nothing: handled like an empty
            // collection.
            if (array.length > 0) {
                array[0] = null;
            }
        }
        return array;
    }

    /**
     * Scores pressure from another nation: nonzero only when the other is at war with the player
     * and is the attacker in that war. The score is flatBonus plus stepBonus times the other's
     * further attacking wars, with minBonus as a floor on that step part, all times 1000. For
     * example flat 5, step 2, min 0 and three wars the other started gives 5 + 2 * 2 = 9, so 9000.
     * The same nation or any other relation gives 0.
     */
    public static int scoreRelation(GameWorld world, PlayerState player, PlayerState other) {
        boolean same = player.equals(other);
        int score = 0;
        if (!same) {
            if (other.diplomacy.getRelation(player) == DiplomaticStance.AT_WAR && other.diplomacy.isAttacker(player)) {
                Multipliers f = world.regions.multipliers;
                int flat = f.flatBonus;
                int step = f.stepBonus;
                DiplomacyTable table = other.diplomacy;
                int wars = 0;
                int i = 0;
                while (true) {
                    ObjectList nations = table.relations.order;
                    if (i >= nations.size) {
                        break;
                    }
                    PlayerState nation = (PlayerState) nations.get(i);
                    // Counts the wars in which the other nation is the attacker, skipping the
                    // table's own entry.
                    if (!nation.equals(table.owner) && table.getRelation(nation) == DiplomaticStance.AT_WAR && table.isAttacker(nation)) {
                        wars++;
                    }
                    i++;
                }
                // One war is taken off the count, so a nation attacking the player alone scores
                // flatBonus plus max(0, minBonus) before the factor of 1000.
                wars--;
                int scaled = wars * step;
                int min = f.minBonus;
                score = flat + (scaled < min ? min : scaled);
            }
            score *= 1000;
        }
        return score;
    }

    /**
     * Decides whether a logged action is replayed to the player. Any action that is not an
     * EmptyEffect passes, and so does every action for a player without a civ key or with a key
     * AiDifficulty knows. For an EmptyEffect the pending event it points to is tested by type
     * against the session's replay settings, the player's stance towards the nations involved and
     * what the player's trade route knows or sees; an event that matches no test returns false. A
     * null player counts as involved and seeing in the move and takeover tests, but fails the
     * tests that need a matching nation.
     */
    public static boolean canPerformAction(GameWorld world, PlayerState player, TimedEffect2 action) {
        if (player != null) {
            // This check comes before the event is looked at, so such players get every action
            // whatever its type.
            if (player.civKey == null || AiDifficulty.isKnownKey(player.civKey)) {
                return true;
            }
        }
        if (action instanceof EmptyEffect) {
            GameSettings settings = NavigationController.getSession();
            EmptyEffect empty = (EmptyEffect) action;
            // The action holds only an index into the world's pending events; the decision is
            // about that event.
            ProcessingStep event = world.pendingEvents[empty.index];
            boolean isMove = event instanceof MoveOrder;
            if (!isMove) {
                if (event instanceof Step401) {
                    Step401 multi = (Step401) event;
                    world.findPieceById(multi.target);
                    Province[] provinces = new Province[multi.targets.length];
                    int i = 0;
                    while (true) {
                        UnsignedByte[] refs = multi.targets;
                        if (i >= refs.length) {
                            break;
                        }
                        provinces[i] = world.regions.nodeFor(refs[i]);
                        i++;
                    }
                    Errors.throwMessage("Needs implementation!");
                    return false;
                }
                if (event instanceof WarDeclarationStep) {
                    WarDeclarationStep pair = (WarDeclarationStep) event;
                    PlayerState sideA = world.findNationById(pair.attacker);
                    PlayerState sideB = world.findNationById(pair.defender);
                    // The personal setting covers a player that is one of the two sides; a null
                    // player counts as one here.
                    if ((player == null || player.equals(sideA) || player.equals(sideB)) && settings.replayPersonalDiploWarnew) {
                        return true;
                    }
                    if (player != null) {
                        RouteChecker route = player.tradeRoute;
                        // Relation to each side, null when the player is that side, so the stance
                        // tests below never match on it.
                        DiplomaticStance relationA = player.equals(sideA) ? null : player.diplomacy.getRelation(sideA);
                        DiplomaticStance relationB = player.equals(sideB) ? null : player.diplomacy.getRelation(sideB);
                        // Stances are tested in a fixed order: enemy, protectorate, alliance,
                        // protector, then others. The first stance that holds for either side with
                        // its setting on decides, and then the route must know both sides; a
                        // stance whose setting is off falls through to the next test. The last
                        // case also needs the setting for others.
                        if (relationA != DiplomaticStance.AT_WAR && relationB != DiplomaticStance.AT_WAR || !settings.replayEnemyDiploWarnew) {
                            if (relationA != DiplomaticStance.PROTECTORATE && relationB != DiplomaticStance.PROTECTORATE || !settings.replayProtectorateDiploWarnew) {
                                if (relationA != DiplomaticStance.ALLIANCE && relationB != DiplomaticStance.ALLIANCE || !settings.replayAllianceDiploWarnew) {
                                    if ((relationA != DiplomaticStance.PROTECTOR && relationB != DiplomaticStance.PROTECTOR || !settings.replayProtectorDiploWarnew)
                                            ? settings.replayOtherDiploWarnew && route.knows(sideA) && route.knows(sideB)
                                            : route.knows(sideA) && route.knows(sideB)) {
                                        return true;
                                    }
                                } else if (route.knows(sideA) && route.knows(sideB)) {
                                    return true;
                                }
                            } else if (route.knows(sideA) && route.knows(sideB)) {
                                return true;
                            }
                        } else if (route.knows(sideA) && route.knows(sideB)) {
                            return true;
                        }
                    }
                } else if (event instanceof CeaseFireEffect) {
                    CeaseFireEffect ceaseFire = (CeaseFireEffect) event;
                    PlayerState sideA = world.findNationById(ceaseFire.sideA);
                    PlayerState sideB = world.findNationById(ceaseFire.sideB);
                    // Cease-fires are replayed only to the two sides, or to a null player, and
                    // only with the personal setting on.
                    if ((player == null || player.equals(sideA) || player.equals(sideB)) && settings.replayPersonalDiploOther) {
                        return true;
                    }
                } else if (event instanceof DiplomacyResponseAction) {
                    DiplomacyResponseAction response = (DiplomacyResponseAction) event;
                    DiplomacyPrerequisite request = response.getRequest(world);
                    // A response whose request or topic is missing is not replayed.
                    if (request != null) {
                        PlayerState primary = request.primary;
                        PlayerState secondary = request.secondary;
                        DiplomacyTopic kind = request.kind;
                        if (kind != null) {
                            if (player == null) {
                                // No player: ordinals 0 to 9 and 14 to 16 follow the response's
                                // forced flag, 10 to 13 are not replayed, and any other ordinal
                                // reaches throwUnsupported.
                                switch (kind.ordinal()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                        return response.forced;
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 13:
                                        break;
                                    case 14:
                                        return response.forced;
                                    case 15:
                                    case 16:
                                        return response.forced;
                                    default:
                                        ThrowHelper.throwUnsupported(kind, "Topic not implemented: ");
                                        return false;
                                }
                            } else if (player.equals(primary)) {
                                // The requesting nation: ordinals 0 to 9 use the personal
                                // diplomacy setting, 10 to 13 and 15 to 16 the personal exchange
                                // setting, and 14 passes when either the personal war setting or
                                // the personal diplomacy setting is on.
                                switch (kind.ordinal()) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                        return settings.replayPersonalDiploOther;
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 13:
                                        return settings.replayPersonalExchange;
                                    case 14:
                                        if (!settings.replayPersonalDiploWarnew && !settings.replayPersonalDiploOther) {
                                            break;
                                        }
                                        return true;
                                    case 15:
                                    case 16:
                                        return settings.replayPersonalExchange;
                                    default:
                                        ThrowHelper.throwUnsupported(kind, "Topic not implemented: ");
                                        return false;
                                }
                            } else if (kind == DiplomacyTopic.JOIN_WAR) {
                                if (response.forced) {
                                    PlayerState target = request.parameters.owner;
                                    if ((player.equals(primary) || player.equals(secondary) || player.equals(target)) && settings.replayPersonalDiploWarnew) {
                                        return true;
                                    }
                                    RouteChecker route = player.tradeRoute;
                                    DiplomaticStance relationA = player.equals(secondary) ? null : player.diplomacy.getRelation(secondary);
                                    DiplomaticStance relationB = player.equals(target) ? null : player.diplomacy.getRelation(target);
                                    // The same stance cascade as for war declarations, against the
                                    // secondary nation and the target, except that the route must
                                    // know all three nations.
                                    if (relationA != DiplomaticStance.AT_WAR && relationB != DiplomaticStance.AT_WAR || !settings.replayEnemyDiploWarnew) {
                                        if (relationA != DiplomaticStance.PROTECTORATE && relationB != DiplomaticStance.PROTECTORATE || !settings.replayProtectorateDiploWarnew) {
                                            if (relationA != DiplomaticStance.ALLIANCE && relationB != DiplomaticStance.ALLIANCE || !settings.replayAllianceDiploWarnew) {
                                                if ((relationA != DiplomaticStance.PROTECTOR && relationB != DiplomaticStance.PROTECTOR || !settings.replayProtectorDiploWarnew)
                                                        ? settings.replayOtherDiploWarnew && route.knows(primary) && route.knows(secondary) && route.knows(target)
                                                        : route.knows(primary) && route.knows(secondary) && route.knows(target)) {
                                                    return true;
                                                }
                                            } else if (route.knows(primary) && route.knows(secondary) && route.knows(target)) {
                                                return true;
                                            }
                                        } else if (route.knows(primary) && route.knows(secondary) && route.knows(target)) {
                                            return true;
                                        }
                                    } else if (route.knows(primary) && route.knows(secondary) && route.knows(target)) {
                                        return true;
                                    }
                                }
                            } else if (kind != DiplomacyTopic.PLACE_CALL && kind != DiplomacyTopic.PLACE_SELL) {
                                DiplomaticStance stance = primary.diplomacy.getRelation(secondary);
                                DiplomaticStance atWar = DiplomaticStance.AT_WAR;
                                if (stance == atWar && response.forced) {
                                    switch (kind.ordinal()) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            // A party with the personal war-end setting on sees it
                                            // at once; anyone else goes through the stance cascade
                                            // with the war-end settings and needs the route to
                                            // know both parties. A failed test breaks out of the
                                            // switch to the final false.
                                            if (!player.equals(primary) && !player.equals(secondary) || !settings.replayPersonalDiploWarend) {
                                                RouteChecker route = player.tradeRoute;
                                                DiplomaticStance relationA = player.equals(primary) ? null : player.diplomacy.getRelation(primary);
                                                DiplomaticStance relationB = player.equals(secondary) ? null : player.diplomacy.getRelation(secondary);
                                                if (relationA != atWar && relationB != atWar || !settings.replayEnemyDiploWarend) {
                                                    if (relationA != DiplomaticStance.PROTECTORATE && relationB != DiplomaticStance.PROTECTORATE || !settings.replayProtectorateDiploWarend) {
                                                        if (relationA != DiplomaticStance.ALLIANCE && relationB != DiplomaticStance.ALLIANCE || !settings.replayAllianceDiploWarend) {
                                                            if ((relationA != DiplomaticStance.PROTECTOR && relationB != DiplomaticStance.PROTECTOR || !settings.replayProtectorDiploWarend)
                                                                    ? settings.replayOtherDiploWarend && route.knows(primary) && route.knows(secondary)
                                                                    : route.knows(primary) && route.knows(secondary)) {
                                                                return true;
                                                            }
                                                            break;
                                                        }
                                                        if (route.knows(primary) && route.knows(secondary)) {
                                                            return true;
                                                        }
                                                        break;
                                                    }
                                                    if (route.knows(primary) && route.knows(secondary)) {
                                                        return true;
                                                    }
                                                    break;
                                                }
                                                if (route.knows(primary) && route.knows(secondary)) {
                                                    return true;
                                                }
                                                break;
                                            }
                                            return true;
                                        // These ordinals are not replayed in this branch; an
                                        // unlisted ordinal reaches throwUnsupported.
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 13:
                                        case 15:
                                        case 16:
                                            break;
                                        default:
                                            ThrowHelper.throwUnsupported(kind, "Topic not implemented: ");
                                            return false;
                                    }
                                }
                            } else if (!player.equals(primary) && !player.equals(secondary)) {
                                if (response.forced) {
                                    RouteChecker route = player.tradeRoute;
                                    DiplomaticStance relationA = player.diplomacy.getRelation(primary);
                                    DiplomaticStance relationB = player.diplomacy.getRelation(secondary);
                                    Province province = request.parameters.path;
                                    if (relationA != DiplomaticStance.AT_WAR && relationB != DiplomaticStance.AT_WAR || !settings.replayEnemyExchange) {
                                        if (relationA != DiplomaticStance.PROTECTORATE && relationB != DiplomaticStance.PROTECTORATE || !settings.replayProtectorateExchange) {
                                            if (relationA != DiplomaticStance.ALLIANCE && relationB != DiplomaticStance.ALLIANCE || !settings.replayAllianceExchange) {
                                                if ((relationA != DiplomaticStance.PROTECTOR && relationB != DiplomaticStance.PROTECTOR || !settings.replayProtectorExchange)
                                                        ? settings.replayOtherExchange && route.knows(primary) && route.knows(secondary) && route.knowsProvince(world, province)
                                                        : route.knows(primary) && route.knows(secondary) && route.knowsProvince(world, province)) {
                                                    return true;
                                                }
                                            } else if (route.knows(primary) && route.knows(secondary) && route.knowsProvince(world, province)) {
                                                return true;
                                            }
                                        } else if (route.knows(primary) && route.knows(secondary) && route.knowsProvince(world, province)) {
                                            return true;
                                        }
                                    } else if (route.knows(primary) && route.knows(secondary) && route.knowsProvince(world, province)) {
                                        return true;
                                    }
                                }
                            } else if (player.equals(primary) || response.forced) {
                                return settings.replayPersonalExchange;
                            }
                        }
                    }
                } else if (event instanceof SettlementTakeover) {
                    // A null player sees every takeover. Otherwise the route must know the target
                    // nation; the target and its linked player always see it, and anyone else
                    // follows the takeover setting for their stance with the target.
                    if (player == null) {
                        return true;
                    }
                    SettlementTakeover takeover = (SettlementTakeover) event;
                    if (player.tradeRoute.knows(world.findNationById(takeover.targetTile))) {
                        PlayerState target = world.findNationById(takeover.targetTile);
                        if (!player.equals(target) && !player.equals(target.linkedPlayer)) {
                            if (player.diplomacy.getRelation(target) == DiplomaticStance.AT_WAR) {
                                return settings.replayEnemyTaken;
                            }
                            if (player.diplomacy.getRelation(target) == DiplomaticStance.PROTECTORATE) {
                                return settings.replayProtectorateTaken;
                            }
                            if (player.diplomacy.getRelation(target) == DiplomaticStance.ALLIANCE) {
                                return settings.replayAllianceTaken;
                            }
                            if (player.diplomacy.getRelation(target) == DiplomaticStance.PROTECTOR) {
                                return settings.replayProtectorTaken;
                            }
                            return settings.replayOtherTaken;
                        }
                        return true;
                    }
                } else if (event instanceof TerritoryTransfer) {
                    // Same pattern as the takeover above with the death settings, but without the
                    // linked-player exception.
                    if (player == null) {
                        return true;
                    }
                    TerritoryTransfer transfer = (TerritoryTransfer) event;
                    if (player.tradeRoute.knows(world.findNationById(transfer.target))) {
                        PlayerState target = world.findNationById(transfer.target);
                        if (!player.equals(target)) {
                            if (player.diplomacy.getRelation(target) == DiplomaticStance.AT_WAR) {
                                return settings.replayEnemyDeath;
                            }
                            if (player.diplomacy.getRelation(target) == DiplomaticStance.PROTECTORATE) {
                                return settings.replayProtectorateDeath;
                            }
                            if (player.diplomacy.getRelation(target) == DiplomaticStance.ALLIANCE) {
                                return settings.replayAllianceDeath;
                            }
                            if (player.diplomacy.getRelation(target) == DiplomaticStance.PROTECTOR) {
                                return settings.replayProtectorDeath;
                            }
                            return settings.replayOtherDeath;
                        }
                        return true;
                    }
                } else if (event instanceof TargetAmountAction) {
                    // These four event kinds are replayed only to the nation they name; a null
                    // player never matches.
                    if (player != null && player.equals(world.findNationById(((TargetAmountAction) event).target))) {
                        return true;
                    }
                } else if (event instanceof CounterOperation) {
                    if (player != null && player.equals(world.findNationById(((CounterOperation) event).target))) {
                        return true;
                    }
                } else if (event instanceof Spawn) {
                    if (player != null && player.equals(world.findNationById(((Spawn) event).sourceId))) {
                        return true;
                    }
                } else if (event instanceof NationEffectStep) {
                    if (player != null && player.equals(world.findNationById(((NationEffectStep) event).nationKey))) {
                        return true;
                    }
                } else if (event instanceof PacketValue) {
                    // Replayed only to the owner of the referenced piece; a piece that cannot take
                    // focus or has no owner falls to false.
                    Effect piece = world.findPieceById(((PacketValue) event).value);
                    if (piece.focusable && piece.focusState.hasOwner()) {
                        return piece.focusState.getOwner().equals(player);
                    }
                } else if (event instanceof MoveUnitAction) {
                    if (player == null) {
                        return true;
                    }
                    // Replayed to the owner of the moved piece, or to the nation in ownerRef when
                    // the event carries one.
                    MoveUnitAction moveUnit = (MoveUnitAction) event;
                    Effect piece = world.findPieceById(moveUnit.targetRef);
                    UnsignedByte ownerRef = moveUnit.ownerRef;
                    PlayerState owner = null;
                    if (ownerRef != null) {
                        owner = world.findNationById(ownerRef);
                    }
                    if (piece.focusState.getOwner().equals(player) || owner != null && owner.equals(player)) {
                        return true;
                    }
                } else if (event instanceof TimedEffect3) {
                    if (player != null && player.equals(world.findPieceById(((TimedEffect3) event).mapRef).focusState.getOwner())) {
                        return true;
                    }
                } else {
                    if (event instanceof NoOpRecord) {
                        return true;
                    }
                    if (event instanceof AutoTargetAction) {
                        // Decided by the region owner's check with true as its flag; the player
                        // plays no part.
                        return world.regions.owner.check(world, true);
                    }
                    if (event instanceof NoOpPriorityRule) {
                        long ticks = world.clock.turn;
                        // Shown from turn 12 on, every sixth turn: 12, 18, 24; turn 10 passes the
                        // first test but is not a multiple of 6.
                        if (ticks >= 10L && ticks % 6L == 0L) {
                            return true;
                        }
                    } else if (event instanceof ResultHolderAction) {
                        ResultHolderAction result = (ResultHolderAction) event;
                        if (player != null && player.equals(world.findNationById(result.result))) {
                            return true;
                        }
                    } else if (event instanceof TableLayoutPass) {
                        if (player != null && player.alive) {
                            return true;
                        }
                    } else if (event instanceof StatAdjustment) {
                        // A weather change with zero delta is never replayed, whatever the
                        // setting.
                        if (settings.replayWeather && ((StatAdjustment) event).delta != 0) {
                            return true;
                        }
                    } else if (event instanceof SpawnEffect) {
                        if (settings.replayWeather) {
                            SpawnEffect spawn = (SpawnEffect) event;
                            // A player sees a spawn when its route sees, or it owns, any listed
                            // province; a null player sees it whenever at least one id is listed.
                            if (player != null) {
                                RouteChecker route = player.tradeRoute;
                                for (int i = 0; i < spawn.ids.size; i++) {
                                    Province province = spawn.getUnitAt(world, i);
                                    if (route.sees(world, province) || player.equals(province.owner)) {
                                        return true;
                                    }
                                }
                                return false;
                            }
                            if (spawn.ids.size > 0) {
                                return true;
                            }
                        }
                    } else if (event instanceof StepAdjuster ? settings.replayDrought && ((StepAdjuster) event).amount != 0 : event instanceof ValueBinding) {
                        return true;
                    }
                }
            } else {
                // Moves and battles: three flags are gathered from the path, or from the
                // destination alone when there is none, then the moving unit's owner decides the
                // move test, and then each side's pieces decide the battle test.
                MoveOrder move = (MoveOrder) event;
                Effect unit = move.getPrimaryUnit(world);
                Province[] routes = move.getRoutes(world);
                Province destination = world.regions.nodeFor(move.destRef);
                int sideACount = move.getSideACount();
                UnsignedByte[] sideBRefs = move.sideBRefs;
                // Side A's count plus side B's refs give the number of pieces the battle test
                // visits.
                int total = (sideBRefs != null ? sideBRefs.length : 0) + sideACount;
                // visible: the player sees a province on the way; hostile: an ownerless or enemy land province;
                // involved: the player owns a province on the way
                boolean visible;
                boolean hostile;
                boolean involved;
                if (routes != null) {
                    visible = false;
                    hostile = false;
                    involved = false;
                    for (int i = 0; i < routes.length; i++) {
                        Province province = routes[i];
                        // A null player sets involved and visible on the first province. Land with
                        // no owner is hostile for anyone, while land held by an enemy is hostile
                        // only against a real player.
                        if (player == null || player.equals(province.owner)) {
                            involved = true;
                        }
                        if (province.isLand()) {
                            PlayerState owner = province.owner;
                            if (owner != null) {
                                if (player != null && owner.diplomacy.getRelation(player) == DiplomaticStance.AT_WAR) {
                                    hostile = true;
                                }
                            } else {
                                hostile = true;
                            }
                        }
                        if (player == null || player.tradeRoute.sees(world, province)) {
                            visible = true;
                        }
                    }
                } else {
                    // No path: the same three tests on the destination alone; a sea destination is
                    // never hostile.
                    involved = !(player != null && !player.equals(destination.owner));
                    if (destination.isLand()) {
                        PlayerState owner = destination.owner;
                        hostile = owner == null || player != null && owner.diplomacy.getRelation(player) == DiplomaticStance.AT_WAR;
                    } else {
                        hostile = false;
                    }
                    visible = !(player != null && !player.tradeRoute.sees(world, destination));
                }
                // Move test by the stance of the unit's owner towards the player: protectorate and
                // alliance pass on their move setting or, on hostile ground, their conquest
                // setting; protector and others also need visibility; enemy moves pass when the
                // player is involved and intrusions are on, or by the move or conquest settings
                // with visibility. The player's own units use the personal settings, and an
                // ownerless unit needs the setting for others plus visibility.
                if (unit != null && unit.focusable) {
                    PlayerState owner = unit.focusState.getOwner();
                    if (owner != null) {
                        if (player != null && !player.equals(owner)) {
                            DiplomaticStance stance = player.diplomacy.getRelation(owner);
                            if (stance == DiplomaticStance.PROTECTORATE ? settings.replayProtectorateMoves || settings.replayProtectorateMovesConquest && hostile
                                    : stance == DiplomaticStance.ALLIANCE ? settings.replayAllianceMoves || settings.replayAllianceMovesConquest && hostile
                                    : stance == DiplomaticStance.PROTECTOR ? settings.replayProtectorMoves ? visible : settings.replayProtectorMovesConquest && hostile && visible
                                    : stance == DiplomaticStance.AT_WAR
                                    ? settings.replayEnemyIntrusion && involved || (settings.replayEnemyMoves ? visible : settings.replayEnemyMovesConquest && hostile && visible)
                                    : settings.replayOtherMoves ? visible : settings.replayOtherMovesConquest && hostile && visible) {
                                return true;
                            }
                        } else if (settings.replayPersonalMoves || settings.replayPersonalMovesConquest && hostile) {
                            return true;
                        }
                    } else if (settings.replayOtherMoves && visible) {
                        return true;
                    }
                }
                // Battle test over each piece of both sides: the first piece whose owner's stance
                // and setting allow it makes the action replayed. A side A piece that cannot be
                // found is replaced by the primary unit.
                if (destination != null) {
                    for (int i = 0; i < total; i++) {
                        if (!isMove) {
                            Errors.throwMessage("Needs implementation!");
                            return false;
                        }
                        Effect piece;
                        if (i < move.getSideACount()) {
                            piece = world.findPieceById(move.sideARefs[i]);
                            if (piece == null) {
                                piece = move.getPrimaryUnit(world);
                            }
                        } else {
                            int sideBIndex = i - move.getSideACount();
                            piece = world.findPieceById(move.sideBRefs[sideBIndex]);
                        }
                        if (piece != null && piece.focusable) {
                            PlayerState owner = piece.focusState.getOwner();
                            if (owner != null) {
                                if (player != null && !player.equals(owner)) {
                                    DiplomaticStance stance = player.diplomacy.getRelation(owner);
                                    // Enemy battles need the player to see or be involved, other
                                    // nations' battles need visibility, and protectorate, alliance
                                    // and protector battles depend only on their settings.
                                    if (stance == DiplomaticStance.PROTECTORATE ? settings.replayProtectorateBattles
                                            : stance == DiplomaticStance.ALLIANCE ? settings.replayAllianceBattles
                                            : stance == DiplomaticStance.PROTECTOR ? settings.replayProtectorBattles
                                            : stance == DiplomaticStance.AT_WAR ? settings.replayEnemyBattles && (visible || involved)
                                            : settings.replayOtherBattles && visible) {
                                        return true;
                                    }
                                } else if (settings.replayPersonalBattles) {
                                    return true;
                                }
                            } else if (settings.replayOtherBattles && visible) {
                                return true;
                            }
                        }
                    }
                }
            }
            // The pending event matched no replay test.
            return false;
        }
        return true;
    }

    /**
     * The replay flag of an action just added to the log: whether it is replayed to the player, as
     * canPerformAction decides (the log's replay computes the same flag for each action).
     */
    public static Boolean updateScenarioForAI(GameWorld world, PlayerState player, TimedEffect2 action) {
        return canPerformAction(world, player, action);
    }

    public static String buildUrl(HostPort address) {
        String host = address.host;
        int port = address.port;
        if (port != 80) {
            if (port != 443) {
                String hostAndPort;
                if (Ipv6Address.isValidIpv6(host)) {
                    hostAndPort = "[" + host + "]:" + port;
                } else {
                    hostAndPort = host + ":" + port;
                }
                if (port != 8443 && port != 8463) {
                    return "http://".concat(hostAndPort);
                }
                return "https://".concat(hostAndPort);
            }
            return GameUtils2.concat("https://", host);
        }
        return GameUtils2.concat("http://", host);
    }

    /**
     * Runs the block in the caller's context with contextElement added and returns its result, or
     * the suspension marker when it suspends. A cancelled job in the new context throws its
     * cancellation exception before the block starts. An unchanged context runs the block in
     * place; a changed context with the same interceptor runs it in place with the thread context
     * swapped and restored; a different interceptor dispatches it and returns either a result that
     * is already there or COROUTINE_SUSPENDED.
     */
    public static final Object executeCoroutine(CoroutineContextLike contextElement, BinaryInvoker block, Continuation continuation) {
        try {
            CoroutineContextLike context = continuation.getContext();
            CoroutineContextLike newContext;
            // When the fold over the element returns false the element is simply added; otherwise
            // combineContexts merges the two with its flag false.
            if (!(Boolean) contextElement.fold(Boolean.FALSE, new CredentialCallbackDispatcher((byte) 2))) {
                newContext = context.plus(contextElement);
            } else {
                newContext = AppContext.combineContexts(context, contextElement, false);
            }
            JobHandle job = (JobHandle) newContext.get(DateNavigator.JOB_KEY);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            Object result;
            if (newContext == context) {
                ResumableContinuation2 scoped = new ResumableContinuation2(continuation, newContext);
                result = GdxUtils.runCoroutine(scoped, scoped, block);
            } else {
                CoroutineKey interceptorKey = DateNavigator.INTERCEPTOR_KEY;
                boolean sameInterceptor = AppContext.areEqual(newContext.get(interceptorKey), context.get(interceptorKey));
                ValueResult valueResult = null;
                if (!sameInterceptor) {
                    SafeContinuation safe = new SafeContinuation(continuation, newContext);
                    try {
                        // A failure while starting is recorded on the continuation as a Failure
                        // before it is rethrown.
                        Continuation intercepted = GameUtils.intercept(GameUtils.createCoroutine(safe, safe, block));
                        DrawableFactory.resumeCancellable(UnitValue.INSTANCE, intercepted);
                    } catch (Throwable throwable) {
                        safe.resumeWith(new Failure(throwable));
                        throw throwable;
                    }
                    Unsafe unsafe;
                    long offset;
                    // Races the dispatched block on the state word: state 0 means no result yet,
                    // so swapping it to 1 marks this call as suspended; state 2 means the block
                    // already finished, and its value is returned or its wrapped exception thrown;
                    // any other state raises Already suspended. A failed swap means the state
                    // changed meanwhile, so the loop reads it again.
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        offset = SafeContinuation.STATE_OFFSET;
                        int state = unsafe.getIntVolatile(safe, offset);
                        if (state != 0) {
                            if (state == 2) {
                                result = safe.getState();
                                if (result instanceof ValueResult) {
                                    valueResult = (ValueResult) result;
                                }
                                if (valueResult != null) {
                                    result = valueResult.value;
                                }
                                if (result instanceof HandledThrowable) {
                                    throw ((HandledThrowable) result).cause;
                                }
                                return result;
                            }
                            ThrowHelper.throwIllegalState("Already suspended");
                            return null;
                        }
                    } while (!unsafe.compareAndSwapInt(safe, offset, 0, 1));
                    return SuspendState.COROUTINE_SUSPENDED;
                }
                ThreadContextContinuation undispatched = new ThreadContextContinuation(continuation, newContext);
                CoroutineContextLike undispatchedContext = undispatched.context;
                // The thread context is installed for the undispatched run and restored in
                // finally, even when the block throws.
                Object oldState = DrawableFactory.updateThreadContext(undispatchedContext, null);
                try {
                    result = GdxUtils.runCoroutine(undispatched, undispatched, block);
                } finally {
                    DrawableFactory.restoreThreadContext(undispatchedContext, oldState);
                }
            }
            return result;
        }
        catch (Throwable throwable) {
            // Every throwable, checked ones included, is rethrown unchanged through
            // rethrowUnchecked.
            throw GameUtils.rethrowUnchecked(throwable);
        }
    }

    public static String convertScheme(String url, boolean secure) {
        if (secure != (url != null ? url.startsWith("https://") : false)) {
            String host = GameUtils.extractHostname(url);
            // A URL without a port gets its scheme's default here, 80 for http and 443 for https,
            // so it ends up with no port suffix.
            int port = GameUtils.parsePort(80, url);
            String portSuffix = "";
            if (url != null) {
                // Keeps only the path and what follows it; scheme, host and port are rebuilt
                // below, and a URL with no slash after the host gets an empty path.
                int schemeEnd = url.indexOf("://");
                int pathStart;
                if (schemeEnd >= 0) {
                    schemeEnd += 3;
                    pathStart = url.indexOf(47, schemeEnd);
                } else {
                    pathStart = url.indexOf(47);
                }
                if (pathStart >= 0) {
                    url = url.substring(pathStart);
                } else {
                    url = "";
                }
            }
            if (secure) {
                if (port != 80) {
                    if (port != 8080) {
                        if (port != 8100) {
                            port += 363;
                            portSuffix = ":" + port;
                        } else {
                            portSuffix = ":8463";
                        }
                    } else {
                        portSuffix = ":8443";
                    }
                }
                return "https://" + host + portSuffix + url;
            }
            if (port != 443) {
                if (port != 8443) {
                    if (port != 8463) {
                        port -= 363;
                        portSuffix = ":" + port;
                    } else {
                        portSuffix = ":8100";
                    }
                } else {
                    portSuffix = ":8080";
                }
            }
            url = "http://" + host + portSuffix + url;
        }
        return url;
    }

    /**
     * Invokes the block at once on the calling thread with coroutineJob as receiver, through a
     * continuation that completes coroutineJob2. The sentinel context GameSymbol.INSTANCE gets a
     * SuspendResultHandler, any other context a ContinuationFrame that carries it. The getClass
     * call throws on a null block before anything is built.
     */
    public static Object startCoroutine(BinaryInvoker binaryInvoker, CoroutineJob coroutineJob, CoroutineJob coroutineJob2) {
        binaryInvoker.getClass();
        CoroutineContextLike context = coroutineJob2.context;
        BaseContinuation continuationBuilder = context == GameSymbol.INSTANCE ? new SuspendResultHandler(coroutineJob2) : new ContinuationFrame(coroutineJob2, context);
        GameContext.prepareInvoke(binaryInvoker);
        return binaryInvoker.invoke(coroutineJob, continuationBuilder);
    }

    /**
     * Reports the count of GL textures and their total area, in units of one 2048 by 2048 texture
     * and in megabytes at four bytes per pixel, both to one decimal through integer tenths. Two
     * 2048 by 2048 textures give 8388608 pixels, so 20 tenths printed as 2.0, and 33554432 bytes,
     * so 335 tenths printed as 33.5MB. The render thread check runs first.
     */
    public static String describeTextureStore() {
        GdxUtils.checkRenderThread();
        int i = 0;
        int pixels = 0;
        ObjectArrayList textures;
        while (true) {
            textures = GlTexture.all;
            if (i >= textures.size) {
                break;
            }
            GlTexture texture = (GlTexture) textures.get(i);
            pixels += texture.width * texture.height;
            i++;
        }
        int scaledPixels = pixels * 10 / 4194304;
        int scaledBytes = (pixels << 2) * 10 / 1000000;
        return "Store: " + textures.size + " textures, " + scaledPixels / 10 + "." + scaledPixels % 10 + " * 2048 * 2048 pixels (" + scaledBytes / 10 + "." + scaledBytes % 10 + "MB)";
    }

    /**
     * Gives the boxed class for a primitive type by its name, for example int gives Integer, and
     * returns any other class unchanged. The argument must be a TypeProvider3 or the cast throws.
     */
    public static final Class toWrapperClass(CombinedCallbacks typed) {
        Class type = ((TypeProvider3) typed).getType();
        if (type.isPrimitive()) {
            switch (type.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return type;
    }

    /**
     * Returns the entries of candidateSizes that are 30 or more by counting them and copying that
     * many from the end, which works because the table ascends. The table holds 66 entries, 38 of
     * them at least 30, so the result runs from 30 to 1000000.
     */
    public static long[] getLargeSizes() {
        int i = 0;
        int count = 0;
        long[] sizes;
        while (true) {
            sizes = candidateSizes;
            if (i >= 66) {
                break;
            }
            if (sizes[i] >= 30L) {
                count++;
            }
            i++;
        }
        long[] result = new long[count];
        if (count >= 0) {
            System.arraycopy(sizes, 66 - count, result, 0, count);
        }
        return result;
    }

    public static String extractHost(String url) {
        if (url != null) {
            int schemeEnd = url.indexOf("://");
            if (schemeEnd >= 0) {
                schemeEnd += 3;
                url = url.substring(schemeEnd);
            }
            int slash = url.indexOf("/");
            if (slash >= 0) {
                url = url.substring(0, slash);
            }
        }
        return url;
    }

    /**
     * Asks the address service at the index through an ExternalIpCallback, which carries the
     * index, the callback and the retry flag. Past the last service, retry mode waits 5000 ms on
     * the current thread and starts over at index 0; without retry the callback gets a
     * NetworkException.
     */
    public static void fetchExternalIp(int index, SyncTaskCallback callback, boolean retry) {
        if (index >= externalIpUrls.length) {
            if (retry) {
                GameContext.get().sleep(5000L);
                GameUtils.fetchExternalIp(0, callback, true);
                return;
            }
            callback.onFailure(new NetworkException("Could not obtain external IP address (all places failed).", null));
            return;
        }
        ExternalIpCallback request = new ExternalIpCallback(index, callback, retry);
        String url = externalIpUrls[index];
        GameContext.request(request, HttpMethod.GET, null, url, null, null);
    }

    public static String extractHostname(String url) {
        if (url != null) {
            String host = GameUtils.extractHost(url);
            if (host.startsWith("[")) {
                return host.substring(host.indexOf(91) + 1, host.lastIndexOf(93));
            }
            int colon = host.lastIndexOf(":");
            return colon >= 0 ? host.substring(0, colon) : host;
        }
        return null;
    }

    public static int parsePort(int defaultPort, String url) {
        if (url != null) {
            String host = GameUtils.extractHost(url);
            portCheck: {
                if (host != null) {
                    int bracket = host.lastIndexOf(93);
                    if (bracket >= 0) {
                        host = host.substring(bracket + 1);
                    }
                    int colon = host.lastIndexOf(":");
                    if (colon >= 0) {
                        host = host.substring(colon + 1);
                    }
                    if (host.length() >= 1) {
                        try {
                            Integer.parseInt(host);
                        } catch (Exception exception) {
                            break portCheck;
                        }
                        // The port is parsed again from the authority's last colon; for a port
                        // that passed the check above this is the same text.
                        String hostAndPort = GameUtils.extractHost(url);
                        int lastColon = hostAndPort.lastIndexOf(":");
                        return Integer.parseInt(lastColon >= 0 ? hostAndPort.substring(lastColon + 1) : hostAndPort);
                    }
                }
            }
            if (url.startsWith("http://")) {
                return 80;
            }
            if (url.startsWith("https://")) {
                return 443;
            }
            if (url.startsWith("ftp://")) {
                return 21;
            }
            if (url.startsWith("ftps://")) {
                return 990;
            }
            if (url.startsWith("sftp://")) {
                defaultPort = 22;
            }
        }
        return defaultPort;
    }

    /**
     * Finds the first front that is locked, italic and matched by the player's colour, or null
     * when none is; with no player, the front with id 50 is looked up instead.
     */
    public static Value findLeaderUnit(GameWorld world, PlayerState player) {
        if (player != null) {
            for (int i = 0; i < world.getFrontTotal(); i++) {
                Value front = world.getFront(i);
                if (front.locked && front.italic && front.color.matches(player)) {
                    return front;
                }
            }
            return null;
        }
        return world.findFrontById(UnsignedByte.of(50));
    }

    /**
     * Lists the player's title-enabled pieces in reverse piece order, the same order that
     * computeHostility and getNthProvince walk.
     */
    public static ObjectArrayList collectControlledProvinces(GameWorld world, PlayerState player) {
        ObjectList pieces = world.pieces.order;
        ObjectList result = new ObjectList(player.countUnits(world), 0);
        for (int i = pieces.size - 1; i >= 0; i--) {
            Effect piece = (Effect) pieces.elements[i];
            if (piece.titleEnabled && piece.focusState.isOwnedBy(player)) {
                result.add(piece);
            }
        }
        return result;
    }

    /**
     * Returns the index-th title-enabled piece owned by the nation, counting from the end of the
     * piece order, so index 0 is the last such piece. An index at or past the count raises Illegal
     * index.
     */
    public static Effect getNthProvince(GameWorld world, PlayerState nation, int index) {
        ObjectList pieces = world.pieces.order;
        for (int i = pieces.size - 1; i >= 0; i--) {
            Effect piece = (Effect) pieces.elements[i];
            if (piece.titleEnabled && nation.equals(piece.focusState.getOwner())) {
                if (index == 0) {
                    return piece;
                }
                index--;
            }
        }
        Errors.throwMessage("Illegal index.");
        return null;
    }

    /**
     * Hands an uncaught coroutine exception to the handler in the context, or to
     * GameContext.handleUncaught when there is none. If the handler throws a different exception,
     * that one is wrapped in a RuntimeException with the original added as suppressed, and the
     * wrapper goes to handleUncaught.
     */
    public static final void handleCoroutineException(CoroutineContextLike coroutineContextLike, Throwable throwable) {
        try {
            UncaughtExceptionDispatcher coroutineExceptionHandler = (UncaughtExceptionDispatcher)coroutineContextLike.get(DateNavigator.HANDLER_KEY);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.dispatchUncaught(throwable);
                return;
            }
        }
        catch (Throwable throwable2) {
            if (throwable != throwable2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", throwable2);
                DrawableFactory.addSuppressed(runtimeException, throwable);
                throwable = runtimeException;
            }
            GameContext.handleUncaught(coroutineContextLike, throwable);
            return;
        }
        GameContext.handleUncaught(coroutineContextLike, throwable);
    }

    /**
     * Scrambles an int with xor-shifts and one odd multiplier so that nearby inputs give unrelated
     * outputs; equal inputs always give equal hashes.
     */
    public static int hashInt(int value) {
        int mixed = value ^ 0x3d ^ value >> 16;
        int shifted = mixed + (mixed << 3);
        int product = (shifted ^ shifted >> 4) * 668265261;
        return product ^ product >> 15;
    }

    /**
     * Combines two ints by multiplying the first by an odd constant and xoring the second in
     * before mixing, so swapping the two usually changes the result.
     */
    public static int hashPair(int n, int n2) {
        return GameUtils.hashInt(n * 522133279 ^ n2);
    }

    /**
     * Hashes in the djb2 style, starting at 5381 and taking times 33 plus each value, over every
     * char as two bytes, low then high. For example A (65) gives 5381 * 33 + 65 = 177638, then
     * 177638 * 33 + 0 = 5862054. Null gives 0 and an empty sequence gives 5381.
     */
    public static int hashCharSequence(CharSequence charSequence) {
        if (charSequence == null) return 0;
        int n = 0;
        int n2 = 5381;
        while (n < charSequence.length()) {
            char c = charSequence.charAt(n);
            n2 = n2 + (n2 << 5) + (c & 255);
            n2 = n2 + (n2 << 5) + (c >> 8);
            ++n;
        }
        return n2;
    }

    /** The string checksum of saved progress; the same hash as hashCharSequence. */
    public static int hash(String text) {
        return hashCharSequence(text);
    }

    /** The checksum that a stored licence token carries; the same hash as hashCharSequence. */
    public static int getCheckSum(String text) {
        return hashCharSequence(text);
    }

    /**
     * Gives the same value as h = 31 * h + b over every byte from h = 1, as
     * java.util.Arrays.hashCode does for byte arrays, but takes four bytes per step: h times 31 to
     * the fourth plus the weighted bytes, then any leftover bytes one by one. Bytes are signed, so
     * 0xFF adds -1. A null array throws here.
     */
    public static int hashBytes(byte[] bytes) {
        int length = bytes.length;
        int i = 0;
        int hash = 1;
        while (i + 3 < length) {
            hash = hash * 31 * 31 * 31 * 31 + bytes[i] * 31 * 31 * 31 + bytes[i + 1] * 961 + bytes[i + 2] * 31 + bytes[i + 3];
            i += 4;
        }
        while (i < length) {
            hash = hash * 31 + bytes[i];
            ++i;
        }
        return hash;
    }

    /**
     * Same result as hashBytes one byte at a time, but a null array gives 0; an empty one gives 1.
     */
    public static int hashBytesSimple(byte[] bytes) {
        if (bytes == null) return 0;
        int n = 1;
        int n2 = 0;
        while (n2 < bytes.length) {
            n = n * 31 + bytes[n2];
            ++n2;
        }
        return n;
    }

    /**
     * Appends four translated paragraphs on which uploaded maps and assets are accepted, each as a
     * heading; in each string the part before [i18n]: is the translation key and the rest the
     * default English text.
     */
    public static void addModdingGuidelines(Document document, AppLocale anLocale) {
        document.appendHeading(LogSettings.logger.translate(anLocale, "GameManualINFModdingOverviewETC[i18n]: We generally accept all maps that follow common sense. Bundles that contain racism, hate speech, sexism, infringe on copyrights and such will be rejected however. We also reserve the right to reject duplicate or low-quality maps. Feel free to contact the {BOLD}moderators{/BOLD} beforehand if in doubt, or to obtain permission in advance. Sorry for the inconvenience."));
        document.appendHeading(LogSettings.logger.translate(anLocale, "GameManualINFModdingCopyrightETC[i18n]: Please refrain from using copyright protected imagery and other assets. Please make sure you only use assets that fall under {CODE}Public Domain{/CODE}, {CODE}CC0{/CODE} or {CODE}CC-BY{/CODE} licensing terms. Assets licensed under {CODE}CC-BY-SA{/CODE} for example are {LINE}not{/LINE} OK. Contact us for clarification beforehand if in doubt. If you are able to get permission to use copyright protected assets from the original author, tell them to contact us directly from their original email address and in turn, we'll accept them as well."));
        document.appendHeading(LogSettings.logger.translate(anLocale, "GameManualINFModdingLegalETC[i18n]: Please refrain from using copyright protected materials referencing books, games, movies and such. This includes but is not limited to \"Westeros\", \"Game of Thrones\", \"Middle Earth\", \"Skyrim\", \"World of Warcraft\", \"Total War\", \"Disney\" or any others. Although you might find copyright free assets, it is still not OK to use them. Adding them to the game does not fall under fair use nor any other category that would make it OK to use unless you have permission. Contact us for clarification beforehand if in doubt. If you are able to get permission to use from the original author, tell them to contact us directly with an official statement and we'll accept them as well."));
        document.appendHeading(LogSettings.logger.translate(anLocale, "GameManualINFModdingPersonalAssetsETC[i18n]: If you create your own artwork or other materials, note that the copyrights of the assets belong to you. They are yours. However, for obvious reasons, once you upload a map for others to play you agree for the usage thereof within the game. It's possible that your assets might become featured in game-play videos or screenshots also. In general, by uploading a map you permit for all your assets to be used within the context of the game."));
    }

    /**
     * Returns the interceptor-wrapped form when the continuation is a ContinuationBase that gives
     * one, else the continuation itself; null throws at getClass.
     */
    public static Continuation intercept(Continuation continuation) {
        continuation.getClass();
        ContinuationBase impl = continuation instanceof ContinuationBase ? (ContinuationBase)continuation : null;
        if (impl != null) {
            Continuation intercepted = impl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    /**
     * Copies from (inclusive) to to (exclusive) into a new array of the given component type; for
     * example from 2 to 5 gives three elements. A null array or to below from gives null, equal
     * bounds give an empty array, and bounds outside the array throw from arraycopy.
     */
    public static Object[] copyRange(Object[] array, int from, int to, Class type) {
        if (array != null && to >= from) {
            int length = to - from;
            Object[] copy = (Object[])Array.newInstance(type, length);
            System.arraycopy(array, from, copy, 0, length);
            return copy;
        }
        return null;
    }

    /** Whether a request's texture is the one filtered for (both may be null). */
    public static boolean matchesTexture(MapTexture filter, MapTexture texture) {
        return objectsEqual(filter, texture);
    }

    /** A colour with each channel scaled by its factor, as scaleColor gives it. */
    public static int blendColor(float red, float green, float blue, float alpha, int color) {
        return scaleColor(red, green, blue, alpha, color);
    }

    /** Two hashes mixed into one, as hashPair mixes them. */
    public static int mixHashes(int n, int n2) {
        return hashPair(n, n2);
    }

    /** Whether two keys are equal, either or both null allowed. */
    public static boolean sameKey(Object key, Object other) {
        return objectsEqual(key, other);
    }

    /** A background with a style drawn over it. */
    public static CompositeAction createStyledComposite(Drawable background, Drawable style) {
        return createSpriteList(background, style);
    }

    /** The same as copyRange. */
    public static Object[] copyOfRange(Object[] array, int from, int to, Class type) {
        return copyRange(array, from, to, type);
    }

    /** A tint added channel by channel, as addArgbSaturated does. */
    public static int addColor(int color, int other) {
        return addArgbSaturated(color, other);
    }

    /** Takes the 0x77 mask off bytes read from a masked source, in place. */
    public static void unmask(byte[] bytes) {
        xorInPlace(bytes);
    }

    /** Masks (or unmasks: the mask is its own inverse) a whole buffer in place. */
    public static void decodeSerialized(byte[] bytes) {
        xorInPlace(bytes);
    }

    /** The troop-weighted morale of the player's provinces, as computeHostility gives it. */
    public static int averageHappiness(GameWorld world, PlayerState player) {
        return computeHostility(world, player);
    }

    /** The index-th province piece of the nation, as getNthProvince gives it. */
    public static Effect pieceAt(GameWorld world, PlayerState nation, int index) {
        return getNthProvince(world, nation, index);
    }

    /**
     * A duration in milliseconds from a markup argument: the first run of digits and signs in the
     * text, as parseIntFromText reads it. Text without any digit throws.
     */
    public static long parseDuration(String text) {
        int n = StringUtils.indexOfAny(0, text, "0123456789+-");
        return Long.parseLong(text.substring(n, StringUtils.indexOfNone(n, text, "0123456789+-")));
    }

    /** A tile id as a tile's UnsignedByte prints it. */
    public static String formatTileId(int id) {
        return NumberText.format(id);
    }

    /** The base (pixel) font, which themes scale up; see getFontCache. */
    public static DelegatingTextMatcher baseFont() {
        return getFontCache();
    }

    /** The drawable with an equal margin of n on every side. */
    public static MarginWrapper inset(Drawable drawable, int n) {
        return new MarginWrapper(drawable, n, n, n, n);
    }

    /**
     * The drawable moved down by n (up for a negative n) within its slot, its size kept: the top
     * margin and the bottom margin cancel.
     */
    public static MarginWrapper offsetTop(Drawable drawable, int n) {
        return new MarginWrapper(drawable, 0, 0, n, -n);
    }

    /** The drawable in a cell of its own. */
    public static CellLayout cell(Drawable drawable) {
        return new CellLayout(drawable);
    }

    /** The two drawables drawn one over the other, the second on top. */
    public static CompositeAction stack(Drawable bottom, Drawable top) {
        return createSpriteList(bottom, top);
    }

    /** The first drawable laid over the second (a tint over an image). */
    public static CompositeAction overlay(Drawable top, Drawable bottom) {
        return createSpriteList(bottom, top);
    }

    /**
     * Builds the same list as stack.
     */
    public static CompositeAction combine(Drawable bottom, Drawable top) {
        return createSpriteList(bottom, top);
    }

    public static boolean isHttpUrl(String url) {
        if (url == null) return false;
        if (url.startsWith("http://")) return true;
        if (!url.startsWith("https://")) return false;
        return true;
    }

    /**
     * Adds two ARGB colours channel by channel, each channel capped at 255. An argument of -1, all
     * channels at 255, returns -1 at once, which the capped sum would give anyway. For example
     * 0x80FF0000 plus 0x80010000 gives alpha 256 and red 256, both capped, so 0xFFFF0000.
     */
    public static int addArgbSaturated(int color, int other) {
        if (color == -1) {
            return -1;
        }
        if (other == -1) {
            return -1;
        }
        int alpha = (color >>> 24) + (other >>> 24);
        int red = (color >>> 16 & 0xff) + (other >>> 16 & 0xff);
        int green = (color >>> 8 & 0xff) + (other >>> 8 & 0xff);
        int blue = (color & 0xff) + (other & 0xff);
        return (alpha > 255 ? 255 : alpha) << 24 | (red > 255 ? 255 : red) << 16 | (green > 255 ? 255 : green) << 8
                | (blue <= 255 ? blue : 255);
    }

    /**
     * Formats the first count elements as [a, b, c]; a null array prints <null> and a count of
     * zero or less prints []. A count past the array's length throws.
     */
    public static String arrayToString(Object[] array, int count) {
        if (array == null) {
            return "<null>";
        }
        if (count <= 0) {
            return "[]";
        }
        CsvWriter writer = new CsvWriter(32);
        writer.appendChar('[');
        writer.appendObject(array[0]);
        for (int i = 1; i < count; ++i) {
            writer.appendString(", ");
            writer.appendObject(array[i]);
        }
        writer.appendChar(']');
        return writer.toString();
    }

    /**
     * This is median-cut colour quantization over a 32x32x32 histogram. The box at the end of the
     * list, the one the comparator ranks highest, is split repeatedly until maxBoxes is reached or
     * 1000 passes have run.
     */
    public static void quantizeBoxes(ObjectArrayList boxes, Comparator comparator, int maxBoxes, int[] histogram) {
        int iteration = 0;
        while (iteration < 1000) {
            GridRange box = (GridRange) boxes.get(boxes.size - 1);
            // An empty box cannot be split, so the list is re-sorted and the pass still counts,
            // which keeps the 1000-pass limit in force.
            if (box.count() == 0) {
                boxes.sort(comparator);
                iteration++;
                continue;
            }
            // The chosen box leaves the list; it comes back as one or two boxes from the split
            // below.
            boxes.removeAt(boxes.size - 1);
            int count = box.count();
            GridRange[] cut = null;
            if (count != 0) {
                // A box holding one colour goes back as a copy with no second box.
                if (box.count() == 1) {
                    cut = new GridRange[]{box.copy(), null};
                } else {
                    // The longest side in histogram cells is split; on a tie red wins over green
                    // and green over blue.
                    int sizeR = box.maxX - box.minX + 1;
                    int sizeG = box.maxY - box.minY + 1;
                    int maxSize = box.maxZ - box.minZ + 1;
                    if (sizeR >= sizeG) {
                        if (sizeR >= maxSize) {
                            maxSize = sizeR;
                        }
                    } else if (sizeG >= maxSize) {
                        maxSize = sizeG;
                    }
                    // partialSums[i] will hold the box's population up to and including slice i
                    // along the chosen axis, and -1 marks slices outside the box; lookAheadSums[i]
                    // will hold what lies beyond slice i.
                    int[] partialSums = new int[32];
                    Arrays.fill(partialSums, -1);
                    int[] lookAheadSums = new int[32];
                    Arrays.fill(lookAheadSums, -1);
                    int total;
                    if (maxSize == sizeR) {
                        int r = box.minX;
                        total = 0;
                        for (; r <= box.maxX; r++) {
                            int g = box.minY;
                            int sum = 0;
                            for (; g <= box.maxY; g++) {
                                for (int b = box.minZ; b <= box.maxZ; b++) {
                                    sum += histogram[GameUtils.voxelIndex(r, g, b)];
                                }
                            }
                            total += sum;
                            partialSums[r] = total;
                        }
                    } else if (maxSize == sizeG) {
                        int g = box.minY;
                        total = 0;
                        for (; g <= box.maxY; g++) {
                            int r = box.minX;
                            int sum = 0;
                            for (; r <= box.maxX; r++) {
                                for (int b = box.minZ; b <= box.maxZ; b++) {
                                    sum += histogram[GameUtils.voxelIndex(r, g, b)];
                                }
                            }
                            total += sum;
                            partialSums[g] = total;
                        }
                    } else {
                        int b = box.minZ;
                        total = 0;
                        for (; b <= box.maxZ; b++) {
                            int r = box.minX;
                            int sum = 0;
                            for (; r <= box.maxX; r++) {
                                for (int g = box.minY; g <= box.maxY; g++) {
                                    sum += histogram[GameUtils.voxelIndex(r, g, b)];
                                }
                            }
                            total += sum;
                            partialSums[b] = total;
                        }
                    }
                    // For example slice totals 4, 0 and 6 give partial sums 4, 4 and 10 and
                    // look-ahead sums 6, 6 and 0.
                    for (int i = 0; i < 32; i++) {
                        int partial = partialSums[i];
                        if (partial != -1) {
                            lookAheadSums[i] = total - partial;
                        }
                    }
                    if (maxSize == sizeR) {
                        cut = GameUtils.cutVBox('r', box, partialSums, lookAheadSums, total);
                    } else if (maxSize == sizeG) {
                        cut = GameUtils.cutVBox('g', box, partialSums, lookAheadSums, total);
                    } else {
                        cut = GameUtils.cutVBox('b', box, partialSums, lookAheadSums, total);
                    }
                }
            }
            GridRange first = cut[0];
            GridRange second = cut[1];
            if (first == null) {
                ExceptionHelper.throwRuntime("vbox1 not defined; shouldn't happen!");
                break;
            }
            boxes.add(first);
            if (second != null) {
                boxes.add(second);
            }
            // Sorting after each split puts the comparator's top box at the end for the next pass.
            boxes.sort(comparator);
            if (boxes.size >= maxBoxes) {
                break;
            }
            // Every pass counts, so a single-pixel box that only comes back as its copy ends too.
            iteration++;
        }
    }

    /**
     * Packs three 5-bit coordinates, each 0 to 31, into one histogram index from 0 to 32767; for
     * example (1, 2, 3) gives 1024 + 64 + 3 = 1091.
     */
    public static int voxelIndex(int n, int n2, int n3) {
        return (n << 10) + (n2 << 5) + n3;
    }

    /**
     * Always eight lowercase hex digits: setting bit 32 forces nine digits and the leading 1 is
     * dropped, so 255 gives 000000ff and -1 gives ffffffff.
     */
    public static String toHex(int n) {
        return Long.toHexString(0x100000000L | (long)n & 0xFFFFFFFFL).substring(1);
    }

    /**
     * Starts a coroutine for the block in the scope's context plus extraContext and returns its
     * task. Flag bit 1 replaces extraContext with the empty context, and flag bit 2 picks
     * StartMode.DEFAULT, otherwise ATOMIC is used. A context without an interceptor gets the
     * default dispatcher added, unless the context is that dispatcher already.
     */
    public static ErrorHandlerTask launchCoroutine(CoroutineScopeHolder coroutineScope, CoroutineContextLike extraContext, BinaryInvoker block, int flags) {
        CoroutineContextLike context = extraContext;
        if ((flags & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        StartMode coroutineStart;
        if ((flags & 2) != 0) {
            coroutineStart = StartMode.DEFAULT;
        } else {
            coroutineStart = StartMode.ATOMIC;
        }
        CoroutineContextLike newContext = AppContext.combineContexts(coroutineScope.getCoroutineContext(), context, true);
        DispatcherBase dispatcher = Defaults.DEFAULT_SETTINGS;
        if (newContext != dispatcher && newContext.get(DateNavigator.INTERCEPTOR_KEY) == null) {
            newContext = newContext.plus(dispatcher);
        }
        ErrorHandlerTask task;
        if (coroutineStart == StartMode.LAZY) {
            task = new CoroutineTask(newContext, block);
        } else {
            task = new ErrorHandlerTask(newContext, true);
        }
        // The start mode's ordinal picks how the block begins: 0 resumes a new coroutine through
        // resumeCancellable and, if starting throws, completes the task with the failure and
        // rethrows; 1 leaves it unstarted; 2 resumes it directly; 3 runs it at once on this thread
        // inside its thread context; any other ordinal throws.
        int ordinal = coroutineStart.ordinal();
        UnitValue unit = UnitValue.INSTANCE;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new BitmapRuntimeException();
                    }
                    Object result;
                    try {
                        CoroutineContextLike taskContext = task.context;
                        Object oldState = DrawableFactory.updateThreadContext(taskContext, null);
                        try {
                            GameContext.prepareInvoke(block);
                            result = block.invoke(task, task);
                        } finally {
                            DrawableFactory.restoreThreadContext(taskContext, oldState);
                        }
                    } catch (Throwable throwable) {
                        task.resumeWith(new Failure(throwable));
                        return task;
                    }
                    // A block that finished without suspending completes the task here with its
                    // result; a suspended one completes it later through its continuation.
                    if (result != SuspendState.COROUTINE_SUSPENDED) {
                        task.resumeWith(result);
                        return task;
                    }
                } else {
                    GameUtils.intercept(GameUtils.createCoroutine(task, task, block)).resumeWith(unit);
                }
            }
            return task;
        }
        try {
            DrawableFactory.resumeCancellable(unit, GameUtils.intercept(GameUtils.createCoroutine(task, task, block)));
            return task;
        } catch (Throwable throwable) {
            task.resumeWith(new Failure(throwable));
            throw throwable;
        }
    }

    /**
     * Premultiplies the pixels first when asked, which rewrites the buffer in place, then builds
     * the GL texture from it.
     */
    public static GlTexture createTexture(int n, int n2, Buffer buffer, FilterMode filterMode, boolean premultiply, boolean bl2, boolean bl3) {
        buffer = GameUtils.premultiplyAlpha(buffer, premultiply);
        return new GlTexture(n, n2, buffer, bl2, filterMode, bl3);
    }

    /**
     * Builds a composite sized for the drawables and adds them in argument order.
     */
    public static CompositeAction createSpriteList(Drawable ... drawables) {
        CompositeAction spriteListRenderer = new CompositeAction(drawables.length);
        int n = 0;
        while (n < drawables.length) {
            spriteListRenderer.add(drawables[n]);
            ++n;
        }
        return spriteListRenderer;
    }

    /**
     * XORs every byte with 119 (0x77), so applying it twice restores the input; for example 0x41
     * becomes 0x36 and back.
     */
    public static void xorInPlace(byte[] bytes) {
        int n = 0;
        while (n < bytes.length) {
            bytes[n] = (byte)(bytes[n] ^ 119);
            ++n;
        }
    }

    /**
     * The GL driver's renderer name (GL_RENDERER), or null without a GL context to ask.
     */
    public static String getRendererInfo() {
        return Gdx.gl20 != null ? Gdx.gl20.glGetString(7937) : null;
    }

    /**
     * Reads one error code from GL and, unless silent, reports it by name with the location. For
     * an invalid framebuffer operation it also asks for the status of framebuffer target 36160 and
     * warns with that status, a complete one included. One code is read per call, so any further
     * queued error waits for the next call.
     */
    public static void checkGlError(String location, boolean silent) {
        int n;
        GameUtils.glLock.getClass();
        switch (n = Gdx.gl20.glGetError()) {
            default: {
                if (!silent) {
                    AppHelpers.error("OpenGL Error", new RatingException("OpenGL Error " + n + " (unknown error number) [at " + location + "]", null));
                }
                return;
            }
            case 1286: {
                if (!silent) {
                    AppHelpers.error("OpenGL Error", new RatingException(Formatter.format("INVALID_FRAMEBUFFER_OPERATION [at ", location, "]"), null));
                    try {
                        switch (n = Gdx.gl20.glCheckFramebufferStatus(36160)) {
                            default: {
                                AppHelpers.warn("OpenGL Error/Detail: Framebuffer Status was " + n + " (unknown code).");
                                return;
                            }
                            case 36061: {
                                AppHelpers.warn("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_UNSUPPORTED.");
                                return;
                            }
                            case 36057: {
                                AppHelpers.warn("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_INCOMPLETE_DIMENSIONS.");
                                return;
                            }
                            case 36055: {
                                AppHelpers.warn("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT.");
                                return;
                            }
                            case 36054: {
                                AppHelpers.warn("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT.");
                                return;
                            }
                            // A complete framebuffer leaves the switch and reaches the warning
                            // below.
                            case 36053: 
                        }
                    }
                    catch (Exception exception) {
                        AppHelpers.error("OpenGL Error while checking framebuffer status.", exception);
                        return;
                    }
                    AppHelpers.warn("OpenGL Error/Detail: Framebuffer Status was GL_FRAMEBUFFER_COMPLETE (unexpected, but OK!?).");
                    return;
                }
                return;
            }
            case 1285: {
                if (!silent) {
                    AppHelpers.error("OpenGL Error", new RatingException(Formatter.format("OUT_OF_MEMORY [at ", location, "]"), null));
                    return;
                }
                return;
            }
            case 1282: {
                if (!silent) {
                    AppHelpers.error("OpenGL Error", new RatingException(Formatter.format("INVALID_OPERATION [at ", location, "]"), null));
                    return;
                }
                return;
            }
            case 1281: {
                if (!silent) {
                    AppHelpers.error("OpenGL Error", new RatingException(Formatter.format("INVALID_VALUE [at ", location, "]"), null));
                    return;
                }
                return;
            }
            case 1280: {
                if (!silent) {
                    AppHelpers.error("OpenGL Error", new RatingException(Formatter.format("INVALID_ENUM [at ", location, "]"), null));
                    return;
                }
            }
            // No error: nothing is reported; INVALID_ENUM falls through to here after its report.
            case 0: 
        }
    }

    public static ScaledImageDrawable wrapRenderable(AbstractLayoutSpec renderable) {
        return new ScaledImageDrawable(renderable, -1);
    }

    /** The view as the drawable it already is (a RotatedView is a Drawable): the preview sizes it. */
    public static Drawable toDrawable(Drawable view) {
        return view;
    }

    /**
     * The drawable as shown in the given button state: a plain drawable has no state of its own
     * (only a button's face changes by state, Button.setStateContent), so it is drawn as it is (plainest).
     */
    public static Drawable withMode(MoveMode3 mode, Drawable drawable) {
        return drawable;
    }

    /** The rollover face of a button icon: the icon brightened, as createShadowEffect draws it. */
    public static CompositeAction pressed(AbstractTileLayer icon) {
        return createShadowEffect(icon);
    }

    /**
     * Draws the icon, then an offset, tinted copy of the same icon combined with ADD_COLOR.
     */
    public static CompositeAction createShadowEffect(AbstractTileLayer waypointRenderer) {
        return GameUtils.createSpriteList(waypointRenderer, new TransformWrapper(new OffsetWrapper(waypointRenderer, 1358954495), BlendMode2.ADD_COLOR));
    }

    /**
     * Linear mix from one ARGB colour to another with an integer weight of 0 to 256 taken from
     * amount: 0 keeps from, 1 gives to, 0.5 gives weight 128. For example halfway from 0xFF000000
     * to 0xFFFFFFFF gives each colour channel 255 * 128 >> 8 = 127, so 0xFF7F7F7F.
     */
    public static int blendColors(float amount, int from, int to) {
        int weight = 256 - (int) ((1.0F - amount) * 256.0F);
        int alpha = from >>> 24;
        int red = from >>> 16 & 0xff;
        int green = from >>> 8 & 0xff;
        int blue = from & 0xff;
        return alpha + (((to >>> 24) - alpha) * weight >> 8) << 24 | red + (((to >>> 16 & 0xff) - red) * weight >> 8) << 16
                | green + (((to >>> 8 & 0xff) - green) * weight >> 8) << 8 | blue + (((to & 0xff) - blue) * weight >> 8);
    }

    public static OffsetWrapper wrapWithTint(Drawable drawable) {
        return new OffsetWrapper(drawable, 1090519039);
    }

    /**
     * Three-stop gradient over f from 0 to 1: the first half blends n into n2, the second half n2
     * into n3. For example f 0.75 doubles to 1.5 and gives blendColors(0.5, n2, n3).
     */
    public static int gradientColor(int n, float f, int n2, int n3) {
        if (!((f *= 2.0f) < 1.0f)) return GameUtils.blendColors(f - 1.0f, n2, n3);
        return GameUtils.blendColors(f, n, n2);
    }

    public static OffsetWrapper wrapWithShadow(BaseWrapper baseWrapper) {
        return new OffsetWrapper(baseWrapper, -2130706433);
    }

    /**
     * Multiplies channel by channel as a * b / 255, rounded by the (x + 128) * 257 >>> 16 step.
     * For example 255 times 255 stays 255 and 128 times 255 gives 128, so a white factor leaves a
     * colour unchanged.
     */
    public static int multiplyColors(int n, int n2) {
        return ((n >>> 24) * (n2 >>> 24) + 128) * 257 >>> 16 << 24 | ((n >>> 16 & 255) * (n2 >>> 16 & 255) + 128) * 257 >>> 16 << 16 | ((n >>> 8 & 255) * (n2 >>> 8 & 255) + 128) * 257 >>> 16 << 8 | ((n & 255) * (n2 & 255) + 128) * 257 >>> 16;
    }

    /**
     * Composites top over bottom for colours without premultiplied alpha: the bottom channel is
     * weighted by its own alpha and by what the top lets through, the top channel by its own
     * alpha, and the sum is divided by the result alpha from scaleInt. A result alpha of 0 gives
     * black channels and so avoids dividing by zero.
     */
    public static int alphaBlend(int top, int bottom) {
        int topAlpha = top >>> 24;
        int topRed = top >>> 16 & 0xff;
        int topGreen = top >>> 8 & 0xff;
        int topBlue = top & 0xff;
        int bottomAlpha = bottom >>> 24;
        int bottomRed = bottom >>> 16 & 0xff;
        int bottomGreen = bottom >>> 8 & 0xff;
        int bottomBlue = bottom & 0xff;
        int inverseAlpha = 255 - topAlpha;
        int alpha = GameUtils2.scaleInt(bottomAlpha, inverseAlpha, 255, topAlpha);
        int red;
        int blue;
        int green;
        if (alpha == 0) {
            red = 0;
            blue = 0;
            green = 0;
        } else {
            red = (bottomRed * bottomAlpha * inverseAlpha / 255 + topRed * topAlpha) / alpha;
            green = (bottomGreen * bottomAlpha * inverseAlpha / 255 + topGreen * topAlpha) / alpha;
            blue = (bottomBlue * bottomAlpha * inverseAlpha / 255 + topBlue * topAlpha) / alpha;
        }
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Without packByTags the pixels become a texture of their own. With it, the premultiplied
     * pixels go into the first packer of the same filter mode that accepts them; if none does, a
     * new packer at least 2048 wide and packByTags.level tall, or the image size when larger, is
     * added to the list and takes the image. Packers with no regions are removed from the list
     * first.
     */
    public static RefCountedBitmap loadTexture(int width, int height, ByteBuffer byteBuffer, FilterMode filterMode, boolean premultiply, TagInfo packByTags) {
        NestedScreen screen = imageCache;
        if (screen != null) {
            screen.resetState();
        }
        if (packByTags != null) {
            // Premultiplied once here, before any packer sees the buffer.
            Buffer pixels = GameUtils.premultiplyAlpha(byteBuffer, premultiply);
            ObjectList packers = packByTags.children;
            GdxUtils.checkRenderThread();
            int i = 0;
            for (int j = 0; j < packers.size; j++) {
                if (TextureAtlasPacker.countRegions(((TextureAtlasPacker) packers.get(j)).pages) == 0) {
                    packers.removeAt(j);
                }
            }
            AtlasImage region = null;
            for (; i < packers.size; i++) {
                if (((TextureAtlasPacker) packers.get(i)).format == filterMode) {
                    region = ((TextureAtlasPacker) packers.get(i)).addImage(width, height, pixels);
                    if (region != null) {
                        break;
                    }
                }
            }
            if (region == null) {
                int packerWidth = width > 2048 ? width : 2048;
                short level = packByTags.level;
                int packerHeight = height > level ? height : (int) level;
                boolean visible = packByTags.visible;
                TextureAtlasPacker packer = new TextureAtlasPacker(packByTags, filterMode, packerWidth, packerHeight, visible);
                packers.add(packer);
                return packer.addImage(width, height, pixels);
            }
            return region;
        }
        return new RefCountedBitmap(GameUtils.createTexture(width, height, byteBuffer, filterMode, premultiply, false, true), 0, 0, width, height);
    }

    /**
     * Multiplies each channel by its factor, rounds and caps at 255. For example red factor 0.5 on
     * a red channel of 128 gives 64, and factor 2 on 200 gives 400, capped to 255.
     */
    public static int scaleColor(float red, float green, float blue, float alpha, int color) {
        int scaledAlpha = MathUtil.round(alpha * (color >>> 24));
        int clampedAlpha = scaledAlpha > 255 ? 255 : scaledAlpha;
        int scaledRed = MathUtil.round(red * (color >>> 16 & 0xff));
        int clampedRed = scaledRed > 255 ? 255 : scaledRed;
        int scaledGreen = MathUtil.round(green * (color >>> 8 & 0xff));
        int clampedGreen = scaledGreen > 255 ? 255 : scaledGreen;
        int scaledBlue = MathUtil.round(blue * (color & 0xff));
        return clampedAlpha << 24 | clampedRed << 16 | clampedGreen << 8 | (scaledBlue <= 255 ? scaledBlue : 255);
    }

    /**
     * Creates a drawable surface over a new texture; with no pixel data it is cleared so it starts
     * blank.
     */
    public static DelegatingSurface createPixmapTexture(int width, int height, ByteBuffer byteBuffer, FilterMode filterMode, boolean premultiply) {
        NestedScreen screen = imageCache;
        if (screen != null) {
            screen.resetState();
        }
        DelegatingSurface canvas = new DelegatingSurface(GameUtils.createTexture(width, height, byteBuffer, filterMode, premultiply, false, true), width, height);
        if (byteBuffer == null) {
            canvas.clear();
        }
        return canvas;
    }

    /**
     * Tints n by n2: each channel of n2 over 255 scales the matching channel of n, so n2 =
     * 0x80FFFFFF roughly halves only the alpha.
     */
    public static int colorWithAlpha(int n, int n2) {
        return GameUtils.scaleColor((float)(n2 >>> 16 & 255) / 255.0f, (float)(n2 >>> 8 & 255) / 255.0f, (float)(n2 & 255) / 255.0f, (float)(n2 >>> 24) / 255.0f, n);
    }

    /**
     * Opens an exported text (a CSV list) outside the app where the platform can; elsewhere says
     * that it cannot be opened there. See showMessageOrFallback.
     */
    public static void exportText(String text) {
        showMessageOrFallback(text);
    }

    /**
     * Opens the text through the platform where it can, otherwise shows the cannot-open message
     * naming the platform.
     */
    public static void showMessageOrFallback(String message) {
        if (GameContext.get().canOpen()) {
            GameContext.get().open(message);
            return;
        }
        GameUtils.showPlatformError();
    }

    /**
     * Moves a colour toward its own grey by 1 - f: f at 1 or above leaves it unchanged, f 0 gives
     * the full grey, and f 0.25 blends three quarters of the way. Alpha stays as it was, since
     * toGrayscale keeps it.
     */
    public static int darkenColor(int n, float f) {
        int n2 = n;
        if (f < 1.0f) {
            n2 = n;
            if ((f = 1.0f - f) > 0.0f) {
                n2 = GameUtils.blendColors(f, n, GameUtils.toGrayscale(n));
            }
        }
        return n2;
    }

    /**
     * Opens the login for a user who is not connected: the same entry as the main menu's Login &
     * Logout button (LanguageMenuAction mode 1), which opens the login while logged out.
     * Plainest: no other login prompt is shown.
     */
    public static void promptLogin() {
        new LanguageMenuAction((byte) 1).setListener(AppHelpers.app);
    }

    /**
     * Shows a failure message that names the platform from the system info, or UNKNOWN when there
     * is no system info.
     */
    public static void showPlatformError() {
        MessageType messageType = MessageType.FAILURE;
        String title = LogSettings.logger.translate("CannotOpen[i18n]: Cannot Open");
        SystemInfoBase systemInfoBase = GameContext.get().getSystemInfo();
        GdxUtils.showMessage(messageType, title, GdxUtils.formatText("CannotOpenOnXPlatformETC[i18n]: This cannot be opened on {0}. Please try on desktop instead.", (systemInfoBase != null ? (PlatformType)systemInfoBase.value : PlatformType.UNKNOWN).toString()));
    }

    /**
     * Luma with weights 77, 150 and 29 for red, green and blue, which sum to 256, so the shift by
     * 8 divides by 256; alpha is kept. For example opaque pure red gives 255 * 77 >>> 8 = 76, so
     * 0xFF4C4C4C.
     */
    public static int toGrayscale(int color) {
        int gray = (color & 0xff) * 29 + ((color >>> 8 & 0xff) * 150 + (color >>> 16 & 0xff) * 77) >>> 8;
        return color & ~0xffffff | gray << 16 | gray << 8 | gray;
    }

    public static MarginWrapper createOutline(AbstractTileLayer waypointRenderer, int n) {
        return new MarginWrapper(waypointRenderer, 0, 0, 0, n);
    }

    /**
     * Throws when toIndex n is greater than size n2; equal values pass.
     */
    public static final void checkRange(int n, int n2) {
        if (n <= n2) return;
        throw new IndexOutOfBoundsException("toIndex (" + n + ") is greater than size (" + n2 + ").");
    }

    public static MarginWrapper createOutlineAtOffset(AbstractTileLayer waypointRenderer, int n) {
        return new MarginWrapper(waypointRenderer, n, 0, 0, 0);
    }

    /**
     * Maps 0 to 9, A to F and a to f onto 0 to 15 by subtracting from the character code, without
     * checking the input.
     */
    public static int hexDigitValue(char c) {
        if (c >= 'a') {
            return c - 87;
        }
        if (c >= 'A') {
            return c - 55;
        }
        return c - 48;
    }

    /**
     * Builds an unstarted coroutine for the block: a BaseContinuation block creates its own,
     * otherwise a wrapper is chosen by whether the second continuation's context is the sentinel
     * GameSymbol.INSTANCE. A null block throws at getClass.
     */
    public static Continuation createCoroutine(Continuation continuation, Continuation continuation2, BinaryInvoker binaryInvoker) {
        binaryInvoker.getClass();
        if (binaryInvoker instanceof BaseContinuation) return ((BaseContinuation)binaryInvoker).create(continuation, continuation2);
        CoroutineContextLike context = continuation2.getContext();
        if (context == GameSymbol.INSTANCE) return new SuspendTask(continuation2, continuation, binaryInvoker);
        return new ContextualContinuation(continuation2, context, binaryInvoker, continuation);
    }

    /**
     * Reads hex digits into an int at four bits each, skipping a leading 0x; length is the whole
     * text length including that prefix. More than eight digits push the first ones out of the
     * int. For example 0xFF00FF00 with length 10 reads eight digits into the int whose bits are
     * 0xFF00FF00. Null gives 0, and digits are not checked here.
     */
    public static int parseHexArgb(int length, String text) {
        int i = 0;
        if (text != null) {
            int offset = 2;
            if (length >= 2 && text.charAt(0) == '0' && text.charAt(1) == 'x') {
                length -= 2;
            } else {
                offset = 0;
            }
            int value = 0;
            for (; i < length; i++) {
                value = value << 4 | GameUtils.hexDigitValue(text.charAt(offset + i));
            }
            return value;
        }
        return 0;
    }

    /**
     * Splits a box along one axis near its median: it finds the first slice whose running
     * population passes half the total, then cuts halfway into the longer side beyond it. With
     * slices 0 to 9 and the median at 3, left is 3 and right 6, so the cut starts at min(8, 3 + 3)
     * = 6 and the boxes span 0 to 6 and 7 to 9 before the adjustments below.
     */
    public static GridRange[] cutVBox(char c, GridRange gridRange, int[] partialSums, int[] lookAheadSums, int total) {
        int min;
        int max;
        if (c == 'r') {
            min = gridRange.minX;
            max = gridRange.maxX;
        } else if (c == 'g') {
            min = gridRange.minY;
            max = gridRange.maxY;
        } else {
            min = gridRange.minZ;
            max = gridRange.maxZ;
        }
        for (int i = min; i <= max; i++) {
            if (partialSums[i] > total / 2) {
                GridRange gridRange2 = gridRange.copy();
                GridRange gridRange3 = gridRange.copy();
                int left = i - min;
                int right = max - i;
                int cut = max;
                if (left <= right) {
                    cut--;
                    int limit = right / 2 + i;
                    if (cut > limit) {
                        cut = limit;
                    }
                } else {
                    int limit = (int) (i - 1 - left / 2.0);
                    cut = min < limit ? limit : min;
                }
                // Moves the cut forward past slices with no running population yet, 0 or the -1 of
                // slices outside the box.
                for (; cut < 0 || partialSums[cut] <= 0; cut++) {}
                int lookAhead = lookAheadSums[cut];
                // Then moves it back while nothing lies beyond the cut and the previous slice has
                // a positive running population.
                for (; lookAhead == 0 && cut > 0 && partialSums[cut - 1] > 0; cut--, lookAhead = lookAheadSums[cut]) {}
                if (c == 'r') {
                    gridRange2.maxX = cut;
                    cut++;
                    gridRange3.minX = cut;
                } else if (c == 'g') {
                    gridRange2.maxY = cut;
                    cut++;
                    gridRange3.minY = cut;
                } else {
                    gridRange2.maxZ = cut;
                    cut++;
                    gridRange3.minZ = cut;
                }
                return new GridRange[]{gridRange2, gridRange3};
            }
        }
        ExceptionHelper.throwRuntime("VBox can't be cut");
        return null;
    }

    /**
     * Checks that every character after an optional 0x is a hex digit, throwing RatingException
     * for null or for any other character, then parses through parseHexArgb. An empty string or a
     * bare 0x parses to 0.
     */
    public static int parseArgbHex(String text) throws RatingException {
        if (text == null) {
            throw new RatingException("ARGB string is 'null'.", null);
        }
        int length = text.length();
        int offset = 2;
        int i = 0;
        int digits;
        if (length >= 2 && text.charAt(0) == '0' && text.charAt(1) == 'x') {
            digits = length - 2;
        } else {
            digits = length;
            offset = 0;
        }
        for (; i < digits; i++) {
            char c = text.charAt(offset + i);
            if ((c < '0' || c > '9') && (c < 'A' || c > 'F') && (c < 'a' || c > 'f')) {
                throw new RatingException(Formatter.format("\"", text, "\" is not a ARGB HEX-value."), null);
            }
        }
        return GameUtils.parseHexArgb(length, text);
    }

    public static boolean equal(Object object, Object other) {
        return objectsEqual(object, other);
    }

    /**
     * Whether two nations' pacts (PlayerState.area, the observerSlot) are the same, as
     * objectsEqual: the diplomacy panel offers support only then, as DiplomacyPrerequisite checks
     * SUPPORT_OFFER.
     */
    public static boolean areConnected(Object area, Object other) {
        return objectsEqual(area, other);
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise the
     * first object's equals decides.
     */
    public static boolean objectsEqual(Object object, Object other) {
        if (object == null) {
            if (other != null) return false;
            return true;
        }
        if (object.equals(other)) return true;
        return false;
    }

    /**
     * Parses the first run of digits and sign characters in the text, so x-12y gives -12; a run of
     * signs alone, such as +-, throws NumberFormatException.
     */
    public static int parseIntFromText(String text) {
        int n = TextUtils2.indexOfAny(0, text, "0123456789+-");
        return Integer.parseInt(text.substring(n, TextUtils2.indexOfNone(n, text, "0123456789+-")));
    }

    /**
     * True when both arrays are null, or both have the same length and the same bytes in the same
     * order.
     */
    public static boolean bytesEqual(byte[] bytes, byte[] other) {
        if (bytes == null) {
            if (other == null) return true;
            return false;
        }
        if (other == null) {
            return false;
        }
        if (bytes.length != other.length) {
            return false;
        }
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] != other[i]) {
                return false;
            }
        }
        return true;
    }

    public static CellLayout centerWrap(Drawable drawable) {
        return new CellLayout(drawable, Alignment2.CENTER, VerticalAlign.MIDDLE);
    }

    /**
     * Multiplies the first three bytes of every four-byte pixel by the fourth byte as alpha over
     * 255, in place, so the alpha byte must come last. The buffer is handled in chunks of up to
     * 65536 bytes through the shared pixelBuffer. For example a channel of 200 with alpha 128
     * becomes 200 * 128 / 255 = 100. Off the render thread it only warns and goes on, and the
     * buffer must be a ByteBuffer.
     */
    public static Buffer premultiplyAlpha(Buffer buffer, boolean premultiply) {
        if (!GameContext.get().isRenderThread()) {
            AppHelpers.warn("OpenGL called from outside the render thread.");
        }
        if (buffer != null && premultiply) {
            ByteBuffer bytes = (ByteBuffer) buffer;
            int limit = bytes.limit();
            int chunk = 65536;
            for (int offset = 0; offset < limit; offset += chunk) {
                if (offset + chunk > limit) {
                    chunk = limit - offset;
                }
                bytes.position(offset);
                byte[] pixels = pixelBuffer;
                bytes.get(pixels, 0, chunk);
                for (int i = 0; i < chunk; i += 4) {
                    int alpha = pixels[i + 3] & 0xff;
                    pixels[i] = (byte) ((pixels[i] & 0xff) * alpha / 255);
                    int green = i + 1;
                    pixels[green] = (byte) ((pixels[green] & 0xff) * alpha / 255);
                    int blue = i + 2;
                    pixels[blue] = (byte) ((pixels[blue] & 0xff) * alpha / 255);
                }
                bytes.position(offset);
                bytes.put(pixels, 0, chunk);
            }
            // Position back at 0 so that the later texture upload reads from the start.
            bytes.position(0);
        }
        return buffer;
    }

    public static CellLayout wrapTopCenter(AbstractTileLayer waypointRenderer) {
        return new CellLayout(waypointRenderer, Alignment2.CENTER, VerticalAlign.TOP);
    }

    /**
     * Builds the base pixel font once, under the class lock, and caches it. The glyph layout is
     * parsed from the embedded descriptor and the glyph image from embedded base64 data; a failure
     * in either is logged and the font is built from what did load. Every glyph's flagX moves by
     * -1 and the baseline value drops by one, while the line height ends as loaded because it
     * drops by one and is raised by one again.
     */
    public static synchronized DelegatingTextMatcher getFontCache() {
        DelegatingTextMatcher cache = fontCache;
        if (cache == null) {
            Texture image = null;
            BitmapFont font;
            try {
                font = BitmapFont.load("info face=\"04b03\" size=8 bold=0 italic=0 charset=\"\" unicode=0 stretchH=100 smooth=0 aa=0 padding=0,0,0,0 spacing=0,0\ncommon lineHeight=8 base=6 scaleW=64 scaleH=64 pages=1 packed=0\npage id=0 file=\"04b03.png\"\nchars count=94\nchar id=32 x=0 y=0 width=0 height=0 xoffset=0 yoffset=6 xadvance=4 page=0 chnl=0 \nchar id=106 x=0 y=0 width=4 height=9 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \nchar id=36 x=4 y=0 width=6 height=8 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=121 x=10 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=113 x=16 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=112 x=22 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=103 x=28 y=0 width=6 height=8 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=81 x=34 y=0 width=6 height=8 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=38 x=40 y=0 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \nchar id=35 x=47 y=0 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \nchar id=37 x=54 y=0 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \nchar id=92 x=0 y=9 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \nchar id=64 x=7 y=9 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \nchar id=47 x=14 y=9 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \nchar id=124 x=21 y=9 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \nchar id=62 x=24 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=60 x=29 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=125 x=34 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=123 x=39 y=9 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=93 x=44 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \nchar id=91 x=48 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \nchar id=41 x=52 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \nchar id=40 x=56 y=9 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \nchar id=63 x=0 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=33 x=6 y=16 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \nchar id=48 x=9 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=57 x=15 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=56 x=21 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=55 x=27 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=54 x=33 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=53 x=39 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=52 x=45 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=51 x=51 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=50 x=57 y=16 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=49 x=0 y=23 width=4 height=7 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \nchar id=116 x=4 y=23 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=108 x=9 y=23 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \nchar id=107 x=12 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=105 x=18 y=23 width=3 height=7 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \nchar id=104 x=21 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=102 x=27 y=23 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=100 x=32 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=98 x=38 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=90 x=44 y=23 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=89 x=49 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=88 x=55 y=23 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=87 x=0 y=30 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \nchar id=86 x=7 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=85 x=13 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=84 x=19 y=30 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=83 x=24 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=82 x=30 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=80 x=36 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=79 x=42 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=78 x=48 y=30 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=77 x=54 y=30 width=7 height=7 xoffset=0 yoffset=0 xadvance=6 page=0 chnl=0 \nchar id=76 x=0 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=75 x=5 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=74 x=11 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=73 x=17 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=72 x=22 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=71 x=28 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=70 x=34 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=69 x=39 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=68 x=44 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=67 x=50 y=37 width=5 height=7 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=66 x=55 y=37 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=65 x=0 y=44 width=6 height=7 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=59 x=6 y=44 width=3 height=6 xoffset=0 yoffset=1 xadvance=2 page=0 chnl=0 \nchar id=122 x=9 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=120 x=15 y=44 width=5 height=6 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \nchar id=119 x=20 y=44 width=7 height=6 xoffset=0 yoffset=1 xadvance=6 page=0 chnl=0 \nchar id=118 x=27 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=117 x=33 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=115 x=39 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=114 x=45 y=44 width=5 height=6 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \nchar id=111 x=50 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=110 x=56 y=44 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=109 x=0 y=51 width=7 height=6 xoffset=0 yoffset=1 xadvance=6 page=0 chnl=0 \nchar id=101 x=7 y=51 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=99 x=13 y=51 width=5 height=6 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \nchar id=97 x=18 y=51 width=6 height=6 xoffset=0 yoffset=1 xadvance=5 page=0 chnl=0 \nchar id=42 x=24 y=51 width=5 height=5 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=61 x=29 y=51 width=5 height=5 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \nchar id=43 x=34 y=51 width=5 height=5 xoffset=0 yoffset=1 xadvance=4 page=0 chnl=0 \nchar id=58 x=39 y=51 width=3 height=5 xoffset=0 yoffset=1 xadvance=2 page=0 chnl=0 \nchar id=126 x=42 y=51 width=6 height=4 xoffset=0 yoffset=0 xadvance=5 page=0 chnl=0 \nchar id=94 x=48 y=51 width=5 height=4 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=44 x=53 y=51 width=4 height=4 xoffset=0 yoffset=4 xadvance=3 page=0 chnl=0 \nchar id=39 x=57 y=51 width=3 height=4 xoffset=0 yoffset=0 xadvance=2 page=0 chnl=0 \nchar id=96 x=0 y=57 width=4 height=4 xoffset=0 yoffset=0 xadvance=3 page=0 chnl=0 \nchar id=34 x=4 y=57 width=5 height=4 xoffset=0 yoffset=0 xadvance=4 page=0 chnl=0 \nchar id=95 x=9 y=57 width=6 height=3 xoffset=0 yoffset=4 xadvance=5 page=0 chnl=0 \nchar id=45 x=15 y=57 width=5 height=3 xoffset=0 yoffset=2 xadvance=4 page=0 chnl=0 \nchar id=46 x=20 y=57 width=3 height=3 xoffset=0 yoffset=4 xadvance=2 page=0 chnl=0 \nkernings count=-1\n");
            }
            catch (Exception exception) {
                AppHelpers.error("Error loading font.", exception);
                font = null;
            }
            try {
                byte[] data = Base64Codec.decode("cGljdAEAAAACjk+OAgAADxAAAACA3f+JAEAAQAECAAAAAP////8GAgOdAQABVgEQygEBRgJGAdYBFgPSCyIL1gAODfsBAP////+SCloSkgRGBVYC5x4AlMoBUg7WD04CEiqaASYwshGSCdYPSgbSJN4W2gcODYoCKiAeCdYDFgoqByoWzwEA5w0A/////wPRAQAWMBpR0j8iQ1pHGgGSBpYIkgGuAl4JagEqAsoAkgTWfGYBUgmaAk8gAMoCxnUOAp4EzwIARyAAzgvmlR4IhgL/////zgySAjpAA74BAB4uHiqSAdbKIgPmOk4EDgXPAQDaBhIOSg3aDJYBFiDSCiIdbgTOCd4MGhPSABIQKhM6BlYtWgX/////XgmqFV47EgNiDp4k1hCDvAEA1k82QNYCqgZGC+YAlgcqBlYKUgNOBypONhAWASsOA1YN6gvKDKp4LhBWM+IL9hD/////0gyeA8oBsgnOANIGHjCiHpIIg78BAF4j3gBeKyYuZi6SAooBil3mAKoH+gDOCwuYAi4QUg0aD64b4gAKJlIMZyAA/////44DJl7uAJ4JSgKSExoDNoNWBzoQA74BAFYsDgJGAg5IXjFyAaIJIhCiAxIB0hCaCK4FsgfSDx4QkiEyICIQR0AA/////xIH3gImDFIBIgROEO47egQaDFuAAAO/AQBOLYokSitSAVox7jLOAhYEkg6WElYBRyAAnj7qBeYCygNWBU4E3gsOD/////+uDNIFFlymKJoKjghSAVoEmhEeAoPaAQDOPVI14maOYJo9DgEaQZ49GmsyWBYIVhHeDy4IFhDWDhYQR0AAzwEAEhD/BwCAOjAmCYPMAQBONw47ljwDlV8AFks2BgP+AQCDkAEAAAAAAA==");
                byte[] imageData = GameContext.get().decodeImage(data);
                FilterMode filterMode = FilterMode.PIXELY;
                image = GameContext.get().createImage(imageData, filterMode, null, true);
            }
            catch (Exception exception) {
                AppHelpers.error("Error obtaining font image.", exception);
            }
            TextLayout textLayout = new TextLayout(font, image);
            textLayout.style.setDigitAdvance();
            BitmapFont style = textLayout.style;
            int baseline = style.baseline;
            // baseline - 1 - baseline is always -1, whatever the baseline.
            int shift = baseline - 1 - baseline;
            for (int i = 0; i <= 65535; i++) {
                Glyph glyph = style.getGlyph((char) i);
                if (glyph != null) {
                    glyph.flagX += shift;
                }
            }
            style.lineHeight += shift;
            style.baseline += shift;
            textLayout.style.lineHeight++;
            cache = new DelegatingTextMatcher();
            cache.delegate = textLayout;
            fontCache = cache;
        }
        return cache;
    }

    /**
     * Wraps a stored HandledThrowable as a Failure of its cause; any other value passes through
     * unchanged.
     */
    public static final Object toFailureResult(Object object) {
        if (!(object instanceof HandledThrowable)) return object;
        return new Failure(((HandledThrowable)object).cause);
    }

    public static String toHexColor(int color, boolean lowerCase, boolean withAlpha) {
        return toHexString(color, lowerCase, withAlpha);
    }

    public static String toHex(int color, boolean lowerCase, boolean withAlpha) {
        return toHexString(color, lowerCase, withAlpha);
    }

    public static String toTintHex(int color, boolean lowerCase, boolean withAlpha) {
        return toHexString(color, lowerCase, withAlpha);
    }

    public static int multiplyColor(int n, int n2) {
        return multiplyColors(n, n2);
    }

    public static int parseColor(String text) throws RatingException {
        return parseArgbHex(text);
    }

    /**
     * The world key of a map's scenario made from its scenario ID (Workspace.createScenario and
     * duplicateFrame), so no two scenarios share a world key: the key of that number, as
     * MapTexture.create makes keys from numbers. No user type shown: plainest, the first (PEER).
     */
    public static MapTexture toKey(int id) {
        return MapTexture.create(UserType.PEER, id);
    }

    /**
     * Formats the colour as hex padded to 8 digits with alpha, or to 6 without, where the alpha
     * byte is cut off; uppercase unless lowerCase. For example 0x80FF0000 gives FF0000 without
     * alpha and 80FF0000 with it.
     */
    public static String toHexString(int n, boolean lowerCase, boolean withAlpha) {
        String hex = Long.toHexString(0xFFFFFFFFL & (long)n);
        while (hex.length() < (withAlpha ? 8 : 6)) {
            hex = "0".concat(hex);
        }
        if (!withAlpha && hex.length() > 6) {
            hex = hex.substring(hex.length() - 6);
        }
        return !lowerCase ? TextUtils2.toUpperCase(hex) : hex;
    }

    /**
     * Allows every province in the base class.
     */
    public boolean isAllowed(GameWorld world, Province province) {
        return true;
    }

    @Override
    public final int priority() {
        return 0;
    }

    /**
     * Hands the image to dispatch as a CallbackHandler2 of kind 20, so the subclass's dispatch
     * decides what happens to it.
     */
    public final void postImage(ImageData image) {
        dispatch(new CallbackHandler2(image, (byte) 20));
    }

    /** Puts the picture on the clipboard, as postImage(ImageData) does (CallbackHandler2 kind 20 hands it on as the bitmap). */
    public final void postImage(BitmapBase image) {
        dispatch(new CallbackHandler2(image, (byte) 20));
    }

    /**
     * Wraps the text in a TextNode of kind 1 and hands it to dispatch; setClipboardText,
     * setContents, setText and setHost all end here.
     */
    public final void postText(String text) {
        dispatch(new TextNode(text, (byte) 1));
    }

    /** Puts the text on the clipboard, as postText does. */
    public final void setClipboardText(String text) {
        postText(text);
    }

    public final void setContents(String text) {
        postText(text);
    }

    public final void setText(String text) {
        postText(text);
    }

    /** Puts the (host) text back on the clipboard, as postText does. */
    public final void setHost(String text) {
        postText(text);
    }

    /** Whether the clipboard holds content for the key, as handleEvent answers. */
    public final boolean has(Constants keys) {
        return handleEvent(keys);
    }

    public final boolean hasFormat(Constants keys) {
        return handleEvent(keys);
    }

    /** Whether the clipboard holds content for the key (the Paste item's test), as has answers. */
    public final boolean isEnabled(Constants keys) {
        return has(keys);
    }

    /** The clipboard content as the last action put it, as nextAction gives it. */
    public final Resolver getResolver() {
        return nextAction();
    }

    // Each subclass takes one of these roles (a reset step, a list selection, the clipboard); a
    // role that the class does not take fails when called.
    public void reset() {
        throw new UnsupportedOperationException(getClass().getName() + ".reset");
    }

    public void select(int index) {
        throw new UnsupportedOperationException(getClass().getName() + ".select");
    }

    /** Hands a list row's index on as the selection, as the push buttons of a list do. */
    public void dispatch(int index) {
        select(index);
    }

    public boolean handleEvent(Constants keys) {
        throw new UnsupportedOperationException(getClass().getName() + ".handleEvent");
    }

    public void dispatch(Resolver takeAction) {
        throw new UnsupportedOperationException(getClass().getName() + ".dispatch");
    }

    public Resolver nextAction() {
        throw new UnsupportedOperationException(getClass().getName() + ".nextAction");
    }

    /**
     * Throws any throwable without declaring it: the cast to the type variable is erased, so a
     * checked exception passes as it is, and the declared return type lets callers write throw in
     * front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        emptyObjects = new Object[0];
        defaultLock = new ActionRecorder((byte)0);
        externalIpUrls = new String[]{"https://www.studio.example/remote.html", "http://www.studio.example/remote.html", "https://checkip.amazonaws.com", "https://icanhazip.com/", "http://whatismyip.akamai.com/"};
        timeoutsMillis = new long[]{60000L, 90000L, 120000L, 150000L, 180000L, 240000L, 300000L, 360000L, 420000L, 480000L, 540000L, 600000L, 720000L, 900000L, 1200000L, 1500000L, 1800000L, 2100000L, 2400000L, 2700000L, 3000000L, 3300000L, 3600000L, 4200000L, 4800000L, 5400000L, 6000000L, 6600000L, 7200000L, 9000000L, 10800000L, 12600000L, 14400000L, 18000000L, 21600000L, 25200000L, 28800000L};
        candidateSizes = new long[]{2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L, 12L, 13L, 14L, 15L, 16L, 17L, 18L, 19L, 20L, 21L, 22L, 23L, 24L, 25L, 26L, 27L, 28L, 29L, 30L, 31L, 32L, 33L, 34L, 35L, 40L, 42L, 45L, 50L, 55L, 60L, 65L, 70L, 75L, 80L, 90L, 100L, 110L, 125L, 150L, 200L, 300L, 400L, 500L, 750L, 1000L, 1500L, 2000L, 3000L, 5000L, 10000L, 20000L, 50000L, 100000L, 200000L, 500000L, 1000000L};
        // Its 65536 bytes match the chunk size in premultiplyAlpha.
        pixelBuffer = new byte[65536];
        configLow = new Comparators((byte)5);
        configHigh = new Comparators((byte)6);
        cyrillicToLatin = new String[]{"\u0410", "A", "\u0411", "B", "\u0412", "V", "\u0413", "G", "\u0414", "D",
                "\u0402", "\u0110", "\u0415", "E", "\u0416", "\u017d", "\u0417", "Z", "\u0418", "I", "\u0408", "J",
                "\u041a", "K", "\u041b", "L", "\u0409", "Lj", "\u041c", "M", "\u041d", "N", "\u040a", "Nj", "\u041e", "O",
                "\u041f", "P", "\u0420", "R", "\u0421", "S", "\u0422", "T", "\u040b", "\u0106", "\u0423", "U", "\u0424",
                "F", "\u0425", "H", "\u0426", "C", "\u0427", "\u010c", "\u040f", "D\u017e", "\u0428", "\u0160", "\u0430",
                "a", "\u0431", "b", "\u0432", "v", "\u0433", "g", "\u0434", "d", "\u0452", "\u0111", "\u0435", "e",
                "\u0436", "\u017e", "\u0437", "z", "\u0438", "i", "\u0458", "j", "\u043a", "k", "\u043b", "l", "\u0459",
                "lj", "\u043c", "m", "\u043d", "n", "\u045a", "nj", "\u043e", "o", "\u043f", "p", "\u0440", "r", "\u0441",
                "s", "\u0442", "t", "\u045b", "\u0107", "\u0443", "u", "\u0444", "f", "\u0445", "h", "\u0446", "c",
                "\u0447", "\u010d", "\u045f", "d\u017e", "\u0448", "\u0161"};
        emptyBytes = new byte[0];
        emptyStrings = new String[0];
        emptyArray = new Object[0];
    }
}
