/*
 * Sits in a packet listener chain. Each data array is changed in place by GameUtils.xorInPlace and
 * then passed to next, so the caller's array is altered as well. Messages and close pass through
 * unchanged.
 */
package unnamed;

public final class ValidatingSink implements PacketListener
{
    public final PacketListener next;
    
    public ValidatingSink(final ActionRecorder actionRecorder, final PacketListener next) {
        this.next = next;
    }
    
    @Override
    public final void onData(final byte[] array) {
        GameUtils.xorInPlace(array);
        this.next.onData(array);
    }
    
    @Override
    public final void onMessage(final WrappedIoException result) {
        this.next.onMessage(result);
    }
    
    @Override
    public final void onClose() {
        this.next.onClose();
    }
}
