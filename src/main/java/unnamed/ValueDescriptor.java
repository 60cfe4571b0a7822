package unnamed;

/**
 * What a setting key tells about its value (GameUtil.descriptor); the keys that have one override
 * descriptor, any other key fails there.
 */
public interface ValueDescriptor {
}
