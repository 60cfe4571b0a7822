/*
 * Holds icon bytes decoded from embedded Base64 text when the class loads, next to a static image
 * slot that this class never fills.
 */
package unnamed;

public abstract class IconResources {
    /**
     * Starts as null, and nothing in this class assigns it.
     */
    public static IconImage cachedImage;
    public static final byte[] encodedIcons;

    static {
        // Decoding runs once, in the static initializer, and every caller shares the resulting
        // array. A malformed string here would fail class initialization.
        encodedIcons = Base64Codec.decode("T5EDAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAACBSURBVAgdARQK6/UAJ1eWcCdWl/UmVpf/AzQCAPglVpfTJshgGIxWlkQFApf2A54mAAMbAgAuXJveAIOeIgCDHAIAKViY/wO9QAAGAQD29vb/gzwCAFog7te+UAQExP/u1boKAe8w9PDrWgnx8vT/vsvcCgHl6e7/zdbjCgPZ4OkaCQAACIjm6u//v8zd/7HB1v+9ytz/8PHzGgfs7vH/xNDfCg3t7/IBABCT00AA8+rf/+i8jf/bhSn/2XsW/+OjYFoJssHXykvVCP/npQFCbCIgAuKkCgSkt9EKCIukxf8tW5rqVsbR4AoH9fX2/1F3qxoGu8nb00AAFgGAIiKFpbDC/8iQVSUCKBoFYYOySg92lLyKMChXmFoZssJOJywFAo+mx/8AOAKAo7bQ/3yYvv/q7fEKD0YcZiaMpcbzQADR2uX/KleV/8ePVf/ywBgQsOfb/+Dl7IqrRg/N1+QKAVYT6ezw/5CoxwoDMl+c/8/Y5CoTBgFkRAwAiIWzCghfgrEKAmCDsfNAAMZMOWWg/zNclP/aybj/kqnISg5VeqwRwUWICgiqu9MKBDtmoQoE09vm/zH1AQYFRip3mQTq7fAKB9Xc5/+hEf8zYI4RELGdSjYGCQYD9PX140AABgFykbpKC46jwv9EbqUKA6y91AoHh6HEmjQWDNJAI+Kc2ub/XYCwmkZj2QMGBn6avwoEepa9SjY0YZ0KBEYm70AAq7yOOYZCCgJknxN3wL6KwgYHZYbOVIGcwToOBgWWOesRCMZlBgQ/aqP/T3aqSrEGBKkZBe9AAMbUVpqKQqYjIiDmXo6mwMfS4Uqok6rJkMf/RZJLZYe0/56yzgoDKlmZSiQGAS9dTiBGqSNgcIDvQAAGAU91qUoLK1qZ/+Lm7QoFpsDH0uD/pRUCVikWAVh8rv/h5+3/GhHxh0NSKpR1AhYVuMfaCgVOdKmDj0AA2+HqjzgC09zmGgWLLgIGBQYBBgMGdoa+tsXZ/37EhpG3EBYLxmsWCsZiFhDu8PIKBdDZ5YOPQACDMgIAAAt7AoM8AgAA2XwYA58iAAMbAgB8GP4JBBfXA9AFkAOfJACDGwIA1QDZeRU92XsV1jT+A5wkAIMWAgAGG9XhATzgUSmxOIC4MMkoAEkAAACARU5ErkJggg==");
    }
}
