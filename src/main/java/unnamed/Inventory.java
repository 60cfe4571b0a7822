package unnamed;

// In-app purchase manager
public final class Inventory {
		/**
		 * Guarded by installLock, together with installCallback, ready and closed.
		 */
		public final MultiCashier session;
		public final KeyMapping catalog;
		public IdentifiedObjectList balances;
		public final Object installLock = new Object();
		public Callback4 installCallback = null;
		public InventoryListener cashierListener = null;
		public boolean ready = true;
		public boolean closed = false;
		public final Object updateLock = new Object();
		public IdentifiedObjectList products;
		public Callback4 onInstalled = null;
		public boolean installing = false;
		public Dialog pendingRestore = null;
	public final Object queueLock = new Object();
		public ErrorCallback pendingQuery = null;
		public EarningsSummary limits;
		public final EarningsSummary defaultLimits;
		public int revision;
	public final Object inventoryLock = new Object();
		public final FileNode cashDir;
		public final Object storeLock = new Object();
	public final CashModel engine;
		/** The install lock under the name the service registry takes it by when it disposes the cashier. */
		public final Object lock = installLock;
		/** The product and balance lock under the name the registry clears the cached data by. */
		public final Object cacheLock = inventoryLock;
		/** Set under the install lock once the cashier observer is installed; dispose clears it. */
		public boolean connected = false;
		/** Set under the cache lock once the cached limits, products and balances are loaded. */
		public boolean cacheLoaded = false;

		/**
		 * Purchases, balances and the product cache go through the engine given here, which
		 * getEngine reads back.
		 */
		public Inventory(MultiCashier cashier, KeyMapping catalog, CashModel engine) {
			this.session = cashier;
			this.catalog = catalog;
			this.defaultLimits = EarningsSummary.create(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0);
			this.revision = 0;
			this.cashDir = UiFactory.findGearDirectory("cash");
			// Assigned under storeLock because getEngine reads it under the same lock from other
			// threads.
			synchronized(storeLock) { this.engine = engine; }
		}

		// Register a purchase with the server and wait for the result
		public final void addBargain(LoadScreen task, Purchase2 purchase) {
			// Holds null until the callback stores TRUE or FALSE; the polling loop below waits for
			// that.
			Boolean[] result = { null };
			Object lock = new Object();
			UiFactory.logNotice("Inventory.addBargain: running...");
			TaskCallback4 callback = new TaskCallback4(lock, result, task, (byte) 1);
			if(purchase == null)
				cashierRefresh(callback, null);
			else {
				GoogleSignInProvider store = GameContext.getInstance().primaryProvider;
				getEngine().isConnected();
				CachedLoader connection = getEngine();
				SwitchableTask request = new SwitchableTask((byte) 5, this, callback, false);
				RequestChannel channel = (RequestChannel) connection.channel;
				try {
					PacketWriter stream = channel.newRequest();
					stream.writeOpcode((byte) 42);
					Purchase2.SERIALIZER.writeObject(stream, purchase);
					stream.send(new ResponseDispatcher(request, (byte) 7));
				} catch(Exception e) {
					request.onFailure(e);
				}
			}
			UiFactory.logNotice("Inventory.addBargain: waiting...");
			// Waiting is allowed only off the render thread, since the loop sleeps in 100 ms
			// steps.
			if(!GameContext.getInstance().isRenderThread()) {
				// Poll until the callback has stored the outcome
				Boolean done;
				while(true) {
					// Read under the shared lock because the callback writes the slot from another
					// thread.
					synchronized(lock) { done = result[0]; }
					if(done != null) break;
					GameContext.getInstance().sleep(100L);
				}
				// TRUE returns silently; only FALSE is logged.
				if(done == Boolean.FALSE) UiFactory.logError(purchase, "Error handling purchase: {0}");
				return;
			}
			UiFactory.logSevere("Inventory.addBargain: called from the render-thread (improper handling of purchases)!");
		}

