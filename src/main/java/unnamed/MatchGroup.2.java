package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class MatchGroup {
    public final  MatchContext              context;
    public final  java.util.List                           items;
    public final  ResourceHolder4 options;
    public final  String label;

    public MatchGroup
    (
        MatchContext                       context,
        java.util.List                          items,
        ResourceHolder4 options,
        String                            label
    ) {
        this.context             = context;
        this.items               = items;
        this.options             = options;
        this.label               = label;
    }

    /**
     * DEFAULT_LIMIT is always 0.
     */
    public static final int    DEFAULT_LIMIT;

    static {
        DEFAULT_LIMIT =
                0;
        // The unmodifiable list built here is discarded.
        Collections
                .unmodifiableList
                                 (
                                         new ArrayList()
                                 );
    }
}
