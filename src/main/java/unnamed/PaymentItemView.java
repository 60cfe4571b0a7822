package unnamed;

/**
 * The view of the item a payment is for (PaymentScreen.itemView): the purchase form hands it the
 * item it shows (TaggedCallback3 kind 7), and it shows the item's title.
 */
public final class PaymentItemView extends TextWidget2 {
    /** The item shown; null before the form is filled. */
    public ItemState item;

    public final void setItem(ItemState item) {
        this.item = item;
        setText(item != null ? item.title : null);
    }
}
