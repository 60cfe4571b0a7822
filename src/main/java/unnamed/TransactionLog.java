package unnamed;

public final class TransactionLog
{
	public static final TaggedValueCodec2 NO_OP;
	public IdAllocator index;
	public ObjectList entries;
	public            int                            cachedCount;
	public            long                             cachedStamp;

	public TransactionLog()
	{
		cachedCount = -1;
		cachedStamp = -1L;
	}

	public final ResourceKey getEntry(int i)
	{
		return (ResourceKey)entries.get(i);
	}

	// counts the entries of the previous turn addressed to the player; cached per turn
	public final int countPendingAt(GameWorld world, PlayerState player)
	{
		// The count is rebuilt on first use or once the clock turn changes; anything that edits
		// entries resets both fields to -1 to force a rebuild.
		if (cachedCount == -1 || cachedStamp != world.clock.turn)
		{
			long turn         = world.clock.turn;
			long previousTurn = turn - (long)1;
			cachedCount = 0;
			cachedStamp = turn;
			for (int i = 0; i < entries.size; ++i)
			{
				ResourceKey key = (ResourceKey)entries.get(i);
				// Only entries stamped exactly one turn back, not marked dirty and whose secondary
				// equals the player are counted.
				if ((key.timestamp == previousTurn && !key.dirty && player.equals(key.secondary))) ++cachedCount;
			}
		}
		return cachedCount;
	}

	/** The messages of the previous turn addressed to the player that are not marked, as countPendingAt: the status panel's message badge. */
	public final int countUnread(GameWorld world, PlayerState player)
	{
		return countPendingAt(world, player);
	}

	/**
	 * Whether this log holds an entry addressed to the nation and stamped with the turn: a log
	 * keeps the copies of what its nation sent (markEntry marks them with the received ones), so
	 * this tells whether the nation already sent the other one a message this turn.
	 */
	public final boolean sentDuring(PlayerState nation, long turn)
	{
		for (int i = 0; i < entries.size; ++i)
		{
			ResourceKey entry = (ResourceKey)entries.get(i);
			if (entry.timestamp == turn && nation.equals(entry.secondary)) return true;
		}
		return false;
	}

	// also marks the linked entry in the sender's log
	public static void markEntry(PlayerState player, ResourceKey key, boolean dirty)
	{
		key.dirty = dirty;
		if (key.second != null)
		{
			ResourceKey linked = (key.primary.eventQueue.findEntryByKey(key.second));
			if (linked != null) linked.dirty = dirty;
		}
		TransactionLog queue = player.eventQueue;
		// Only the given player's cache is reset, not the cache of the log that holds the linked
		// entry.
		queue.cachedCount = -1;
		queue.cachedStamp = (long)-1;
	}

	public final void addEntry(ResourceKey key, boolean ordered)
	{
		// Only kinded prerequisites and messages enter the list, yet the key's id is released and
		// the cache cleared for every key.
		if (((key instanceof DiplomacyPrerequisite && ((DiplomacyPrerequisite)key).kind != null) || key instanceof DiplomacyMessage))
		{
			if (ordered)
			{
				// insert after the last entry that is older or from the same sender
				long turn   = (key.timestamp);
				PlayerState sender  = key.primary;
				int         position = entries.size;
				// Scanning backwards stops at an older entry or one from the same sender, so a new
				// entry never moves ahead of that sender's earlier ones.
				while (position > 0)
				{
					ResourceKey previous = (ResourceKey)entries.get(position - 1);
					if (previous.timestamp < turn) break;
					if (previous.primary == sender) break;
					position--;
				}
				entries.insert(position, key);
			}
			else entries.add(key);
		}
		index.release((key.first));
		cachedCount = -1;
		cachedStamp = (long)-1;
	}

	/** Appends the entry at the end, the same as addEntry without ordering. */
	public final void add(ResourceKey key)
	{
		addEntry(key, false);
	}

	public final boolean hasAcceptedResponse(PlayerState player, long turn)
	{
		for (int i = 0; i < entries.size; ++i)
		{
			ResourceKey entry = getEntry(i);
			if (entry instanceof DiplomacyPrerequisite)
			{
				DiplomacyPrerequisite prerequisite = (DiplomacyPrerequisite)entry;
				// An accepted response counts only if it was stamped on the previous turn; a null
				// kind fails here with a NullPointerException.
				if (prerequisite.kind.active && prerequisite.scope == MessageKind.RESPONSE_ACCEPTED && player.equals(prerequisite.secondary) && prerequisite.timestamp == turn - (long)1) return true;
			}
		}
		return false;
	}

	public final boolean hasPendingRequest(PlayerState player, long turn)
	{
		for (int i = 0; i < entries.size; ++i)
		{
			ResourceKey entry = getEntry(i);
			if (entry instanceof DiplomacyPrerequisite)
			{
				DiplomacyPrerequisite prerequisite = (DiplomacyPrerequisite)entry;
				// A request matches when the player is its target, or its sender once the turn has
				// moved past the request's stamp.
				if (prerequisite.kind.active && prerequisite.scope == MessageKind.REQUEST && (player.equals(prerequisite.secondary) || (player.equals(prerequisite.primary) && prerequisite.timestamp < turn))) return true;
			}
		}
		return false;
	}

	public final void removeEntry(ResourceKey key)
	{
		entries.remove(key);
		cachedCount = -1;
		cachedStamp = (long)-1;
	}

	public final ResourceKey findEntryByKey(UnsignedByte key)
	{
		for (int i = 0; i < entries.size; ++i)
		{
			if (key.equals((((ResourceKey)entries.get(i)).first)))
				return (ResourceKey)entries.get(i);
		}
		return null;
	}

	public final ResourceKey find(UnsignedByte key)
	{
		return findEntryByKey(key);
	}

	public final ResourceKey get(UnsignedByte key)
	{
		return findEntryByKey(key);
	}

	public final ResourceKey lookup(UnsignedByte key)
	{
		return findEntryByKey(key);
	}

	public final void remove(ResourceKey key)
	{
		removeEntry(key);
	}

	public final boolean hasPending(PlayerState player, long turn)
	{
		return hasPendingRequest(player, turn);
	}

	/**
	 * Queues the cancellation of the stance towards the nation at the turn (SpacingConstraint
	 * calls it while it builds the cease-fire step). Empty hook: what it records is shown by no
	 * code (addEntry keeps only kinded prerequisites and messages; no entry kind or store for a
	 * cancelled stance exists); the step itself (CeaseFireEffect) carries the change.
	 */
	public final void schedule(PlayerState nation, long turn)
	{
	}

	public final UnsignedByte resolveRef(GameWorld world, PlayerState player)
	{
		return computeKey(world, player);
	}

	public final UnsignedByte computeKey(GameWorld world, PlayerState player)
	{
		// The front count plus one and the player's road position, which is -1 when absent, feed
		// the allocator.
		int frontIndex = world.getFrontCount() + 1;
		int roadIndex = world.roads.order.indexOf((player.template.key), false);
		return index.allocate(frontIndex, roadIndex);
	}

	static
	{
		NO_OP = new TaggedValueCodec2((byte)3);
	}
}
