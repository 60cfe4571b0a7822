/*
 * Serves an EnrollmentPanel as its time source, message listener and button task. getTimeMillis
 * counts down to the root's closing time. onMessage opens the session's play link. perform
 * refreshes the events window and points the events feed at that same link.
 */
package unnamed;

public final class StatusReporter implements MessageListener2, TimeSource, Task2 {

    public final EnrollmentPanel owner;

    public StatusReporter(EnrollmentPanel owner) {
        this.owner = owner;
    }

    @Override
    public long getTimeMillis() {
        long millis = 0;
        if (owner.root != null) {
            long absMillis = owner.root.info.closedAt.millis;
            // Milliseconds left, negative once closedAt has passed. Example: closedAt 10000 and
            // now 4000 give 6000. Without a root it returns 0.
            millis = absMillis - Clock.currentMillis();
        }
        return millis;
    }

    @Override
    public void onMessage(String message) {
        // Unlike getTimeMillis, this assumes owner.root is set.
        PlaylistRecord info = owner.root.info;
        Attr key = info.sessionKey;

        PlayKey handler = info.handler;

        String value = PlayKey.toPlayUri(key, handler);
        PageLauncher.tryOpenGameUrl(value);
    }

    /** The task the enrolment panel's button runs: the same as perform. */
    @Override
    public void execute3() {
        perform();
    }

    public void perform() {
        MultiListener2 stateBar = owner.actions;
        PlaylistRecord info = owner.root.info;
        Attr key = info.sessionKey;

        PlayKey handler = info.handler;

        // Walk down to the events panel and point its feed at the play link.
        MultiListener2 panel = ((AppearanceResolver) stateBar.target).layout;
        // Each null step ends the walk with no refresh and no navigation.
        if (panel != null) {
            ConfigPanel2 view = ((ConfigPanel2) ((ReactiveCursor) ((ModeDelegatingPanel) panel.target)
                .target).pointer.value);
            MultiListener2 model = (MultiListener2) view.payload;
            if (model != null) {
                ConfigPanel2 uiHost = ((ConfigPanel2) ((UpcomingScreen) model.target).listener.value);

                MultiListener2 view1 = (MultiListener2) uiHost.payload;
                if (view1 != null) {

                    OfficialEventsPanel events = (OfficialEventsPanel) view1.target;

                    // The event window is refreshed before the feed is sent to the link.
                    events.eventWindow.refreshWindow();

                    String uri = PlayKey.toPlayUri(key, handler);
                    GameViewResolver c = events.eventFeed.getController();
                    c.navigateTo(uri);
                }
            }
        }
    }
}
