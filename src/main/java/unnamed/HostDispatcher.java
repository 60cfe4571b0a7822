/*
 * Holds a panel and a mode byte; dispatch invalidates the panel's castView whatever the mode is,
 * because cases 0 to 2 and default all do the same.
 */
package unnamed;

public final class HostDispatcher {

	public final byte mode;
	
	public final CommPanel panel;
	
	public HostDispatcher(CommPanel panel, byte mode) {
		this.mode = mode;
		this.panel = panel;
	}
	
	public final void dispatch() {
		switch(this.mode) {
		case 0:
			panel.castView.invalidate();
			break;
	    case 1:
	    	panel.castView.invalidate();
	        break;
	    case 2:
	    	panel.castView.invalidate();
	        break;
		default:
			 panel.castView.invalidate();
			 break;
		}
	}
	
}
