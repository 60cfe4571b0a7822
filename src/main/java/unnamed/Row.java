package unnamed;

/**
 * One player's row in a results table: the rank, the nation's icon and name, the player's account
 * (null outside multiplayer), the subtitle under the name and one value per column.
 */
public final class Row {
    public final int rank;
    public final SizeBoundsWrapper icon;
    public final String name;
    public final MapTexture account;
    public final String subtitle;
    public final Object[] values;

    public Row(final int rank, final SizeBoundsWrapper icon, final String name, final MapTexture account,
            final String subtitle, final Object[] values) {
        this.rank = rank;
        this.icon = icon;
        this.name = name;
        this.account = account;
        this.subtitle = subtitle;
        this.values = values;
    }
}
