package unnamed;

/**
 * The creator a new map is made with (TaggedHolder hands its first value to DispatchTask, whose action 1 keeps only the callback).
 */
public interface CreationService {
}
