package unnamed;

/**
 * The AppHelpers logger under the name that the checks and loaders use: warn and logUnknownError.
 */
public abstract class DebugLog extends AppHelpers {
}
