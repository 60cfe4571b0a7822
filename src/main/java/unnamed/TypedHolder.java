package unnamed;

public final class TypedHolder {

    public final PageLauncher target;
    public final byte mode;

    /**
     * This only holds the target and mode. Nothing is validated.
     */
    public TypedHolder(PageLauncher target, byte mode) {
        this.mode = mode;
        this.target = target;
    }
}
