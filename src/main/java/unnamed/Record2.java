package unnamed;

/**
 * The record the user info request answers with (CallbackAdapter kind 24 reads it with the panel's codec and hands it to UserInfoLoader.onResult).
 */
public interface Record2 {
}
