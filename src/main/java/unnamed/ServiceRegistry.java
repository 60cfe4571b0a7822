package unnamed;

/**
 * Holds the product keys and coin pack catalog, plus checks for which passes a player still lacks.
 */
public final class ServiceRegistry implements Inventory2 {

	public Inventory cashier;
	/**
	 * The DLC catalog and options of a store inventory that also sells DLC, as a purchase reads
	 * them from the session's store inventory (TaggedCallback3). The DLC is sold only through
	 * another store, so nothing here fills them.
	 */
	public DlcCatalog catalog;
	public StoreOptions options;
	/**
	 * The product selection screen whose selected product a gift press reloads into its parent
	 * holder (UiActionTask 21 reads it); nothing here sets it.
	 */
	public ProductSelectionScreen screen;
	/** The platform that the game options popup is handed (UiActionTask 24 reads it); nothing here sets it. */
	public PlatformBase environment;
	/** The loader that the offer editor's load button asks for the edited entry (CommandHandler kind 6). */
	public final EntryLoader loader = new EntryLoader();

	// product keys
	public static final TimeUnitValue trialPass = TimeUnitValue.of(ProductType.CONSUMABLE_NOT, 1444680240000L);
	public static final TimeUnitValue vipPass = TimeUnitValue.of(ProductType.CONSUMABLE_NOT, 1444680241000L);
	public static final TimeUnitValue premiumPass = TimeUnitValue.of(ProductType.CONSUMABLE_NOT, 1444680242000L);
	/** The key a player must hold to create a lobby (IndexTask). */
	public static final TimeUnitValue requiredKey;
	static {
		// The key that lobby creation requires.
		requiredKey = TimeUnitValue.of(ProductType.CONSUMABLE_NOT, 1444680360000L);
	}
	public static final TimeUnitValue membership = TimeUnitValue.of(ProductType.MEMBERSHIP, 1444680420000L);

	public static final TimeUnitValue bundlePass = TimeUnitValue.of(ProductType.CONSUMABLE_NOT, 1444680601000L);
	static {
		TimeUnitValue.of(ProductType.CONSUMABLE_NOT, 1444680602000L);
	}

	/** The registry under the name the coin info screen looks products up by (findProduct). */
	public final ServiceRegistry products = this;
	/** The registry under the name the config setup lists the product keys by (toArray). */
	public final ServiceRegistry registry = this;
	/** The registry under the name the inventory is reloaded by (reload). */
	public final ServiceRegistry contents = this;

	/** The cashier's product record for the key, or null when the catalog lacks it. */
	public final PurchaseRecord2 findProduct(TimeUnitValue key) {
		return cashier.getProduct(key);
	}

	/**
	 * The cashier now serving this registry, or null when there is none (never set, or disposed).
	 * A confirm dialog (ConfirmDialogPanel) shows at once without one; with one it first waits for
	 * the host's connection.
	 */
	public final Inventory getCurrent() {
		return cashier;
	}

	/** The product keys that this registry declares, in declaration order. */
	public final TimeUnitValue[] toArray() {
		return new TimeUnitValue[] {trialPass, vipPass, premiumPass, requiredKey, membership, bundlePass};
	}

	/** Reloads the cashier's products and balances, later and off the caller's frame. */
	public final void reload() {
		cashier.refresh();
	}

