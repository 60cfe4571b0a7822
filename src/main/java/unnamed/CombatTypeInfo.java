package unnamed;

/** What the game data holds for one combat type: its icon, shown in the unit panel. */
public final class CombatTypeInfo {
    public Drawable icon;
}
