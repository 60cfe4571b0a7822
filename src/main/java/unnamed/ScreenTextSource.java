package unnamed;

/**
 * The text source of a screen panel (ScreenPanel.source): its manager (a ManagerHolder), whose
 * latest position and version the screen's own are compared with before it refreshes (ViewBinder
 * kind 14).
 */
public final class ScreenTextSource {

    public Object manager;
}