	/**
	 * Builds the seven coin packs; the array order is the order returned to callers.
	 */
	public static BundleRecord[] createCoinPacks() {
		BundleRecord[] triples = new BundleRecord[7];
		triples[0] = new BundleRecord(SmallInt.valueOf(1100001), "+100 Coins", new TimedEntry4[] {TimedEntry4.of(PurchaseRecord2.DEFAULT_PRODUCT, 100)});
		triples[1] = new BundleRecord(SmallInt.valueOf(1100002), "+250 Coins", new TimedEntry4[] {TimedEntry4.of(PurchaseRecord2.DEFAULT_PRODUCT, 250)});
		triples[2] = new BundleRecord(SmallInt.valueOf(1100010), "+1000 Coins", new TimedEntry4[] {TimedEntry4.of(PurchaseRecord2.DEFAULT_PRODUCT, 1000)});
		triples[3] = new BundleRecord(SmallInt.valueOf(1000010), "+1000 Coins & Unlock",
			new TimedEntry4[] {
				TimedEntry4.of(PurchaseRecord2.DEFAULT_PRODUCT, 1000),
				RemoteItem.of(trialPass, 1),
				RemoteItem.of(vipPass, 1),
				RemoteItem.of(membership, 86400000*372L)
			});
		triples[4] = new BundleRecord(SmallInt.valueOf(1100020), "+2000 Coins", new TimedEntry4[] {TimedEntry4.of(PurchaseRecord2.DEFAULT_PRODUCT, 2000)});
		triples[5] = new BundleRecord(SmallInt.valueOf(1100100), "+10000 Coins", new TimedEntry4[] {TimedEntry4.of(PurchaseRecord2.DEFAULT_PRODUCT, 10000)});
		triples[6] = new BundleRecord(SmallInt.valueOf(1000100), "+10000 Coins & Unlock",
			new TimedEntry4[] {
				TimedEntry4.of(PurchaseRecord2.DEFAULT_PRODUCT, 10000),
				RemoteItem.of(trialPass, 1),
				RemoteItem.of(vipPass, 1),
				RemoteItem.of(membership, 86400000*3720L)
			});
		// done
		return triples;
	}


	/**
	 * Takes each lock in turn so other threads see a consistent state; calling it again after the
	 * field is nulled does nothing.
	 */
	public final void dispose() {
		Inventory cashier = this.cashier;
		if (cashier != null) {
			// cashier
			synchronized (cashier.lock) {
				if (cashier.connected) {
					AppLog.debug("Inventory: disposing cashier...");
					// Cleared before unregistering so code checking connected under the lock stops
					// using the listener.
					cashier.connected = false;
					cashier.session.attach(cashier.cashierListener);
					cashier.cashierListener = null;
				}
				cashier.closed = true;
			}
			// cached data
			synchronized (cashier.cacheLock) {
				if (cashier.cacheLoaded) {
					cashier.cacheLoaded = false;
					cashier.limits = null;
					cashier.products = null;
					cashier.balances = null;
				}
			}
			this.cashier = null;
		}
	}

	/**
	 * Returns the current limits, else the default limits.
	 */
	public final EarningsSummary getPendingPurchase() {
		Inventory cashier = this.cashier;
		EarningsSummary limits = cashier.limits;
		return limits != null ? limits : cashier.defaultLimits;
	}

	/**
	 * The current coin rules (getPendingPurchase), under the name an offer's pricing reads them by
	 * (TaskCallback kind 1: base amount, then cart items).
	 */
	public final EarningsSummary get() {
		return getPendingPurchase();
	}

	/**
	 * The current coin rules (getPendingPurchase), under the name the coin-cost indicator of a post
	 * reads its creating and link costs by (VisibilityBinding).
	 */
	public final EarningsSummary getStats() {
		return getPendingPurchase();
	}

	/**
	 * The translation pricing of the current coin rules (getPendingPurchase): the coins a word of
	 * translation earns, as the translation view shows and multiplies by the word count.
	 */
	public final Pricing getPricing() {
		return new Pricing(getPendingPurchase().translationBonus);
	}

	/**
	 * The translation pricing under the name the translation screen reads its rate from (the coins
	 * its count of translated words earns).
	 */
	public final Pricing current() {
		return getPricing();
	}

	/** The coins per translated word, as the coin rules give them ("Translation (per word)"). */
	public static final class Pricing {
		public final long cost;
		/** The same coins per word, as the translation screen multiplies them by its word count. */
		public final long rate;

		public Pricing(long cost) {
			this.cost = cost;
			this.rate = cost;
		}
	}

