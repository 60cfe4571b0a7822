package unnamed;

public final class TopicSubscriber extends DelegatingWrapper
{
	public final MapTexture owner;

	/** The topic id (owner), under the name the discussion poster writes it by (DataLoader2). */
	public final MapTexture userKey;

	/** The mail module the topic is read through, as the entry loaders and toggles reach its connection. */
	public final Object handle;
	/** The same module, as the discussion requests are sent through it. */
	public final Object service;

	public ComparableWrapper lastFetch = null;

	public final KeyedSortedCollection entries;

	public final Object lock = new Object();

	//--

	public boolean fetching;

	public long lastUpdate;

	public ObjectArrayList pendingListeners;

	//--

	public TopicSubscriber(MailManager connection, MapTexture topicId)
	{
		super(connection, (byte) 0);

		this.entries = new KeyedSortedCollection(128, (byte) 1);
		this.owner = topicId;
		this.userKey = topicId;
		this.handle = this.service = connection;

		this.lastUpdate = Long.MIN_VALUE;
		this.fetching = false;
	}

	@Override
	public final MailManager getHost() { return (MailManager) delegate; }

	//--

	public void applyUpdate(boolean hasPosts, IdentifiedObjectList topics,
			IdentifiedObjectList posts,
			IdentifiedObjectList topicFlags)
	{
		GdxUtils.checkRenderThread();

		if(posts != null)
		{
			// Posts are merged by key: a known entry is updated in place and an unknown one is
			// created and registered in the map.
			for(long i = 0L; i < posts.items.size; i++)
			{
				final IdentifiedProvider p = (IdentifiedProvider) posts.get(i);

				SortableEntry entry = findEntry(p.owner.getKey());

				if(entry != null)
				{
					entry.update(p);
				}
				else
				{
					entry = SortableEntry.create(p);
					entries.putValue(entry.key, entry);
				}

				// Only posts with no source series or source item that belong to this topic get
				// their key added to the sorted key list.
				if(p.sourceSeries == null && p.owner.getId().equals(owner))
				{
					if(p.sourceItem == null)
					{
						entries.put(entry.key);
					}
				}
			}
		}

		if(topicFlags != null)
		{
			for(long i = 0L; i < topicFlags.items.size; i++)
			{
				final ResourceRef3 ft = (ResourceRef3) topicFlags.get(i);
				final SortableEntry entry = findEntry(((TypedLink) ((SortablePair) ft.owner.value).first).getKey());

				if(entry != null)
				{
					// The lookup and the entry key must agree; on a mismatch the update stops
					// before the pending listeners are drained.
					if(!entry.key.equals(((TypedLink) ((SortablePair) ft.owner.value).first).getKey()))
					{
						Errors.throwMessage("Shown does not match.");
						return;
					}

					entry.parent = ft.tailRef;
					entry.timestamp = ft.timestamp;
					entry.selected = ft.closed;
				}
			}
		}

		if(topics != null)
		{
			for(long i = 0L; i < topics.items.size; i++)
			{
				// a talk with no topic record (a user-2-user one) has none to apply
				final SortableEntry entry = topics.get(i) != null ? findEntry(((TopicData) topics.get(i)).topic) : null;
				if(entry != null)
				{
					final TopicData data = (TopicData) topics.get(i);
					if(data != null)
					{
						if(!entry.key.equals(data.topic))
						{
							Errors.throwMessage("Topic does not match.");
							return;
						}

						entry.title = data.name;
						entry.subtitle = data.description;
					}
				}
			}
		}

		if(hasPosts)
		{
			// Keys are re-sorted only when new posts arrived, since only posts change the
			// ordering.
			entries.keys.sort(entries);
		}

		if(entries.keys.size > 0)
		{
			// The first sorted entry becomes the starting point for the next fetch; with no
			// entries the previous value stays.
			lastFetch = ((SortableEntry) entries.valueAt(0)).owner;
		}

		//--

		ObjectArrayList refAll;

		synchronized(lock)
		{
			// Listeners are taken and cleared under the lock, so a fetch started during the
			// callbacks begins a fresh list instead of joining this one.
			refAll = pendingListeners;
			pendingListeners = null;

			lastUpdate = Clock.currentMillis();
			fetching = false;
		}

		// Callbacks fire outside the lock, so a listener may call fetchTopic without deadlocking.
		if(refAll != null)
		{
			for(int i = 0; i < refAll.size; i ++)
			{
				((Callback4) refAll.get(i)).fire();
			}
		}
	}

	/**
	 * The group discussions of this topic by their key, as TaskRunner2 kind 4 reads a group's
	 * visibility, muted state and members. No code shows where they are registered yet.
	 */
	public final java.util.HashMap<ComparableKey, TopicEntry> groups = new java.util.HashMap<>();

	/** The group discussion under this key, or null. */
	public TopicEntry getEntry(ComparableKey key)
	{
		return groups.get(key);
	}

	public SortableEntry findEntry(ComparableKey2 msg)
	{
		GdxUtils.checkRenderThread();

		return (SortableEntry) ((ProbingObjectMap) entries.store).get(msg);
	}

	/**
	 * Counts entries that are neither selected nor visible; the count is an int widened to long on
	 * return.
	 */
	public long countHidden()
	{
		GdxUtils.checkRenderThread();

		int count = 0;

		for(int i = 0; i < entries.keys.size; i ++)
		{
			final SortableEntry e = (SortableEntry) entries.valueAt(i);
			if(!e.selected && !e.visible)
			{
				count++;
			}
		}

		return count;
	}

