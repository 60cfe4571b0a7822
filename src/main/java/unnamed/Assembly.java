/*
 * Avatar assembly built from generator layers (AssemblyPart) that are kept sorted by category
 * level, and turned into one drawable layer per avatar part. addAssembly and addLayer merge
 * layers: they check the type, the style and the first image's dimensions. countLayerSize and
 * hasPrimaryLayerFor feed buildRenderState. For each part it makes a blank frame, a weighted
 * random pick, or the first matching layer's first image and colour. The static fields hold a
 * codec kind, a set of kind names and colour palettes.
 */
package unnamed;

public final class Assembly {

    public static final TaggedValueCodec ROOT_KIND = new TaggedValueCodec((byte) 0xe);
    /**
     * SERIALIZER is the same object as ROOT_KIND, not a second codec.
     */
    public static final TaggedValueCodec SERIALIZER = ROOT_KIND;

    public final static SignaturePattern KIND_NAMES = SignaturePattern.fromAscii(0xb, "generator", "idol",
                                                           "idol-maker");

    /**
     * KIND_MAP wraps the three names of KIND_NAMES as a pattern list.
     */
    public final static PatternList KIND_MAP = PatternList.of(Assembly.KIND_NAMES);

    public final static int[] PALETTE_HIGHLIGHT = {-10240};

    public final static int[] PALETTE_SPECTRUM = {-14671840, -12566464, -10461088, -8355712, -5723992, -3092272, -460552};

    public final static int[] PALETTE_PASTEL = {-60374, -60186, -6023937, -14019329, -15425793, -12124396, -3080428, -26348};

    public final static int[] PALETTE_BRIGHT = {-2454945, -3638704, -5744080, -7521271, -5088688, -403513, -538445, -1659243,
            -1264499, -1988249};

    public final static int[] PALETTE_PRIMARY = {-16744193, -16776961, -8388353, -65408, -65536, -2927068, -32768, -14488542};

    public final static int[] PALETTE_EXTENDED = {-2020324, -32768, -14584, -8448, -3748608, -9781504, -16736968, -16739979, -16740197,
            -16741193, -16753479, -9941830, -5498493, -4521923, -14671840, -2039584};

    public final static int[] PALETTE_MUTED = {-12566464, -7303024, -460552, -10240, -3572220, -5353980, -6735846, -9942770};

    // The "@col_...@" colour sets of an avatar definition, in the order of the palettes above.
    public final static int[] GOLD_COLORS = PALETTE_HIGHLIGHT;
    public final static int[] GRAY_COLORS = PALETTE_SPECTRUM;
    public final static int[] BAND_COLORS = PALETTE_PASTEL;
    public final static int[] SKIN_COLORS = PALETTE_BRIGHT;
    public final static int[] EYE_COLORS = PALETTE_PRIMARY;
    public final static int[] LIP_COLORS = PALETTE_EXTENDED;
    public final static int[] HAIR_COLORS = PALETTE_MUTED;

    /**
     * Must equal the other assembly's type in addAssembly; its partsByLevel decides which parts
     * buildRenderState produces.
     */
    public AvatarType type;

    /**
     * May be left null; addAssembly also accepts a source whose style is null.
     */
    public Breed style;

    public boolean changed;

    /**
     * Sorted by category.value, highest first, by addLayer. Every entry shares the image
     * dimensions of entry 0.
     */
    public ObjectArrayList layers;

    // Merge the layers of another assembly of the same type and style.
    public void addAssembly(Assembly src) {
        boolean sameStyle;

        if (!GameUtils.objectsEqual(type, src.type)) {
            AppHelpers.logWarning("Assembly: type does not match (not added).");
            return;
        }

        // A source without a style merges into any assembly. Otherwise both styles must be equal
        // by GameUtils.objectsEqual.
        sameStyle = src.style == null || GameUtils.objectsEqual(style, src.style);
        if (!sameStyle) {
            AppHelpers.logWarning("Assembly: style does not match (not added).");
            return;
        }

        // Each source layer goes through addLayer, so it is placed by level and checked against
        // this assembly's first layer.
        for (int iLevel = 0, iCount = src.layers.size; iLevel < iCount; iLevel++) {
            addLayer(src.getLayer(iLevel));
        }
    }

