package unnamed;

/**
 * Owner handed to BillingThreadFactory; the factory does not keep it.
 */
public interface ThreadOwner {
}
