package unnamed;

/**
 * Base of the Android client description (AndroidClientInfo) that a ClientInfo carries; equality
 * is checked against this type before the fields are compared.
 */
public abstract class InfoBase {
}