    public void addLayer(AssemblyPart gen) {
        // All layers must have the dimensions of the first one.
        if (this.layers.size >= 1) {
            // getCount and getIndex of image 0 act as width and height here, the same pair
            // buildRenderState uses for blank frames.
            ImageResource first = getLayer(0).images[0];
            if (first.getCount() != gen.images[0].getCount() ||
                first.getIndex() != gen.images[0].getIndex()) {
                Errors.throwMessage("Layers have different dimensions.");
                return;
            }
        }

        // Insert after every layer whose level ranks at least as high.
        int iLevel = 0
            , iCount = this.layers.size, iInsert = 0;

        // The scan stops at the first lower level, which relies on the descending order. Example:
        // levels 5, 3, 3, 1 and a new level 3 give iInsert 3. The new layer lands after the
        // existing 3s, so equal levels keep their order of arrival.
        while (iLevel < iCount && getLayer(iLevel).category.value >= gen.category.value) {
            iInsert++;
            iLevel++;
        }

        this.layers.insert(iInsert, gen);

    }

    /**
     * True when at least one layer that treeAttrs maps to part has visible set. False when no
     * layer maps to the part at all.
     */
    public boolean hasPrimaryLayerFor(AvatarType treeAttrs
        ,
                          AvatarPart part) {
        boolean isPrimaryShown = false;

        for (int iLevel = 0, iCount = this.layers.size; iLevel < iCount; iLevel++) {
            AssemblyPart gen = getLayer(iLevel);
            if (treeAttrs.partForLevel(gen.category).equals(part)) {
                isPrimaryShown |= gen.visible;
            }
        }

        return isPrimaryShown;
    }

    /**
     * index must lie in 0..layers.size-1; the list entry is cast to AssemblyPart.
     */
    public AssemblyPart getLayer(int index) {
        return (AssemblyPart) layers.get(index);
    }

    /**
     * Builds a fresh RefCountedTileLayer with refCount 0. The choice for each part depends on
     * isRandom, the part's visibility, and its weight from countLayerSize. With isRandom false, a
     * shown part gets a blank frame and any other part gets its first matching layer's first
     * image.
     */
    public RefCountedTileLayer buildRenderState(boolean isRandom) {
        RefCountedTileLayer layer = new RefCountedTileLayer();
        layer.refCount = 0;
        layer.layers = new ObjectList(16, 0);
        AvatarType type = this.type;

        // Each part's result is inserted at index iPart, so the output follows the order of
        // type.partsByLevel.
        for (int iPart = 0, iCount = type.partCount(); iPart < iCount; iPart++) {
            AvatarPart part = (AvatarPart) type.partsByLevel.valueAt(iPart);
            boolean shown = hasPrimaryLayerFor(type
                , part);

            long weightTotal = countLayerSize(type, part);
            AssemblyLayer genp;

            // A weight of zero means no layer maps to this part. The blank frame takes layer 0's
            // size, which requires at least one layer.
            if (weightTotal == 0) {
                // Generate a blank frame.
                int width = getLayer(0).images[0].getCount();
                int height = getLayer(0).images[0].getIndex();
                genp = new AssemblyLayer(width, height);
                layer.layers.insert(iPart, genp);
                layer.dirty = true;
            } else {
                // A shown part is picked at random only when the shared random source allows it.
                boolean useRandom = isRandom;
                // A shown part takes the blank choice as one of weightTotal + 1 equally likely picks.
                // The random source is locked on MathUtils.class because it is shared.
                if (isRandom && shown) {
                    synchronized (MathUtils.class) {
                        // Example: weightTotal 4 draws from 0..4, and only 0 turns random
                        // selection off, giving a blank frame 1 time in 5.
                        useRandom = ((SeededRandom) MathUtils.random.generator).nextLong(weightTotal + 1) != 0L;
                    }
                }

                if (useRandom) {
                    // Choose from any of the gen.
                    int iSelect = (int) MathUtils.nextLongBelow(weightTotal);

                    // Select particular color.
                    for (int iLevel = 0, iCount2 = this.layers.size; iLevel < iCount2; iLevel++) {
                        AssemblyPart gen = getLayer(iLevel);
                        if (type.partForLevel(gen.category).equals(part)) {
                            // A layer's weight is its image count, multiplied by its colour count
                            // when grouped, the same formula as countLayerSize.
                            int weight = gen.images.length * (gen.isGrouped() ? gen.colors.length : 1);
                            if (iSelect < weight) {
                                // Select particular index.
                                int regionCount = gen.isGrouped() ? gen.colors.length : 1;
                                // Example: a grouped layer with 3 images and 2 colours has weight
                                // 6. iSelect 5 gives regionId 5/2=2 and colorId 5%2=1.
                                int regionId = iSelect / regionCount;
                                int colorId = iSelect % regionCount;
                                // Owner and index come from assignOwner, and regionId becomes the
                                // layer's colIndex.
                                genp = new AssemblyLayer(gen.images[regionId], gen.isGrouped() ? gen.colors[colorId] : ColorFilter.NONE, gen.owner, gen.index, regionId);
                                layer.layers.insert(iPart, genp);
                                layer.dirty = true;
                                break;
                            }
                            // Skipping this layer's weight moves iSelect into the range of the
                            // next matching layer.
                            iSelect -= weight;
                        }
                    }

                } else if (shown) {
                    // Generate a blank image.
                    int width = getLayer(0).images[0].getCount();
                    int height = getLayer(0).images[0].getIndex();
                    genp = new AssemblyLayer(width, height);
                    layer.layers.insert(iPart, genp);
                    layer.dirty = true;

                    // Choose the first matching generator.
                } else {
                    // Deterministic choice: the first layer mapped to the part, image 0, colour 0
                    // when grouped.
                    for (int iLevel = 0, iCount2 = this.layers.size; iLevel < iCount2; iLevel++) {
                        AssemblyPart gen = getLayer(iLevel);
                        if (type.partForLevel(gen.category).equals(part)) {
                            int regionId = 0;
                            int colorId = 0;
                            genp = new AssemblyLayer(gen.images[regionId], gen.isGrouped() ? gen.colors[colorId] : ColorFilter.NONE, gen.owner, gen.index, regionId);
                            layer.layers.insert(iPart, genp);
                            layer.dirty = true;
                            break;
                        }
                    }
                }
            }
        }

        // Return the layers to be rendered.
        return layer;
    }

