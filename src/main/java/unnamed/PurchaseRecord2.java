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