		// Execute an async purchase against the store API
		public final void makePurchase(OperationCallback callback, SkuItem item, MapTexture gift) {
			boolean valid;
			LocaleText label = item.text;
			if(item.purchased) {
				int ordinal = item.albumKey.getType().ordinal();
				valid = true;
				if(ordinal != 0) {
					if(ordinal != 1) {
						if(ordinal != 2) {
							Failures.fail(item.albumKey.getType(), "Product type not implemented: ");
							return;
						}
					} else if(gift == null) valid = !hasBalance(item.albumKey);
				}
			} else valid = false;
			if(valid) {
				// A zero price skips the store and claims the product from the server by name.
				// Such products can never be gifted.
				if(item.price.millis == 0L) {
					if(gift != null) {
						callback.onError3(new LocalizedException2("FreeProductsCannotBeGiftedETC[i18n]: Free products cannot be gifted to other users.", null));
						return;
					}
					TaskCallback10 resolver = new TaskCallback10(callback, (byte) 5);
					String productName = label.key;
					GoogleSignInProvider store = GameContext.getInstance().primaryProvider;
					getEngine().isConnected();
					CachedLoader connection = getEngine();
					SwitchableTask task = new SwitchableTask((byte) 6, this, resolver, false);
					RequestChannel channel = (RequestChannel) connection.channel;
					try {
						PacketWriter stream = channel.newRequest();
						stream.writeOpcode((byte) 17);
						stream.writeString(productName);
						stream.send(new ResponseDispatcher(task, (byte) 13));
						return;
					} catch(Exception e) {
						task.onFailure(e);
						return;
					}
				}
				// Paid gifts are refused up front when the store session disallows gifting.
				if(gift != null && !session.isGiftingAllowed()) {
					callback.onError3(new LocalizedException2("TheStoreDoesNotAllowGiftingETC[i18n]: The store does not allow gifting products to other users.", null));
					return;
				}
				UiFactory.logNotice("Inventory.cashierInstall: running...");
				// Loads the product first, so the store purchase runs only after the catalog and
				// cashier are ready.
				loadResources(new SwitchCallback2(this, callback, item, gift, (byte) 2, false), label.key);
				return;
			}
			callback.onError3(new LocalizedException2("Already purchased or disabled: " + new ComparableHolder(label.key) + ".", null));
		}

		// Ensure the store connection is initialized
		public final void cashierInstall(Callback4 callback) {
			boolean install;
			synchronized(installLock) {
				install = false;
				if(closed) callback.runAction();
				else {
					install = true;
					if(installCallback != null) {
						// The earlier callback is placed first, so chained callers run in arrival
						// order.
						installCallback = new TaskCallback3(new Callback4[] { installCallback, callback }, (byte) 1);
						install = false;
					} else installCallback = callback;
					// Stays false until the install completes.
					ready = false;
				}
			}
			// Install the cashier if this is the first pending callback
			if(install) {
				UiFactory.logInfo("Inventory: installing cashier...");
				InventoryListener listener = cashierListener = new InventoryListener(this);
				session.install(listener);
				synchronized(installLock) { connected = true; }
			}
		}
		
		/**
		 * A term already in the catalog goes straight to installing the cashier. An unknown term
		 * is queried first. A null term queries the full product range from 0 to Long.MAX_VALUE.
		 */
		public final void loadResources(Callback4 callback, String searchTerm) {
			if(searchTerm != null) {
				if(catalog.findByKey(searchTerm) != null) {
					cashierInstall(callback);
					return;
				}
				ChainedCallback step = new ChainedCallback(this, callback, (byte) 0);
				CashModel engine = getEngine();
				TaskCallback7 query = new TaskCallback7(this, step, searchTerm, (byte) 3, false);
				ComparableHolder code = new ComparableHolder(searchTerm);
				engine.productService.query(query, code, false);
				return;
			}
			ChainedCallback step = new ChainedCallback(this, callback, (byte) 1);
			CashModel engine = getEngine();
			TaskCallback task = new TaskCallback((byte) 12, this, step, false);
			engine.productService.queryRange(task, 0L, Long.MAX_VALUE, false);
		}

