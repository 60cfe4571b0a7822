package unnamed;

/**
 * Text helpers of the rules rows: the purchase context lists an entry's rule keys in brackets
 * behind its name (PurchaseContext.onSuccess).
 */
public final class RulesAction {

    private RulesAction() {
    }

    /**
     * The keys separated by ", ", at most limit of them; when there are more, "..." follows the
     * last one shown. A null array gives an empty text, and null keys are written as "null".
     */
    public static String join(final String[] keys, final long limit) {
        if (keys == null) return "";
        final StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            if (i >= limit) {
                builder.append(", ...");
                break;
            }
            if (i > 0) builder.append(", ");
            builder.append(keys[i]);
        }
        return builder.toString();
    }
}