	/**
	 * Returns the keys the player must buy to use ao, or null when nothing is missing. forceUnlock
	 * lists them regardless of balances or tier.
	 */
	public final DiscoveryCashierAdapter findMissingUnlocks(TrackedObject ao, boolean forceUnlock) {
		if (forceUnlock) {
			if (ao.location.equals(AccessRules.PEER_START)) {
				String subKey = ao.kind.serialize();
				PurchaseRecord2 cd = cashier.findProductByName(subKey);
				if (cd != null) {
					// With a matching product its id leads the list and the sub key is left null;
					// otherwise the sub key is passed instead.
					return new DiscoveryCashierAdapter((byte)19, null, new TimeUnitValue[] {cd.productId, ServiceRegistry.vipPass}, false);
				} else {
					return new DiscoveryCashierAdapter((byte)19, subKey, new TimeUnitValue[] {ServiceRegistry.vipPass}, false);
				}
			} else {
				String subKey = ao.kind.serialize();
				PurchaseRecord2 cd = cashier.findProductByName(subKey);
				if (cd != null) {
					return new DiscoveryCashierAdapter((byte)19, null, new TimeUnitValue[] {cd.productId, ServiceRegistry.vipPass, ServiceRegistry.premiumPass}, false);
				} else {
					return new DiscoveryCashierAdapter((byte)19, subKey, new TimeUnitValue[] {ServiceRegistry.vipPass, ServiceRegistry.premiumPass}, false);
				}
			}
		}
		
		// Players at FULL tier never need an unlock unless forced.
		if (ClientSession.current().appConfig.marketMode != ReplayOption.FULL) {
			// Owning the vip pass covers everything here.
			if (cashier.hasBalance(ServiceRegistry.vipPass)) {
				return null;
			}
			if (ao.location.equals(AccessRules.PEER_START)) {
				String subKey = ao.kind.serialize();
				PurchaseRecord2 cd = cashier.findProductByName(subKey);
				if (cd != null) {
					TimeUnitValue vipSk = cd.productId;
					if (cashier.hasBalance(vipSk)) {
						// already owned
					} else {
						return new DiscoveryCashierAdapter((byte)19, null, new TimeUnitValue[] {vipSk, ServiceRegistry.vipPass}, false);
					}
				} else {
					return new DiscoveryCashierAdapter((byte)19, subKey, new TimeUnitValue[] {ServiceRegistry.vipPass}, false);
				}
			} else {
				// Off the start location the missing default passes are required; when none are
				// missing, nothing is returned.
				DiscoveryCashierAdapter defs = this.findMissingDefaults();
				if (defs != null) {
					// defaults apply
					TimeUnitValue[] extras = (TimeUnitValue[]) defs.holder;
					String subKey = ao.kind.serialize();
					PurchaseRecord2 cd = cashier.findProductByName(subKey);
					if (cd != null) {
						TimeUnitValue vipSk = cd.productId;
										if (cashier.hasBalance(vipSk)) {
											// already owned
										} else {
											// Puts the product id first, then the default keys.
											TimeUnitValue[] detailsCopy = new TimeUnitValue[1 + extras.length];
											detailsCopy[0] = vipSk;
											System.arraycopy(extras, 0, detailsCopy, 1, extras.length);
											return new DiscoveryCashierAdapter((byte)19, null, detailsCopy, false);
										}
					} else {
						return new DiscoveryCashierAdapter((byte)19, subKey, extras, false);
					}
				} else {
					// all good
				}
			}
		}
		
		// fine
		return null;
	}

	/**
	 * Null when the tier is FULL or either pass is owned; otherwise both passes are listed.
	 */
	public final DiscoveryCashierAdapter findMissingDefaults() {
		if (ClientSession.current().appConfig.marketMode != ReplayOption.FULL) {
			if (cashier.hasBalance(ServiceRegistry.premiumPass) || cashier.hasBalance(ServiceRegistry.vipPass)) {
				return null;
			}
			return new DiscoveryCashierAdapter((byte)19, null, new TimeUnitValue[] {ServiceRegistry.premiumPass, ServiceRegistry.vipPass}, false);
		} else {
			return null;
		}
	}

}