		// Refresh server-side cart records
		public final void cashierRefresh(Callback4 callback, Purchase2[] records) {
			int i = 0;
			if(records == null) {
				getEngine().store.clear();
				CashModel engine = getEngine();
				TaskCallback task = new TaskCallback((byte) 14, this, callback, false);
				MapTexture user = engine.getCurrentSession();
				engine.purchases.fetch(task, Long.MAX_VALUE, user, false);
				return;
			}
			GoogleSignInProvider signIn = GameContext.getInstance().primaryProvider;
			getEngine().isConnected();
			CachedLoader connection = getEngine();
			ChainedCallback step = new ChainedCallback(this, callback, (byte) 2);
			RequestChannel channel = (RequestChannel) connection.channel;
			try {
				PacketWriter stream = channel.newRequest();
				stream.writeOpcode((byte) 43);
				stream.writeInt(records.length);
				for(; i < records.length; i++)
					Purchase2.SERIALIZER.writeObject(stream, records[i]);
				stream.send(new ResponseDispatcher(step, (byte) 12));
				return;
			} catch(Exception e) {
				step.onFailure(e);
				return;
			}
		}

		// Look up an item in the balance cache
		public final BalanceEntry findEntry(TimeUnitValue key) {
			synchronized(inventoryLock) {
				for(long i = 0; i < balances.items.size; i++) {
					BalanceEntry entry = (BalanceEntry) balances.get(i);
					if(entry.key.equals(key)) return entry;
				}
				return null;
			}
		}

		// Get the remaining balance of an item
		public final long getBalance(TimeUnitValue key) {
			BalanceEntry wn = findEntry(key);
			if(wn != null) {
				DateTime expiry = wn.expiry;
				if(expiry != null) {
					long val = expiry.millis - Clock.currentMillis();
					return val < 0 ? 0 : val;
				} else return wn.amount;
			} else return 0;
		}
		
		// Query product data for the given items
		public final void updateBalances(TaggedCallback3 callback, TimeUnitValue npc, TimeUnitValue[] items) {
			// If set, add the extra item at the beginning
			if(npc != null) {
				TimeUnitValue[] temp = items;
				items = new TimeUnitValue[items.length + 1];
				items[0] = npc;
				System.arraycopy(temp, 0, items, 1, temp.length);
			}
			CashModel engine = getEngine();
			TaskCallback task = new TaskCallback((byte) 13, this, callback, false);
			// One result slot per key, in key order, so the group task can match results to keys.
			DefaultSettings2[] results = new DefaultSettings2[items.length];
			AsyncLoader2 g = AsyncLoader2.create();
			for(int i = 0; i < items.length; i++) {
				ErrorCallback sink = g.add(results[i] = new DefaultSettings2());
				TimeUnitValue key = items[i];
				TypedMessageSender service = engine.productService;
				try {
					PacketWriter stream = service.openRequest();
					stream.writeOpcode((byte) 1);
					stream.writeLong(0L);
					stream.writeLong(Long.MAX_VALUE);
					if(key != null) {
						stream.writeBoolean(true);
						stream.beginSection(1);
						TimeUuid.SERIALIZER.writeObject(stream, (TimeUuid) key.value);
						stream.endSection();
					} else stream.writeBoolean(false);
					stream.writeBoolean(true);
					stream.send(new ResultForwarder(service, sink));
				} catch(Exception e) {
					// A failed send is reported to its own sink, so the group still completes.
					sink.onFailure(e);
				}
			}
			g.start(new SwitchableTask(results, task, (byte) 0));
		}

		// Get a catalog product entry
		public final PurchaseRecord2 getProduct(TimeUnitValue key) {
			PurchaseRecord2 record;
			synchronized(inventoryLock) { record = (PurchaseRecord2) products.findById(key); }
			return record;
		}
		
