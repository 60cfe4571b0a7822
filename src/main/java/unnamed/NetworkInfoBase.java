package unnamed;

/**
 * Base of the network connection info that NetworkInfoEncoder writes; NetworkInfoData holds it.
 */
public abstract class NetworkInfoBase {
}
