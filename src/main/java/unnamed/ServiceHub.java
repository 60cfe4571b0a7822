package unnamed;

/**
 * The service clients of an app model (AppModel.services) that the admin dialogs send their
 * requests through: the avatar maker lists its avatars through the avatar service (request type
 * 20) and its images through the image service (request type 10), each request answered into
 * one tracker of the dialog's load group (ActionRunnable2 kind 7). A service that the model has
 * not set up is null.
 */
public final class ServiceHub {

    /** The client of the avatar service. */
    public RequestClient avatarService;

    /** The client of the image service. */
    public RequestClient imageService;

    public ServiceHub() {
    }
}
