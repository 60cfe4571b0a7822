package unnamed;

/**
 * Answer of the age signals query; AgeSignalListener hands it to the activity.
 */
public abstract class SignalsResultBase {
}