    /**
     * Sums the weight of each layer mapped to part. The product is taken in long so that large
     * image and colour counts cannot overflow int. Example: an ungrouped layer with 2 images plus
     * a grouped one with 3 images and 4 colours give 2 + 12 = 14.
     */
    public long countLayerSize(AvatarType treeAttrs, AvatarPart part) {
        long weightTotal = 0;

        for (int iLevel = 0, iCount2 = this.layers.size; iLevel < iCount2; iLevel++) {
            AssemblyPart gen = getLayer(iLevel);
            if (treeAttrs
                .partForLevel(gen.category).equals(part)) {
                weightTotal += (long) gen.images.length * (gen.isGrouped() ? gen.colors.length : 1);
            }
        }

        return weightTotal;
    }

    /**
     * Stamps every layer with name and its current list position. Layers inserted later shift
     * positions, so the stored index reflects the order at call time.
     */
    public void assignOwner(ComparableValue2 name) {
        for (int i = 0, iCount = this.layers.size; i < iCount; i++) {
            AssemblyPart gen = (AssemblyPart) this.layers.get(i);
            gen.owner = name;
            gen.index = i;
        }
    }

    /** True when the part offers a blank choice besides its variants (a layer of it is optional). */
    public boolean hasDefault(AvatarType type, AvatarPart part) {
        return hasPrimaryLayerFor(type, part);
    }

    /**
     * Same weight sum as countLayerSize, the range buildRenderState draws from.
     */
    public long variantCount(AvatarType type, AvatarPart part) {
        return countLayerSize(type, part);
    }

    /**
     * Same as assignOwner.
     */
    public void add(ComparableValue2 name) {
        assignOwner(name);
    }

    @Override
    public String toString() {
        // Shows the localized type name, or "<null>" without a type, followed by the localized
        // style name in parentheses when a style is set.
        AppLocale locale = AppLocale.getCurrent();
        AvatarType treeAttrs = type;
        Breed treeClass = style;

        String className;
        if (treeAttrs != null) {
            String key_treeName = treeAttrs.displayName;
            className = LogSettings.logger.localize(locale, key_treeName);
        } else {
            className = "<null>";
        }
        className += treeClass != null ? " (" + LogSettings.logger.localize(locale, treeClass.displayName) + ")" : "";

        return className;
    }
}
