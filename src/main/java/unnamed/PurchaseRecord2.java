package unnamed;

/**
 * Purchase whose identity is its productId alone; equals and hashCode ignore every other field.
 */
public final class PurchaseRecord2 implements Identifiable, StateHolder {

    public static final TypedCodec3 SERIALIZER = new TypedCodec3((byte) 22);
    public static final TypedCodec3 BUFFER_FORMAT_PRIV = SERIALIZER;
    public static final TypedCodec3 serializer = SERIALIZER;

    /** The record type of purchase records, as the coin price table keys its rows (TaggedTask:369). */
    public static final TypedCodec3 TYPE = SERIALIZER;
    /**
     * Product id made from a consumable type and a fixed millisecond value.
     */
    public static final TimeUnitValue DEFAULT_PRODUCT = TimeUnitValue.of(ProductType.CONSUMABLE, 1_444_680_480_000L);

    public final TimeUnitValue productId;
    /** The product id under the name the store-item editor reads its type by (SettingsPage writeOffer). */
    public final TimeUnitValue product;
    public String title;
    public String description;
    public DateTime purchaseTime;
    public DateTime refundTime;
    public SmallInt wallet;
    public MapTexture account;
    public String token;
    public String orderNumber;
    public int quantity;
    public Fraction receipt;
    public String signature;
    public ImageResource status;

    /*
     * The prop's names (SettingsPage readProp / writeProp: the product editor edits a purchase
     * record, its Apply result is written by serializer, ResultDispatcher kind 12):
     * exposePropFields sets them from the stored fields, adoptPropFields puts them back. readProp
     * sets them in the stored order: code token, category wallet, duration receipt (an amount and
     * its unit in milliseconds), prop reference signature, idol account, then name title, info
     * description, picture status, color quantity, note orderNumber; created and updated are
     * purchaseTime and refundTime.
     */
    public String code;
    public SmallInt category;
    public Fraction duration;
    public String propRef;
    /** account: the idol (a user) by its key. */
    public Ref idol;
    public String name;
    public String info;
    public ImageResource pict;
    public int color;
    public String note;
    public DateTime created;
    public DateTime updated;

    /** Sets the prop editor's names from the stored fields. */
    public final void exposePropFields() {
        this.code = this.token;
        this.category = this.wallet;
        this.duration = this.receipt;
        this.propRef = this.signature;
        this.idol = this.account != null ? new PropRef(this.account.value) : null;
        this.name = this.title;
        this.info = this.description;
        this.pict = this.status;
        this.color = this.quantity;
        this.note = this.orderNumber;
        this.created = this.purchaseTime;
        this.updated = this.refundTime;
    }

    /** Puts the prop editor's names back into the stored fields. */
    public final void adoptPropFields() {
        this.token = this.code;
        this.wallet = this.category;
        this.receipt = this.duration;
        this.signature = this.propRef;
        this.account = this.idol != null ? new MapTexture(this.idol.value) : null;
        this.title = this.name;
        this.description = this.info;
        this.status = this.pict;
        this.quantity = this.color;
        this.orderNumber = this.note;
        this.purchaseTime = this.created;
        this.refundTime = this.updated;
    }

    public PurchaseRecord2(TimeUnitValue productId) {
        this.productId = productId;
        this.product = productId;
    }

    @Override
    public final ImageResource getState() {
        return this.status;
    }

    @Override
    public final void attach(PictureProxy holder) {
        this.status = holder;
    }

    @Override
    public final boolean equals(Object o) {
        // Null or another type never matches; a null productId matches only another null one.
        if (null == o || !(o instanceof PurchaseRecord2)) return false;
        TimeUnitValue that = ((PurchaseRecord2) o).productId;
        TimeUnitValue thisId = this.productId;
        if (null == thisId) return null == that;
        return thisId.equals(that);
    }

    @Override
    public final int hashCode() {
        TimeUnitValue id = this.productId;
        return null == id ? 0 : id.hashCode();
    }

    @Override
    public final TimeUnitValue id() {
        return this.productId;
    }

    @Override
    public final String toString() {
        // Localizes title for the current locale, so the text can change with the locale.
        return LogSettings.logger.localize(AppLocale.getCurrent(), this.title);
    }
}