	/** The entries not yet read (neither selected nor shown), as the navigation bar counts the inbox. */
	public long getUnreadCount()
	{
		return this.countHidden();
	}

	/**
	 * Sums the timestamps of unselected entries in an int, which can overflow before it is widened
	 * to long.
	 */
	public long sumWeights()
	{
		GdxUtils.checkRenderThread();

		int total = 0;

		for(int i = 0; i < entries.keys.size; i ++)
		{
			final SortableEntry e = (SortableEntry) entries.valueAt(i);
			if(!e.selected)
			{
				total += e.timestamp;
			}
		}

		return total;
	}

	/** The unread entries, as the comm panel counts a channel's incoming traffic. */
	public long unreadCount()
	{
		return this.countHidden();
	}

	/** The weight of the entries not yet selected, as the comm panel counts traffic without the peer flag. */
	public long totalCount()
	{
		return this.sumWeights();
	}

	public void requestTopic(UserInfoLoader callback, MapTexture collectionBox)
	{
		final UserInfoLoader rh = new ResultDispatcher(this, collectionBox, callback,
				(byte) 1, false);

		GdxUtils.checkRenderThread();

		// A user-ranked entry whose first cached member matches the box is answered locally,
		// without a request.
		for(int i = 0; i < entries.keys.size; i ++)
		{
			final SortableEntry ce = (SortableEntry) entries.valueAt(i);
			if(ce.key.getRank() == MemberRole.USER)
			{
				if(collectionBox.equals(((SettingsHolder) ce.cache.valueAt(0)).settings))
				{
					rh.onResult(ce.key);
					return;
				}
			}
		}

		MailManager host = (MailManager) delegate;
		MapTexture topicId = this.owner;
		RenderSessionBase service = (RenderSessionBase) host.service;
		try
		{
			StreamWrapper out = service.newRequest();
			out.writeOpcode((byte) 10);
			Codec codec = MapTexture.CODEC;
			codec.write(out, topicId);
			codec.write(out, collectionBox);
			out.send(new ResponseHandler(rh, (byte) 27));
		}
		catch(Exception e)
		{
			rh.onError(e);
		}
	}

	public void fetchTopic(Callback4 listener, boolean force)
	{
		GdxUtils.checkRenderThread();

		boolean doFetch;

		synchronized(lock)
		{
			// Only the first caller starts a request; later callers just join the pending list
			// until applyUpdate fires them all.
			doFetch = pendingListeners == null;

			if(doFetch)
			{
				pendingListeners = new ObjectList(2, 0);
			}

			pendingListeners.add(listener);
		}

		if(doFetch)
		{
			ComparableWrapper timestamp = lastFetch;
			if(timestamp == null)
			{
				// look back 30 days
				long since = Clock.currentMillis() - 2592000000L;
				timestamp = new ComparableWrapper(TimeUuid.create(Math.max(1L, since), 0, 0,
						TimeUuid.MIN_CLOCK_SEQ, TimeUuid.MIN_NODE));
			}

			DefaultSettings2 providerSetting = new DefaultSettings2(),
					topicSetting = new DefaultSettings2();

			final AsyncLoader2 callbackQueue = AsyncLoader2.create();

			// request the posts of the topic
			MailManager host = (MailManager) delegate;
			ProgressCallback postsCallback = callbackQueue.wrap(providerSetting);
			TypedMessageSender postService = host.postService;
			try
			{
				StreamWrapper out = postService.newRequest();
				out.writeOpcode((byte) 14);
				out.writeLong(0L);
				out.writeLong(100L);
				// The topic id is written as an optional one-element array; a null owner writes an
				// absent marker instead.
				if(owner != null)
				{
					out.writePresent(true);
					out.beginArray(1);
					TimeUuid.CODEC.write(out, (TimeUuid) owner.value);
					out.endArray();
				}
				else
				{
					out.writePresent(false);
				}
				out.writePresent(true);
				out.beginArray(1);
				TimeUuid.CODEC.write(out, (TimeUuid) timestamp.value);
				out.endArray();
				out.writePresent(false);
				out.send(new ResponseHandler2(postService, postsCallback, (byte) 2));
			}
			catch(Exception e)
			{
				postsCallback.onError(e);
			}

			// request the topic data
			MailManager connection = (MailManager) delegate;
			ProgressCallback topicCallback = callbackQueue.wrap(topicSetting);
			MapTexture hostOwner = ((MailManager) delegate).getOwner();
			connection.dataService.requestTopicData(topicCallback,
					owner,
					hostOwner,
					timestamp);

			// process data from the settings
			callbackQueue.submit(new CompletionTask(this, providerSetting,
					force, topicSetting));
		}
	}

	/** The same refresh, as the navigation bar asks it before it counts the inbox. */
	public void refresh(boolean force)
	{
		refreshIfStale(force);
	}

	public void refreshIfStale(boolean force)
	{
		GdxUtils.checkRenderThread();

		boolean doFetch;

		synchronized(lock)
		{
			doFetch = pendingListeners == null;

			if(doFetch)
			{
				// A forced refresh waits 90 s and a normal one 25 s; while a fetch is still
				// flagged, another 90 s is added before retrying.
				final long refreshInterval = force? 90 * 1000L : 25 * 1000L;
				final long retryInterval = !fetching ? 0 : 90 * 1000L;
				// Fetching also needs an online connection; while listeners are pending, no new
				// fetch starts.
				doFetch = lastUpdate < (Clock.currentMillis() - refreshInterval - retryInterval)
						&& ((MailManager) delegate).isOnline();
			}
		}

		if(doFetch)
		{
			fetchTopic(Callback4.NONE, force);
		}
	}
}
