package unnamed;

/**
 * Base for sessions that move between states.
 */
public abstract class StatefulTask
{
    /**
     * Obtain the current state.
     * @return the current state.
     */
    public final GamePhase getState()
    {
        final Object context;
        
        // Synchronize on the lock.
        synchronized( this.lock )
        {
            context = this.state;
        }

        // Read under the lock and cast outside it.
        return (GamePhase)context;
    }

    /**
     * Set the current state and log the change.
     */
    public final void setState( GamePhase state )
    {
        // Synchronize on the variable.
        synchronized( this.lock )
        {
            this.state = state;
        }

        // Logs the state read back, which another thread may already have changed.
        UiFactory.logMessage("State changed to " + this.getState());
    }

    /**
     * Set the current context.
     */
    public final void setContext( SessionState2 saveData )
    {
        // Synchronize on the lock.
        synchronized( this.lock )
        {
            this.context = saveData;
        }
    }

    /**
     * The record of the player with this key, as the session looks it up.
     */
    public SessionState2 getControl( MapTexture key )
    {
        return findState( key );
    }

    public abstract SessionState2 findState( MapTexture key );
    
    public StatefulTask()
    {
        this.state       = null;
        this.context     = null;
        this.lock        = new Object();
        this.buffer      = new ObjectList( 16, 0 );
    }

    /**
     * Leaves the lock null, so the state methods fail until a lock is assigned.
     */
    public StatefulTask( int ignored )
    {
    }

    public Comparable state;
    public Object context;
    public Object lock;
    public Object buffer;

}
