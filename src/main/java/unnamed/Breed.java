/*
 * Keeps one Breed per key in REGISTRY, seeded at class load with the regular breed. resolveBreed
 * returns the registered breed for a key, or builds and registers one named after a matching
 * animal, the skull monster, the caller's fallback name or the key itself, so later lookups of
 * that key find it. Equality and hashing go by the key alone, and toString translates the display
 * name into the current language.
 */
package unnamed;

/**
 * A breed, registered under its key.
 */
public final class Breed implements Identifiable {

    public static final TaggedValueCodec SERIALIZER = new TaggedValueCodec((byte) 12);
    /**
     * Declared above the static block because register writes into it while the class is still
     * initialising; placed below, it would still be null when the block runs.
     */
    public static final ProbingObjectMap REGISTRY = new ProbingObjectMap(4); //see initialization of breeds below
    public static final Breed REGULAR;

    static {
        Breed regular = new Breed(new ComparableWrapper6("regular"), "Regular[i18n]: Regular");
        regular.register();
        REGULAR = regular;
    }

    /** The breed a new avatar starts with. */
    public static final Breed DEFAULT = REGULAR;

    public final String displayName;

    public final ComparableWrapper6 breedKey;

    /** The same key, as the assembly files write a breed by it. */
    public final ComparableWrapper6 id;

    public Breed(ComparableWrapper6 key, String displayName) {
        breedKey = key;
        this.id = key;
        this.displayName = displayName;
    }

    /**
     * Returns null for a null key, a null value or an empty string; a key already in REGISTRY is
     * returned as is, so each key yields one shared instance.
     */
    public static Breed resolveBreed(ComparableWrapper6 sKey, String fallbackName) {
        if (sKey != null && sKey.value != null && ((String) sKey.value).length() != 0) {
            Breed type = (Breed) REGISTRY.get(sKey);
            if (type != null)
                return type;
            // "animal-" is seven characters, so "animal-Foo" leaves "Foo", which is matched
            // against the animal keys ignoring case.
            if (((String) sKey.value).startsWith("animal-")) {
                String animalKey = ((String) sKey.value).substring(7);
                Animal foundAnimal = null;
                for (int i = 0; i < Animal.ALL.length; i++)
                    if (Animal.ALL[i].key.equalsIgnoreCase(animalKey)) {
                        foundAnimal = Animal.ALL[i];
                        break;
                    }
                if (foundAnimal != null) {
                    type = new Breed(sKey, LocalizedMessage.format("AnimalX[i18n]: Animal: {0}", foundAnimal.label));
                    type.register();
                    return type;
                }
            }

            // The test compares the suffix with "skull" and does not use i, so "monster-skull"
            // takes the first skull type when there is one, and any other suffix falls through to
            // the generic name below.
            if (((String) sKey.value).startsWith("monster-")) {
                String skullKey = ((String) sKey.value).substring(8);
                SkullType foundAnimal = null;
                for (int i = 0; i < SkullType.all.length; i++)
                    if ("skull".equalsIgnoreCase(skullKey)) {
                        foundAnimal = SkullType.all[i];
                        break;
                    }
                if (foundAnimal != null) {
                    type = new Breed(sKey, LocalizedMessage.format("MonsterX[i18n]: Monster: {0}", "Skull[i18n]: Skull"));
                    type.register();
                    return type;
                }
            }
            // An absent or empty fallback name leaves the raw key string as the display name.
            String breedName = fallbackName == null || fallbackName.isEmpty() ? (String) sKey.value : fallbackName;
            type = new Breed(sKey, breedName);
            type.register();
            return type;
        }
        return null;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which also compares keys only, so equal breeds share a hash; a null
        // key hashes to 0.
        return breedKey != null ? breedKey.hashCode() : 0;
    }

    @Override
    public String toString() {
        return Localizer.logger.translate(LangPair.getCurrent(), displayName);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Breed) {
            Breed bt = (Breed) o;
            return GameUtils.objectsEqual(breedKey, bt.breedKey);
        }
        return false;
    }

    @Override
    public ComparableValueBox id() {
        return breedKey;
    }

    public void register() {
        // A second breed with the same key replaces the first in REGISTRY after the warning;
        // references already handed out still point to the old instance.
        if (REGISTRY.containsKey(breedKey))
            UiFactory.logWarningValue(breedKey, "Breed with existing ID {0} already exists (we overwrite!).");
        REGISTRY.put(breedKey, this);
    }
}
