package unnamed;

public final class Group2 implements Identifiable, StateHolder {
    public static final TagSerializer DEFAULT_SERIALIZER = new TagSerializer((byte) 17);
    public static final TagSerializer BUFFER_FORMAT_PRIV = DEFAULT_SERIALIZER;

    public String subtitle;
    public String rawName;
    public String label;
    public String fullName;
    public int count;
    public String description;
    public Attr key;
    public String title;
    public String[] tags;
    public boolean active;
    public DateTime createdAt;
    public boolean hidden;
    public DateTime updatedAt;
    public Long createdMillis;
    public Long fromPeriod;
    public Long updatedMillis;
    public Long toPeriod;
    public Long startMillis;
    public boolean locked;
    public Long priorityRank;
    public SmallInt category;
    public long sequence;
    public SecretKey secret;
    public Key accessKey;
    public ImageResource parent;
    public DateTime expiresAt;
    public EntryArray cachedTags;
    public MapTexture texture;
    public Country status;
    public String name;
    public String note;
    public String summary;
    public ImageResource placement;
    public boolean enabled;
    public boolean visible;
    public Integer priority, level, score, weight, rank, bonus;
    /**
     * The chat-room settings that the room editor starts from (ResultDispatcher kind 22 fills a
     * new room with them): topic, rules, welcome text, language, archive flag, the member lists,
     * the link, the flag bits, the picture and the room's own reference (null for a new room;
     * the save request sends it).
     */
    public String topic;
    public String rules;
    public boolean archived;
    public String language;
    public String welcomeText;
    public MapTexture[] moderators;
    public MapTexture[] members;
    public MapTexture[] banned;
    public MapTexture[] invited;
    public String link;
    public long flags;
    public ImageResource icon;
    public MapTexture roomRef;

    /**
     * The key alone decides equality and the hash code.
     */
    public Group2(Attr id) {
        key = id;
        this.id = id;
        this.attributes = id;
    }

    /**
     * The room's key again, under the name the round status actions pass it by when they open
     * the game page of a round (TaskRunner3, PageLauncher.openWithAccount).
     */
    public final Attr attributes;

    /** The key the room was built with, under the name the room lists read it by. */
    public final Attr id;

    @Override
    public final ImageResource getState() {
        return parent;
    }

    /**
     * The tag set is built lazily from the tags and cached; it stays null while there are no tags.
     */
    public final EntryArray getTagSet() {
        EntryArray cachedTags = this.cachedTags;
        if (cachedTags == null) {
            String[] tags = this.tags;
            if (tags != null) {
                cachedTags = new EntryArray(tags);
                this.cachedTags = cachedTags;
            }
        }

        return cachedTags;
    }


    @Override
    public final void attach(PictureProxy state) {
        parent = state;
    }

    public final boolean isRecent() {
        DateTime last = this.updatedAt;
        // Recent means seen within the last 2,400,000 ms, which is 40 minutes; never seen counts
        // as not recent.
        return last != null && last.millis >= Clock.currentMillis() - 2400000L;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another group whose key is equal, with two null keys counting as equal.
        if (!(other instanceof Group2)) {
            return false;
        } else {
            Group2 that = (Group2) other;
            ComparableValueBox k = key;
            Attr k2 = that.key;
            if (k == null) {
                return k2 == null;
            } else {
                return k.equals(k2);
            }
        }
    }

    /**
     * Open ends count as the first and last period, so a group without bounds overlaps every
     * range.
     */
    public final boolean overlapsPeriod(LiveMode po1, LiveMode po2) {
        Long fromPeriod = this.fromPeriod;
        LiveMode first = fromPeriod == null ? LiveMode.FIRST : LiveMode.fromValue(fromPeriod);
        Long toPeriod = this.toPeriod;
        LiveMode last = toPeriod == null ? LiveMode.LAST : LiveMode.fromValue(toPeriod);
        // Inclusive overlap test: this range starts no later than po2 and ends no earlier than
        // po1.
        return first.ordinal() <= po2.ordinal() && last.ordinal() >= po1.ordinal();
    }

    @Override
    public final int hashCode() {
        ComparableValueBox k = key;
        return k == null ? 0 : k.hashCode();
    }

    @Override
    public final ComparableValueBox id() {
        return key;
    }

    @Override
    public final String toString() {
        String c = rawName;
        // The display text is the translated raw name.
        return Localizer.logger.translate(c);
    }
}
