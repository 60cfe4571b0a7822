/*
 * AndroidX receive-content behavior that returns each payload unchanged, consuming none of the
 * offered content.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiverBehavior implements OnReceiveContentViewBehavior
{
	@Override
	public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
		return payload;
	}
}
