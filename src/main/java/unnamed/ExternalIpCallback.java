/*
 * Handles one attempt to fetch the external IP from GameUtils.externalIpUrls[serviceIndex]. On a
 * thrown error or a null reply it logs the URL and moves on to the next one by calling
 * GameUtils.fetchExternalIp with serviceIndex+1. A non-null reply is trimmed, cut to its first
 * line and stripped of one pair of surrounding square brackets, then handed to the listener.
 */
package unnamed;

public final class ExternalIpCallback extends ErrorCallback {
	public final SyncTaskCallback listener;
	public final int serviceIndex;
	public final boolean retry;
	
	public ExternalIpCallback(final int serviceIndex,final SyncTaskCallback listener,final boolean retry) {
		super();
		this.listener=listener;
		this.serviceIndex=serviceIndex;
		this.retry=retry;
	}
	
	@Override
	public final void logError(final Exception e) {
		final String[] externalIpUrls;
		externalIpUrls=GameUtils.externalIpUrls;
		final int serviceIndex;
		serviceIndex=this.serviceIndex;
		AppHelpers.logFailure(new StringBuilder().append("External IP: error retrieving via ").append(externalIpUrls[serviceIndex]).toString(),e);
		GameUtils.fetchExternalIp(serviceIndex+1,this.listener,this.retry);
	}
	
	@Override
	public final void onResult(final Object r) {
		final String s;
		s=(String)r;
		final SyncTaskCallback listener;
		listener=this.listener;
		String substring;
		if(s!=null) {
			substring=s.trim();
			final int newLine;
			// Cutting at the first newline before the bracket check means "[abc]\nxyz" becomes
			// "[abc]" and then "abc".
			if((newLine=substring.indexOf((char) 10))>=0) {
				substring=substring.substring(0,newLine);
			}
			if(substring.startsWith("[")&&substring.endsWith("]")) {
				substring=substring.substring(1,substring.length()-1);
			}
			listener.onResult(substring);
		} else {
			final String[] externalIpUrls;
			externalIpUrls=GameUtils.externalIpUrls;
			final int serviceIndex;
			serviceIndex=this.serviceIndex;
			AppHelpers.logWarning(new StringBuilder().append("External IP: was 'null' for ").append(externalIpUrls[serviceIndex]).toString());
			GameUtils.fetchExternalIp(serviceIndex+1,listener,this.retry);
		}
	}
}
