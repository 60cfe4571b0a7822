package unnamed;

/**
 * The image cache of a session (its images), as the details panels ask it for a picture before they
 * load it: find gives the cached entry of an image id, or null. The entry is a ListenerBinding: the
 * first commit's name for it here is the one that PlayMappingStore.findEntry(Key2) returned (an
 * installed pack's binding), as the ware's image id is a pack key (WareSpec.imageId, a PackProperty).
 */
public interface PlayerKickHandler2 {
    ListenerBinding find(Key2 imageId);
}
