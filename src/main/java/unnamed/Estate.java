package unnamed;

/**
 * One estate of the world, as the finance panel scans them: the Production row is shown when any
 * estate produces (or the world has industry).
 */
public final class Estate {
    public boolean producing;
}
