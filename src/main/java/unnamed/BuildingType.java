package unnamed;

/**
 * The kind of a building: whether its cost table counts goods per thousand units (perMille) or per
 * unit.
 */
public final class BuildingType {
    public final boolean perMille;

    public BuildingType(boolean perMille) {
        this.perMille = perMille;
    }
}
