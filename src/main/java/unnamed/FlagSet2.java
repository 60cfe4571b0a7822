package unnamed;

public final class FlagSet2 {
    
    public byte flags;
    public DateTime context;

    public FlagSet2(final byte flags, final DateTime context) {
        this.flags = flags;
        this.context = context;
    }

    public String describe(final AppLocale locale, final boolean omit) {
        String desc = null;
        for (int i = 0; i < AccountFlag.ALL.length; i++) {
            final AccountFlag flag = AccountFlag.ALL[i];
            // When omitting, only the first three flags are listed
            if (this.hasFlag(flag) && (!omit || ((1 << flag.ordinal()) & 7) != 0)) {
                final String prefix = (desc == null) ? "" : (desc + ", ");
                String component;
                component = UiUtils.appendTranslated(LogSettings.logger, locale, flag.title, new StringBuilder(prefix));
                desc = component;
            }
        }
        // Returns "-" when no listed flag is set.
        return (desc != null) ? desc : "-";
    }

    public boolean hasFlag(final AccountFlag flag) {
        return (flags & (1 << flag.ordinal())) != 0;
    }

    /** The same test, under the name that the session checks use. */
    public boolean has(final AccountFlag flag) {
        return hasFlag(flag);
    }

    /** Whether the flag at an index is set, as the chat checks an account flag by its number. */
    public boolean isSet(final int index) {
        return (flags & (1 << index)) != 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) return false;
        if (other instanceof FlagSet2) {
            final FlagSet2 second = (FlagSet2) other;
            // Equality and hash use only flags; context is ignored.
            return (this.flags == second.flags);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.flags;
    }

    @Override
    public String toString() {
        return this.describe(AppLocale.getCurrent(), false);
    }    
}
