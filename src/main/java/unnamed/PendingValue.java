package unnamed;

/**
 * Pairs a primary entry with an optional current override for one user key.
 */
public final class PendingValue {
    public final TextSource userKey;
    /** The user key under the name that the admin requests read. */
    public final TextSource source;
    /** The user key under the name that the completion tasks read. */
    public final TextSource key;
    public ServiceKey primary;
    public ServiceKey current;

    public final UpdateMark getBestEntry() {
        // primary must not be null, or this line throws.
        UpdateMark englishText = this.primary.policy;
        ServiceKey current = this.current;
        if (englishText == null) {
            if (current != null) {
                return current.policy;
            } else {
                return null;
            }
        } else {
            if (current != null) {
                UpdateMark currentPolicy = current.policy;
                if (currentPolicy != null) {
                    // Ties are resolved by isPreferredOver; a current entry without a policy falls
                    // back to the primary.
                    return englishText.isPreferredOver(currentPolicy) ? this.primary.policy : this.current.policy;
                }
            }

            return englishText;
        }
    }

    public final String getLabel() {
        return this.current != null ? this.current.label : null;
    }

    public final MapTexture getValue() {
        return this.current != null ? this.current.trailer : null;
    }

    /** The value of the current entry, as the admin requests match it; null without a current entry. */
    public final MapTexture getTexture() {
        return getValue();
    }

    /** The user that the current entry carries, as the owner lookups read it; null without one. */
    public final MapTexture getOwnerId() {
        return getValue();
    }

    public final boolean hasLabel() {
        return this.current != null && this.current.label != null && this.current.label.length() > 0;
    }

    public final boolean isFresh() {
        // Fresh means used within the last 30000 ms, that is 30 seconds.
        return this.current != null && this.current.lastUsed != null && this.current.lastUsed.millis >= BaseClock.currentMillis() - 30000L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PendingValue)) {
            return false;
        } else {
            PendingValue other = (PendingValue)obj;
            return this.userKey.equals(other.userKey);
        }
    }

    public final void setValue(MapTexture x) {
        // The first set creates the current entry, stamped with the present time.
        if (this.current == null) {
            this.current = ServiceKey.create(this.userKey.getMarker(), this.userKey.getLanguage(), this.userKey.getText(), DateTime.now());
        }

        // A null language marks the default locale, which may only take a null value.
        if (this.current.key.getLanguage() == null && x != null) {
            Errors.throwMessage("Default locale ('null') cannot have a PendValUser.");
        } else {
            this.current.trailer = x;
        }
    }

    @Override
    public final int hashCode() {
        return this.userKey.hashCode();
    }

    @Override
    public final String toString() {
        return this.userKey.getText();
    }

    /** The subscriber key under which the lock of this value was last confirmed; null before any check. */
    public EntityKey lockKey;

    /** Records the subscriber key that a lock check found still current. */
    public final void setKey(EntityKey key) {
        this.lockKey = key;
    }

    /** Stamps the current entry as updated at the given time (TaggedErrorCallback kind 6, after its label is set). */
    public final void update(DateTime time) {
        this.current.updatedAt = time;
    }

    public PendingValue(TextSource userKey) {
        this.userKey = userKey;
        this.source = userKey;
        this.key = userKey;
    }
}
