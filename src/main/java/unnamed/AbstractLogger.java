package unnamed;

/**
 * Logging helpers of AppHelpers, reached under this name by the codecs.
 */
public abstract class AbstractLogger extends AppHelpers {
}
