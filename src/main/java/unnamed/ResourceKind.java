package unnamed;

/**
 * The kind of a link payment method (LinkItem.kind): the payment form's method list shows its
 * translated titleKey and, for ordinals 0, 41 and 57, an icon (TaggedCallback3 kind 2). No code
 * names a constant and the link codec (TypedCodec2 kind 24) does not carry a kind, so it declares
 * none; a link without a kind is left out of the list, as the form does for a null kind.
 */
public enum ResourceKind {
    ;

    /** The i18n key of the method's title. */
    public final String titleKey;

    ResourceKind(String titleKey) {
        this.titleKey = titleKey;
    }
}
