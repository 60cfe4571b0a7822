package unnamed;

/**
 * Store entry whose identity is the key of the wrapped message record: equality, hash, identity
 * and text all derive from it.
 */
public final class SkuItem implements Identifiable, StateHolder {
    public static final EmptyEntry DEFAULT_CURRENCY = new EmptyEntry((byte) 3);
    public static final EmptyEntry CACHED_TAG = DEFAULT_CURRENCY;
    /**
     * Price steps in USD minor units; index 0 is a zero price, index 11 is 1499 (14.99), and
     * entries rise strictly.
     */
    public static final TimeStamp[] PRICE_TABLE = {new TimeStamp(ContextKey.USD, 0L), new TimeStamp(ContextKey.USD, 99L), new TimeStamp(ContextKey.USD, 199L), new TimeStamp(ContextKey.USD, 299L), new TimeStamp(ContextKey.USD, 399L), new TimeStamp(ContextKey.USD, 499L), new TimeStamp(ContextKey.USD, 599L), new TimeStamp(ContextKey.USD, 699L), new TimeStamp(ContextKey.USD, 799L), new TimeStamp(ContextKey.USD, 899L), new TimeStamp(ContextKey.USD, 999L), new TimeStamp(ContextKey.USD, 1499L), new TimeStamp(ContextKey.USD, 1979L), new TimeStamp(ContextKey.USD, 1999L), new TimeStamp(ContextKey.USD, 2499L), new TimeStamp(ContextKey.USD, 2999L), new TimeStamp(ContextKey.USD, 3999L), new TimeStamp(ContextKey.USD, 4999L), new TimeStamp(ContextKey.USD, 5999L), new TimeStamp(ContextKey.USD, 6999L), new TimeStamp(ContextKey.USD, 7999L), new TimeStamp(ContextKey.USD, 8999L), new TimeStamp(ContextKey.USD, 9999L), new TimeStamp(ContextKey.USD, 12499L), new TimeStamp(ContextKey.USD, 19999L), new TimeStamp(ContextKey.USD, 24999L)};
    /** The price steps under the name the product form lists its cost choices by (same array). */
    public static final TimeStamp[] TIMESTAMPS = PRICE_TABLE;
    public long timestamp;
    public TimeUnitValue albumKey;
    public DateTime endDate;
    public String iconName;
    public DateTime startDate;
    public ImageResource region;
    public TimeStamp price;
    public KeyedSortedCollection options;
    public TimedScale scale;
    public String titleText;
    public String subtitle;
    public String description;
    public String name;
    public int quantity;
    public final LocaleText text;
    public boolean purchased;
    /** The product (albumKey) under the name the product list matches its bargains by (CallbackTask); set with albumKey. */
    public TimeUnitValue productId;
    /** The name key (name) under the name the product list translates a bargain's title by; set with name. */
    public String nameKey;
    /** The discount (scale) under the name the product list prices a bargain by; set with scale. */
    public TimedScale discount;
    /** The shown flag (purchased) under the name the product list strikes out an inactive bargain by; set with purchased. */
    public boolean active;
    /** The amount (timestamp: coins, or a membership's length) under the name the product list scales by the coin rate; set with timestamp. */
    public long coins;
    /** The store SKUs per platform (text) under the name the product list lists them by. */
    public final LocaleText skus;
    /** The SKU key (text) under the name the store-item editor reads it by (SettingsPage readOffer/writeOffer). */
    public final LocaleText key;
    /*
     * The fields below are the store-item editor's names (SettingsPage readOffer/writeOffer, in the
     * codec's order): exposeOfferFields sets them from the stored fields, adoptOfferFields puts them
     * back. The editor's name is titleText, its cost price and its deal (percent off) scale.
     */
    /** "Info": description. */
    public String info;
    /** "Pict": region. */
    public ImageResource pict;
    /** "Tint": quantity. */
    public int color;
    /** "Bill": iconName. */
    public String detailText;
    /** "Link": subtitle. */
    public String linkUrl;
    /** "Mini Bill": name. */
    public String billing;
    /** albumKey. */
    public TimeUnitValue product;
    /** "Size": timestamp. */
    public long duration;
    /** "Live": purchased. */
    public boolean featured;
    /** startDate. */
    public DateTime created;
    /** endDate. */
    public DateTime updated;

    /**
     * The record is fixed for the item's lifetime, so equality and hashing stay stable while other
     * fields change.
     */
    public SkuItem(LocaleText skuDetails) {
        this.text = skuDetails;
        this.skus = skuDetails;
        this.key = skuDetails;
    }

    /** Sets the editor's names from the stored fields, as the store-item editor shows the item. */
    public final void exposeOfferFields() {
        this.info = this.description;
        this.pict = this.region;
        this.color = this.quantity;
        this.detailText = this.iconName;
        this.linkUrl = this.subtitle;
        this.billing = this.name;
        this.product = this.albumKey;
        this.duration = this.timestamp;
        this.featured = this.purchased;
        this.created = this.startDate;
        this.updated = this.endDate;
    }

    /** Puts the editor's names back into the stored fields (and the product list's names), as the editor's Apply reads the item. */
    public final void adoptOfferFields() {
        this.description = this.info;
        this.region = this.pict;
        this.quantity = this.color;
        this.iconName = this.detailText;
        this.subtitle = this.linkUrl;
        this.name = this.billing;
        this.albumKey = this.product;
        this.timestamp = this.duration;
        this.purchased = this.featured;
        this.startDate = this.created;
        this.endDate = this.updated;
        this.productId = this.albumKey;
        this.nameKey = this.name;
        this.discount = this.scale;
        this.active = this.purchased;
        this.coins = this.timestamp;
    }

    @Override
    public final ImageResource getState() {
        return this.region;
    }

    @Override
    public final void attach(PictureProxy state) {
        this.region = state;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any non-SkuItem, including null, compares unequal.
        if (!(obj instanceof SkuItem)) {
            return false;
        }
        SkuItem other = (SkuItem) obj;
        // Equality delegates to the record while hashCode uses only its key; records equal here
        // must share a key to keep the hash contract.
        return this.text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        return this.text.key.hashCode();
    }

    @Override
    public final ComparableValueBox id() {
        // A fresh holder on each call, built from the key alone.
        return new ComparableHolder(this.text.key);
    }

    @Override
    public final String toString() {
        return this.text.key;
    }
}
