/*
 * One class that serves many roles, picked by the constructor and the kind byte; data and size
 * mean something different in each role. Kind 0 holds cash as a percent of a nation's gold, in
 * total and per ruler. Other roles use data as the head of a SlotNode chain, a BitSet, an int
 * stack (kind 2), an Object stack, the ranked SlotState list built by updateFrom, or a holder for
 * proxy, billing, editor and log callbacks. Each method casts data to the type its role needs, so
 * a method called in the wrong role fails on that cast. toString also switches on kind.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.gms.internal.play_billing.zzr;

import java.util.BitSet;

public final class CashLedger implements ResultListener3, Resettable, CloseListener, CompletionCallback, zzr {
	
	/**
	 * Its type depends on the role, for example a KeyedSortedCollection for kind 0, a BitSet, an
	 * int[] or Object[] stack, or an ObjectArrayList of SlotState.
	 */
	public Object data;
	
	/**
	 * Its meaning depends on the role: the cash total, the number of nodes or slots, the bit
	 * count, or the stack top.
	 */
	public int size;
	
	public final byte kind;
	
	/**
	 * Cash is gold times percent divided by 100, and a negative result becomes 0; for example,
	 * gold 250 at percent 40 gives 100. Each ruler gets its own one-int cell in the collection.
	 */
	public CashLedger(final EventBuilder game, final int percent) {
		this.kind = (byte) 0;
		final GameWorld rules = game.getConfig();
		final PlayerState nation = ((ActionResolver) game.transportName).provider.resolve();
		
		int cash = (nation.gold * percent) / 100;
		this.size = cash >= 0 ? cash : 0;
		
		this.data = new KeyedSortedCollection(rules.getRulerCount(), (byte) 1);
		for (int i = 0; i < rules.getRulerCount(); i++) {
			((KeyedSortedCollection) data).putValue(rules.getRuler(i), new int[1]);

			cash = (nation.getGold(rules.getRuler(i)) * percent) / 100;
			
			((int[]) ((ProbingObjectMap) ((KeyedSortedCollection) data).store).get(rules.getRuler(i)))[0] = cash >= 0 ? cash : 0;
		}
	}
	
	
	/**
	 * Kind 5 starts with data null; updateFrom then creates the list and fills it.
	 */
	public static CashLedger create(final VictoryCondition game) {
		final CashLedger calendar = new CashLedger((byte) 5, false);
		calendar.updateFrom(game);
		return calendar; 
	}	
	
	
	@Override
	public void reset() {
		
	}


	@Override
	public void onEvent(final ProxyEntry selected) {
		// Stores size as the chosen position so that onComplete3 can select it later, then enables
		// the button.
		final ProxyLoadTask request = ((ProxyLoadTask) data);				
		((GameSettings) request.target).setProxy(selected);
		request.position = size;
		((Button) request.holder).setEnabledState(Enabled.ENABLED);
	}


	/**
	 * A failed request in either role: the proxy list (kind 6) logs it and ends the list, as
	 * ResultListener3 does; the other kinds report it as a failed completion (CompletionCallback).
	 */
	@Override
	public void onError(final Exception error) {
		if (this.kind == (byte) 6) {
			ResultListener3.super.onError(error);
		} else {
			CompletionCallback.super.onError(error);
		}
	}


	@Override
	public void onComplete3() {
		final ProxyLoadTask request = ((ProxyLoadTask) data);
		((ChoiceBox) request.source).setSelectedIndex(request.position);
	}


	/**
	 * A non-root owner updates its own cell; a null or root owner updates the cash total in size.
	 */
	public void addCount(final StateKey owner, final int value) {
		if (owner != null && !owner.isRoot()) {
			((int[]) ((ProbingObjectMap) ((KeyedSortedCollection) data).store).get(owner))[0] += value;	
		} else {
			size += value;
		}
	}
	

	/**
	 * data is a head node that is not counted, and each parent link points to the next node. The
	 * new node goes in before the first node whose size plus depth is at least its own, so scores
	 * stay in ascending order; with scores 3 and 7, a node scoring 5 goes between them.
	 */
	public void insertSorted(final SlotNode node) {
		final float scoreA = node.size + node.depth;
		
		SlotNode left = (SlotNode) data;
		SlotNode right = left.parent;
		
		for (int i = 0; i < size; i++) {
			final float scoreB = right.size + right.depth;
			
			if (scoreA <= scoreB) {
				left.parent = node;
				node.parent = right;
				
				size++;
				return;
			}
			left = right;
			right = right.parent;
		}
		// No node scored higher, so the new node goes after the last one.
		left.parent = node;
		size++;
	}
	
	
	public void appendBits(final int value, final int bits) {
		// The value must fit in the given number of bits: value 5 (binary 101) with 2 bits gives 5
		// >>> 2 = 1, so it is rejected; with 0 bits only the value 0 passes.
		if (bits < 0 || bits > 31 || (value >>> bits) != 0) {
			ExceptionHelper.raise("Value out of range");
			return;
		}
		// Checks that size plus bits cannot go past Integer.MAX_VALUE.
		if (Integer.MAX_VALUE - size < bits) {
			ThrowHelper.raise("Maximum length reached");
			return;
		}		
		// Writes the most significant bit first, starting at index size; value 5 with 3 bits sets
		// true, false, true.
		for (int i = bits - 1; i >= 0; i--, size++) {
			((BitSet) data).set(size, BitUtil.isSet(value, i));
		}
	}


	/**
	 * Removes the given node from the list.
	 * 
	 * @param node the node to remove.
	 */ 
	public void removeNode(final SlotNode node) {
		// Walks the chain the same way insertSorted does; a node that is not in the chain leaves
		// the list and size unchanged.
		SlotNode left = (SlotNode) data;
		SlotNode right = left.parent;
		
		for (int i = 0; i < size; i++) {
			if (right == node) {
				left.parent = node.parent;
				
				size--;
				return;
			}
			left = right;
			right = right.parent;		
		}
	}


	/**
	 * Takes the cash-key amount off size, then sets each ruler's count to its current count minus
	 * its delta. A null or root ruler reads and writes size, which has already been reduced.
	 */
	public void applyDelta(final EventBuilder game, final ResourceEntry2 delta) {
		final GameWorld rules = game.getConfig();	
		size -= delta.get(rules.getCashKey());
		
		for (int i = 0; i < rules.getRulerCount(); i++) {
			final StateKey owner = rules.getRuler(i);
			final int value = getCount(owner) - delta.get(owner);
			
			if (owner != null && !owner.isRoot()) {
				((int[]) ((ProbingObjectMap) ((KeyedSortedCollection) data).store).get(owner))[0] = value;
			} else {
				size = value;
			}
		}
	}
	
	
	public int getCount(final StateKey owner) {
		if (owner != null && !owner.isRoot()) {
			return ((int[]) ((ProbingObjectMap) ((KeyedSortedCollection) data).store).get(owner))[0];
		}
		return size;
	}


	/**
	 * Scales the index of the last matching slot over size minus 1 of the list; with five slots
	 * and a match at index 2, the result is 2 * 100 / 4 = 50. If nothing matches, the result is 0.
	 */
	public int percentIndexOf(final PlayerState nation) {
		int i, index = 0;
		
		for (i = 0; i < ((ObjectArrayList) data).size; i++) {
			if (((SlotState) ((ObjectArrayList) data).get(i)).owner.equals(nation)) {
				index = i;
			}
		}	
		return index * 100 / (((ObjectArrayList) data).size - 1);
	}


	/**
	 * For cash and for each ruler, the delta is divided by what is held now, and a nonzero
	 * quotient of 0 becomes 1. A holding of zero or less gives Integer.MAX_VALUE for a positive
	 * delta and 0 for a negative one, and the largest result is returned. With size 30 and a cash
	 * delta of 100, the cash ratio is 3.
	 */
	public int maxDelta(final EventBuilder game, final ResourceEntry2 delta) {
		final GameWorld rules = game.getConfig();			
		int change = delta.get(rules.getCashKey());

		if (change != 0) {
			if (size > 0) {
				change /= size; if (change == 0) change = 1;
			} else if (change > 0) {
				change = Integer.MAX_VALUE;
			} else {
				change = 0;
			}
		}
		for (int i = 0; i < rules.getRulerCount(); i++) {
			final StateKey owner = rules.getRuler(i);
			
			int value = delta.get(owner);
			if (value != 0) {
				if (getCount(owner) > 0) {
					value = value / getCount(owner);
					if (value == 0) value = 1;
				} else if (value > 0) {
					value = Integer.MAX_VALUE;
				} else {
					value = 0;
				}
			}
			change = Math.max(change, value);
		}
		return change;
	}
	
	
	public SlotState getAt(final int index) {
		// Only the upper bound is checked against size; an index that is too large goes to
		// Errors.throwMessage with "Illegal index: " and the index.
		if (index < size) {
			return (SlotState) ((ObjectArrayList) data).get(index);
		} else {
	    	Errors.throwMessage(Formatter.joinNumber(index, "Illegal index: ")); 
	    	return null;
	    }	
	}


	public SlotState findByKey(final PlayerState owner) {
		for (int i = 0; i < ((ObjectArrayList) data).size; i++) {
			final SlotState slot = (SlotState) ((ObjectArrayList) data).get(i);
			// Returns the first slot whose owner is equal to the given one, or null.
			if (slot.owner.equals(owner)) return slot;
		}
		return null;
	}


	@Override
	public void setLevel(final int value) {
		// Only level 0 does anything: it runs a kind-3 UndoableEdit with size on the rhythm
		// editor's model.
		if (value == 0) {
			final DeferredAction7 handler = (DeferredAction7) data;
			((RhythmEditorPanel) handler.second).model.execute(new UndoableEdit(size, (byte) 3));
		}
	}


	@Override
	public void onComplete() {
	    final DateTime doj = DateTime.now();
		// Moves the start back size days of 86400000 ms each, so the log loads from that day up to
		// now.
		doj.millis -= (86400000L * size);

		final DateTime today = DateTime.now();
		final LogReviewPanel page = ((MenuPopulator) data).owner;
		page.loader.load(new Host(this, Formatter.translateText(LogSettings.logger, "downloading[i18n]: downloading", new StringBuilder(), "...", false), (byte) 18), doj, today);
	}

	
	/**
	 * size goes up before the value is stored, so the first value lands at index 1 and index 0 is
	 * not used.
	 */
	public void push(final int value) {
		size++;
		// The int[64] from the kind-2 constructor doubles to 128 when size reaches 64, and that
		// value is stored at index 64.
		if (size >= ((int[]) data).length) {
            final int[] expanded = new int[((int[]) data).length << 1];
			System.arraycopy(((int[]) data), 0, expanded, 0, ((int[]) data).length);
			data = expanded;           
        }
		((int[]) data)[size] = value;
	}


	@Override
	public void onClose() {
		// Over the first size rows, rows up to the selected index stay visible and the later ones
		// are hidden and take up no space.
		final GameMapPanel history = ((GameMapPanel) data);
		final int from = history.list.selectedIndex;
		
		for (int i = 0; i < size; i++) {
			history.rowPanels[i].setVisibility(i <= from ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		}
	}


	/**
	 * The node stack of the markup handler (kind 3): the value goes on top, at index size, and
	 * the array doubles when full, as add does.
	 */
	public void push(final Object value) {
		if (size == ((Object[]) data).length) {
			// An empty array grows to 1 slot, then doubles each time it fills.
			final Object[] expanded = new Object[((Object[]) data).length > 0 ? ((Object[]) data).length << 1 : 1];
			System.arraycopy(((Object[]) data), 0, expanded, 0, size);
			data = expanded;
		}
		((Object[]) data)[size++] = value;
	}

	public void add(final NamedValue object) {
		if (size == ((Object[]) data).length) {
			final Object[] expanded = new Object[((Object[]) data).length > 0 ? ((Object[]) data).length << 1 : 1];
			System.arraycopy(((Object[]) data), 0, expanded, 0, size);
			data = expanded;           
        }
		((Object[]) data)[size++] = object;
	}


	/**
	  * Rebuilds the ranked list.
	  */
	public void updateFrom(final VictoryCondition game) {
		int i;
		
		// Clears every old slot so that no stale owner or score carries over.
		if (data != null) {
			for (i = 0; i < ((ObjectArrayList) data).size; i++) {
				final SlotState entry = (SlotState) ((ObjectArrayList) data).get(i);
				
				entry.count = 0;
				entry.owner = null;
				entry.rank = 0;
				entry.nation = null;
				
				final BoxSize allies = entry.position;
				allies.x = 0;
				allies.y = 0;
			}
		}
		size = 0;
		
		if (game != null) {
			final GameWorld world = game.game;
			
			final ObjectArrayList entries = (ObjectArrayList) data;
			// With no list yet, a new one is created, sized to the number of nations.
			if (entries == null) {
				data = new ObjectList(world.getNationCount(), 0);
			}
			// Adds or removes spare slots at the end until the list has exactly one slot per
			// nation.
			while (((ObjectArrayList) data).size < world.getNationCount()) {
				final SlotState entry = new SlotState();
				entry.count = 0;
				entry.owner = null;
				entry.rank = 0;
				entry.nation = null;
				entry.position = new BoxSize((byte) 6);
				((ObjectArrayList) data).add(entry);
			}
			while (((ObjectArrayList) data).size > world.getNationCount()) {
				((ObjectArrayList) data).removeAt(((ObjectArrayList) data).size - 1);
			}
			// Each pass takes a spare slot off the end, scores it and inserts it among the first
			// size slots. The ranked part grows at the front while the spares run out at the back,
			// and size ends equal to the nation count.
			for (i = 0; i < world.getNationCount(); i++) {
				final PlayerState nation = world.getNation(i);
				
				final SlotState object = (SlotState) ((ObjectArrayList) data).removeAt(((ObjectArrayList) data).size - 1);
				object.owner = nation;
				object.nation = nation;
	
				final BoxSize allies = object.position;
				final ListEntry rivalState = nation.observerSlot;
				
				// This large default stays when the nation is not scored, either because
				// hasOneRival is true or because it is the current region's nation.
				int score = 1000000000, index;
				
				// A nation in a group that is alive gets a scoreCity result with index 0. A dead
				// group gets score 0, and its index is the highest timeline count among its
				// members.
				if (rivalState != null) {
					if (rivalState.isAlive()) {
						if (!game.hasOneRival()) {
							if (game.game.regions.current.isSet(game.game)) {
								final ListEntry leaderState = game.game.regions.current.nation.observerSlot;
								if (leaderState == rivalState ? false : leaderState != null ? !leaderState.equals(rivalState) : true) {
									score = game.scoreCity(game.game, rivalState);
								}
							} else {
								score = game.scoreCity(game.game, rivalState);
							}
						}
						index = 0;
					} else {
						final TimelineIndex history = game.game.scenario;
						TimedValue allyState = null;
						for (int member = 0; member < rivalState.items.size; member++) {
							final TimedValue candidate = history.findEntry(rivalState.getMember(member));
							if (candidate != null && (allyState == null || candidate.count > allyState.count)) {
								allyState = candidate;
							}
						}
						index = allyState.count;
						score = 0;
					}
					allies.setX(score);
					allies.y = index;
				} else if (nation.alive) {
					if (!game.hasOneRival()) {
						if (!game.game.regions.current.isSet(game.game) || !game.game.regions.current.nation.equals(nation)) {
							score = game.scoreUnit(game.game, nation);
						}
					}
					index = 0;
					allies.setX(score);
					allies.y = index;
				} else {
					// A dead nation with no group gets score 0, and its index is its own timeline
					// count.
					final TimelineIndex history = game.game.scenario;
					index = history.findEntry(nation).count;
					score = 0;
					allies.setX(score);
					allies.y = index;
				}
				
				int rival, alt;
				boolean setTo = false;
	
				// A group member goes in before the first ranked slot from the same group, so
				// members stay together whatever their scores.
				if (rivalState != null) {
					for (int position = 0; position < size; position++) {
						if (rivalState.equals(((SlotState) ((ObjectArrayList) data).get(position)).owner.observerSlot)) {
							((ObjectArrayList) data).insert(position, object);
							size++;
							setTo = true;
							break;
						}
					}
				}
				if (!setTo) {
					rival = allies.x;
					alt = allies.y;
					
					int position = 0;
					
					// Otherwise the slot goes before the first one with a lower score, or with an
					// equal score and a lower index. A new slot (0, 5) placed among (500, 0) and
					// (0, 3) lands between them.
					while (true) {
						if (!(position < size)) break;
						
						if (rival > ((SlotState) ((ObjectArrayList) data).get(position)).position.x
								|| (rival == ((SlotState) ((ObjectArrayList) data).get(position)).position.x && alt > ((SlotState) ((ObjectArrayList) data).get(position)).position.y)) {
							((ObjectArrayList) data).insert(position, object);
							size++;
							setTo = true;
							break;
						}
						position++;
					}					
				}
				// No slot ranked lower, so this one goes to the end of the ranked part.
				if (!setTo) {
					((ObjectArrayList) data).insert(size, object);
					size++;
				}	
			}
			
			// Ranking starts from slot 0. A slot with a lower score or index than the last one
			// that set a rank takes position i2 + 1, while the others share that rank; scores 900,
			// 900, 400 give ranks 1, 1, 3.
			int score = ((SlotState) ((ObjectArrayList) data).get(0)).position.x;
			int index = ((SlotState) ((ObjectArrayList) data).get(0)).position.y;
			
			int position = 1;
			
			for (int i2 = 0; i2 < size; i2++) {
				if (((SlotState) ((ObjectArrayList) data).get(i2)).position.x < score
						|| ((SlotState) ((ObjectArrayList) data).get(i2)).position.y < index) {
					position = i2 + 1;
					score = ((SlotState) ((ObjectArrayList) data).get(i2)).position.x;
					index = ((SlotState) ((ObjectArrayList) data).get(i2)).position.y;
				}
				((SlotState) ((ObjectArrayList) data).get(i2)).count = position;
				((SlotState) ((ObjectList) data).get(i2)).rank = position;
			}
		}
	}
	
	
    @Override
	public String toString() {
        // Kind 0 prints "Cash=" and the total, then each ruler with its value; kind 3 prints the
        // first size elements of the stack; any other kind uses Object.toString.
        switch (kind) {
		default:
			return super.toString();
		case (byte) 0:
			String string = "Cash=" + size;
           
			for (int i = 0; i < ((KeyedSortedCollection) data).order.size; i++) {
				string = Strings.builder(string, ", ").append(((KeyedSortedCollection) data).order.get(i)).append("=").append(((int[]) ((KeyedSortedCollection) data).valueAt(i))[0]).toString();
			}
			return string;   
        case (byte) 3:
            return GameUtils.arrayToString((Object[]) data, size);
		}
    }
	

	@Override
	public Object zza(final zzp receiver) {
		final BillingConnection manager = (BillingConnection) data;		
		manager.runWithRetry(new BillingEventLogger(manager, receiver), size);
		return "reconnectIfNeeded"; 
	}

	/**
	 * The caller supplies data and size directly; this constructor builds nothing itself.
	 */
	public CashLedger(final Object data, final int size, final byte kind) {
		this.kind = kind;
		this.data = data;
		this.size = size;
	}
	
	
	/**
	 * Leaves data null and size 0; the boolean is not read.
	 */
	public CashLedger(final byte kind, final boolean compiledCode) {
        this.kind = kind;
	}
	
	
	/**
	 * Kind 2 gets an int[64] for push(int); any other kind gets an empty BitSet for appendBits.
	 */
	public CashLedger(final byte kind) {
		this.kind = kind;
		
		switch (this.kind) {
		default:
			data = new BitSet();
			size = 0;
			break;
		case (byte) 2:
			data = new int[64];
			size = 0;
			break; 
		}
	}

	/** The same as updateFrom, under the name the ranking panel loads the ledger by. */
	public void load(final VictoryCondition game) {
		updateFrom(game);
	}

	/** The slot at the index, as getAt (the ledger rows read it under this name). */
	public SlotState entry(final int index) {
		return getAt(index);
	}
}