		/**
		 * Returns a copy of the ids taken under the lock. Later catalog changes don't affect it.
		 */
		public final TimeUnitValue[] getProductIds() {
			synchronized(inventoryLock) {
				TimeUnitValue[] keys = new TimeUnitValue[products.items.size];
				for(int i = 0; i < products.items.size; i++)
					keys[i] = ((PurchaseRecord2) products.get(i)).productId;
				return keys;
			}
		}

		// Find a product by its name
		public final PurchaseRecord2 findProductByName(String name) {
			if(name != null) synchronized(inventoryLock) {
					for(long i = 0; i < products.items.size; i++)
						if(name.equals(((PurchaseRecord2) products.get(i)).signature)) return (PurchaseRecord2) products.get(i);
					return null;
				}
			return null;
		}

		// Check if an item is usable
		public final boolean hasBalance(TimeUnitValue key) {
			BalanceEntry wn = findEntry(key);
			return wn != null && wn.isUsable();
		}

		// Load balance cache data from config store
		public final void loadBalances(ConfigStore config) {
			synchronized(inventoryLock) {
				int size = config.store.size();
				boolean first = (size == 0);
				// Load balance info
				IdentifiedObjectList balances = new IdentifiedObjectList(products.items.size);
				String attr = "balance-";
				long sum = 0;
				for(int i = 0; i < products.items.size; i++) {
					PurchaseRecord2 record = (PurchaseRecord2) products.get(i);
					BalanceEntry entry = new BalanceEntry(MapTexture.DEFAULT, record.productId);
					final String n = attr + record.productId.toString();
					long time = config.getLong(n + "-expiry", -1);
					entry.expiry = (time == -1 ? null : new DateTime(time));
					entry.amount = config.getLong(n + "-amount", 0);
					balances.add(entry);
					// The checksum input adds, per product, the id's raw value shifted right by 8,
					// plus either the expiry millis or the amount.
					sum += ((TimeUuid) record.productId.value).mostSigBits >>> 8;
					sum += entry.expiry != null ? entry.expiry.millis : entry.amount;
				}
				this.balances = balances;
				// Check license key (unless the config store is empty)
				if(!first) {
					String key = config.getString("license", null);
					DeviceInfo info = GameContext.getInstance().getSystemInfo();
					// Checksum of "<device code>:<sum>". It must equal the one decoded from the
					// stored license string.
					int checksum = GameUtils.getCheckSum((info != null ? (PlatformType) info.value : PlatformType.UNKNOWN).id + ":" + sum);
					if(key == null || checksum != JsonParser.decode(key).checksum) {
						UiFactory.logWarning("InventoryExtern: license key doesn't match --> resetting balances.");
						// On a mismatch or a missing license, every balance is zeroed and its
						// expiry cleared.
						for(int i = 0; i < products.items.size; i++) {
							BalanceEntry wn = findEntry(((PurchaseRecord2) products.get(i)).productId);
							wn.expiry = null;
							wn.amount = 0;
						}
					}
				}
			}
		}

		/** The saved product list that an install falls back on, loaded as loadConfig does. */
		public final void loadFromFile(Callback4 callback) {
			loadConfig(callback);
		}

		// Load the product cache file
		public final void loadConfig(Callback4 callback) {
			if(limits != null) limits = EarningsSummary.create(100, 1, 1, 1000L * 60L * 60L * 24L, 500, Long.MAX_VALUE, Long.MAX_VALUE,
							250, 250, 250, 250, 99, 99, Long.MAX_VALUE, Long.MAX_VALUE, 999, 999, 999, 999);
			ChainedCallback step = new ChainedCallback(this, callback, (byte) 3);
			// Check if the cache file exists
			FileNode cache = cashDir.withPath("inventory_extern_product.conf");
			try {
				if(!cache.exists()) {
					// Initialize emtpy products
					synchronized(inventoryLock) {
						this.products = new IdentifiedObjectList(0L);
					}
					// Just issue the local callback
					step.runAction();
				} else {
					// Load cache contents + callback
					DataLoader.loadAsync(new TaskCallback((byte) 15, this, step, false), cache);
				}
			} catch(Exception e) {
				step.onFailure(e);
			}
		}
		
