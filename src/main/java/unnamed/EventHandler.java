package unnamed;

/**
 * Callback that receives a resource entry when an event fires.
 */
public interface EventHandler extends BaseHandler
{
    void handleEvent(ResourceEntry2 game);
}
