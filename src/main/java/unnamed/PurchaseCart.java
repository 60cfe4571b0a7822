package unnamed;

public final class PurchaseCart
{
    public static final TagSerializer DEFAULT_ITEM = new TagSerializer((byte)22);
    /**
     * Ascending amount choices from 3 to 100000.
     */
    public static final int[] AMOUNT_STEPS = { 3, 5, 10, 20, 25, 50, 100, 250, 500, 1000, 2500, 5000, 10000, 25000, 50000, 100000 };
    /** The same amount choices under the name that the admin event editor reads them by. */
    public static final int[] AMOUNTS = AMOUNT_STEPS;
    public ObjectList totals;
    public ObjectList counts;
    public ObjectList entries;
    public ObjectList reserved;
    public boolean dirty;
    /** Carried into the game's label (LabelFormatter.sponsorMaxRank); nothing in the setup form sets it. */
    public boolean maxRank;
    /**
     * The prize groups (entries: one ItemHolder per place) under the name that the offer pricing
     * walks them by; the same list, set by adoptAliases.
     */
    public ObjectList groupList;
    /**
     * The map sponsoring flag (dirty) under the name that the offer pricing reads it by: a
     * sponsored map adds the extra amount to the price. A copy, set by adoptAliases.
     */
    public boolean includeExtras;

    /** Copies entries and dirty into groupList and includeExtras; call it whenever those were set. */
    public final PurchaseCart adoptAliases() {
        this.groupList = this.entries;
        this.includeExtras = this.dirty;
        return this;
    }

    /** The prize group of the n-th place, as entryAt gives it; the offer pricing's name. */
    public final ItemHolder group(final int n) {
        return entryAt(n);
    }
    
    public final ItemHolder entryAt(final int n) {
        return (ItemHolder)this.entries.get(n);
    }
    
    /**
     * Returns 0 when the key has no total, the same as a zero total.
     */
    public final long amountFor(final TimeUnitValue key) {
        for (int i = 0; i < this.totals.size; ++i) {
            if (((CacheEntry)this.totals.get(i)).cache.equals(key)) {
                return ((CacheEntry)this.totals.get(i)).timestamp;
            }
        }
        return 0L;
    }
    
    public static PurchaseCart create() {
        final PurchaseCart cart = new PurchaseCart();
        cart.totals = new ObjectList(2, 0);
        cart.counts = new ObjectList(4, 0);
        cart.entries = new ObjectList(16, 0);
        cart.reserved = new ObjectList(16, 0);
        cart.dirty = false;
        cart.adoptAliases();
        return cart;
    }

    /**
     * A new cart without any entries, the same as {@link #create()}.
     */
    public static PurchaseCart empty() {
        return create();
    }
    
    public final boolean hasEntries() {
        // Counts reserved entries as well; pending counts are checked separately in hasPending.
        return this.entries.size > 0 || this.reserved.size > 0;
    }
    
    /**
     * Groups items by id. A zero amount is rejected and a key already under that id is reported
     * and skipped, so each key appears once per id.
     */
    public final void addItem(final long id, final TimeUnitValue key, final long amount) {
        if (amount == 0L) {
            Log3.reportError("Amount cannot be 0.");
            return;
        }
        int i;
        for (i = 0; i < this.entries.size; ++i) {
            if (id == ((ItemHolder)this.entries.get(i)).id) {
                int j = 0;
                while (j < ((ItemHolder)this.entries.get(i)).items.size) {
                    if (((ValueWithTimestamp)((ItemHolder)this.entries.get(i)).items.get(j)).value.equals(key)) {
                        ErrorReporter.report(key, "Product already added: ");
                        return;
                    }
                    ++j;
                }
                ((ItemHolder)this.entries.get(i)).items.add(new ValueWithTimestamp(key, amount));
                return;
            }
        }
        // Always true here since a match returns from inside the loop; a new entry starts with
        // just this item.
        if (i == this.entries.size) {
            final ItemHolder entry = new ItemHolder();
            entry.id = id;
            entry.items = new ObjectList(2, 0);
            entry.items.add(new ValueWithTimestamp(key, amount));
            this.entries.add(entry);
        }
    }
    
    public final boolean hasPending() {
        return this.counts.size > 0;
    }

    /**
     * Whether the game is sponsored at all: by coins for a place, or by the map sponsoring flag
     * (dirty) that the setup form sets.
     */
    public final boolean isEnabled() {
        return this.dirty || hasEntries();
    }

    /**
     * Whether joining costs coins: an entry fee or a take (the betting that the game card lists
     * from totals and counts), as hasPending tells.
     */
    public final boolean isRequired() {
        return hasPending();
    }

    /** The same check under the name that the disjoin prompt uses. */
    public final boolean isActive() {
        return isEnabled();
    }

    /** Whether any place has a prize (coins) assigned, as hasEntries tells; the admin editors' name. */
    public final boolean hasPrizes() {
        return hasEntries();
    }

    /** Adds a prize of the given kind and amount for the place (rank), as addItem does. */
    public final void addPrize(final long rank, final TimeUnitValue kind, final long amount) {
        addItem(rank, kind, amount);
    }

    /** The prizes of one place, in the order the places were added, as entryAt gives them. */
    public final ItemHolder getGroup(final int n) {
        return entryAt(n);
    }
}
