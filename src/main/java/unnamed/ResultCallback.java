/*
 * Callback handed a session state together with a social contact request.
 */
package unnamed;

public interface ResultCallback {

    void deliver(SessionState2 session, SocialContact request);
}
