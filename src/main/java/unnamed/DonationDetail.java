package unnamed;

/**
 * The detail of a coin donation that the thank-you step reads (ThankYouData.detail): how many coins
 * were given; a count of zero or less sends nothing.
 */
public final class DonationDetail {
    public long count;
}