		public final CashModel getEngine() {
			CashModel current;
			synchronized(storeLock) { current = engine; }
			return current;
		}

		/**
		 * Defers the update task to the game context at standard priority instead of running it
		 * inline.
		 */
		public final void scheduleRefresh() {
			UpdateTask task = new UpdateTask(this, (byte) 13, false);
			GameContext.getInstance().runLater(task, Priority.STD);
		}

		// Synchronize loading cached info from server
		public final void refreshInventory(Callback4 callback) {
			synchronized(inventoryLock) { cacheLoaded = true; }
			CachedLoader connection = getEngine();
			if(connection != null && connection.isConnected()) {
				AsyncLoader2 g = AsyncLoader2.create();
				DefaultSettings2 p0 = new DefaultSettings2();
				DefaultSettings2 p1 = new DefaultSettings2();
				DefaultSettings2 p2 = new DefaultSettings2();
				CachedLoader conn = getEngine();
				ErrorCallback h0 = g.add(p0);
				RequestChannel channel = (RequestChannel) conn.channel;
				try {
					PacketWriter stream = channel.newRequest();
					stream.writeOpcode((byte) 22);
					stream.send(new ResponseHandler(h0, (byte) 2));
				} catch(Exception e) {
					h0.onFailure(e);
				}
				CachedLoader server = this.engine;
				if(server.getCurrentSession() != null) {
					CashModel current = getEngine();
					ErrorCallback h1 = g.add(p1);
					current.events.addEvent(h1, server.getCurrentSession());
				}
				CashModel current = getEngine();
				ErrorCallback h2 = g.add(p2);
				current.ranges.sendRange(h2, 0L, Long.MAX_VALUE, false);
				g.start(new ContinuationTask(this, callback, p0, p1, p2, (byte) 3));
			} else loadConfig(callback);
		}

		// The names under which the chained callbacks, the switchable tasks, the purchase popups
		// and the coin dialog call the methods above.

		public final void installCashier(Callback4 callback) {
			cashierInstall(callback);
		}

		/**
		 * Runs the step once the cashier is installed (at once when it is closed), under the names
		 * the shop's status label removal and the shop page opening queue their steps by.
		 */
		public final void enqueue(Callback4 callback) {
			cashierInstall(callback);
		}

		public final void submit(Callback4 callback) {
			cashierInstall(callback);
		}

		public final void fetchProducts(Callback4 callback, Purchase2[] records) {
			cashierRefresh(callback, records);
		}

		public final void saveBalances(Callback4 callback, Purchase2[] records) {
			cashierRefresh(callback, records);
		}

		public final void dispatch(Callback4 callback, Purchase2[] records) {
			cashierRefresh(callback, records);
		}

		public final void grantProducts(TaggedCallback3 callback, TimeUnitValue npc, TimeUnitValue[] items) {
			updateBalances(callback, npc, items);
		}

		public final PurchaseRecord2 find(TimeUnitValue key) {
			return getProduct(key);
		}

		/** The remaining balance of an item, as getBalance gives it (the coin display reads it). */
		public final long amountOf(TimeUnitValue key) {
			return getBalance(key);
		}

		/**
		 * Stops the cashier when the coin display unlinks its session (MultiListener2): the
		 * store session ends and drops its observers, and the next install starts a new one.
		 */
		public final void stop() {
			synchronized(installLock) {
				connected = false;
				cashierListener = null;
			}
			session.close();
		}

		/** Refreshes the cashier later, off the caller's frame, as scheduleRefresh does. */
		public final void refresh() {
			scheduleRefresh();
		}

		/**
		 * Brings the cashier up to date after the game history changed (SyncCallback), later and
		 * off the caller's frame, as scheduleRefresh does.
		 */
		public final void flush() {
			scheduleRefresh();
		}
}
