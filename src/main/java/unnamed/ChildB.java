package unnamed;

/**
 * The movement rule of a focusable piece kind: the vision cost of a normal province (offsetX) and
 * of a slowed one (offsetY), and two flags.
 */
public final class ChildB extends DelegatingWrapper {
    public int offsetX;
    public int offsetY;
    public boolean canScrollLeft;
    public boolean canScrollRight;

    /*
     * The two flags under the names the piece code reads them by; the codecs call syncFlags after
     * reading them. canScrollLeft marks a kind whose pieces follow their location's owner
     * (focusable, CommandoPresenter.getOwnerUnit, which refuses to set an owner then): they are
     * not given the tile's owner when created (GameWorld.newPiece2), keep their focus when placed
     * (locked), are passed over when the territory changes hands (visible) or a settlement is
     * taken (fixedOwner) and are not converted when captured (enabled); pieces of the other kinds
     * get the tile's owner when created and keep it. canScrollRight marks a kind that may become a
     * commando unit (commandoAllowed, x).
     */
    public boolean fixedOwner;
    public boolean locked;
    public boolean visible;
    public boolean enabled;
    public boolean focusable;
    public boolean commandoAllowed;
    public boolean x;
    /** canScrollRight under the name the game setup picks a nation's commando unit by (GameUtil); set by syncFlags. */
    public boolean canLead;

    /** Sets the flag names above from canScrollLeft and canScrollRight. */
    public final void syncFlags() {
        this.fixedOwner = this.locked = this.visible = this.enabled = this.canScrollLeft;
        this.focusable = this.canScrollLeft;
        this.commandoAllowed = this.x = this.canScrollRight;
        this.canLead = this.canScrollRight;
    }

    /** Whether pieces of this kind pass other nations' borders freely (PiecePlacement.canEnter); no codec sets it yet, so the travel settings apply to every kind. */
    public boolean exempt;

    public ChildB(byte kind) {
        super(null, kind);
    }
}
