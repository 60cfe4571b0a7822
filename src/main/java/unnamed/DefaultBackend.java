/*
 * Prepares events for the CCT endpoint and uploads them. convert stamps each event with device,
 * locale and network metadata under fixed keys, and createBatch later reads the same keys back to
 * rebuild the client and network info, so a key renamed in one must be renamed in the other. send
 * builds the batch and lets an optional destination in the extras replace the endpoint and API
 * key. It then hands the request to a TransportTask of kind 22 and uploads again while the
 * response names a redirect URL. Failures come back as response codes rather than exceptions: 400
 * for unreadable extras and 500 for an I/O error.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.MobileSubtype;
import com.google.android.datatransport.cct.internal.NetworkConnectionInfo.NetworkType;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The CCT upload backend: events get the device, locale, time zone and network metadata when they
 * are stored, and are posted grouped by log source as one gzipped JSON batch (TransportTask.upload),
 * following up to five redirects.
 */
public final class DefaultBackend extends UploadConfig {
	/**
	 * The only encodings createBatch accepts; payloads are compared against these two names.
	 */
	public static final EncodingName PROTO = new EncodingName("proto");
	public static final EncodingName JSON = new EncodingName("json");

	public final Context context;
	public final ConnectivityManager connectivity;
	/**
	 * The default upload URL, parsed once here; send uses it unless the extras name another
	 * endpoint.
	 */
	public final URL endPoint;
	/**
	 * Read when each LogRequest is built, so a request carries the time of batching, not of the
	 * events.
	 */
	public final GameEventHandler wallClock;
	public final GameEventHandler uptimeClock;

	public DefaultBackend(Context context, GameEventHandler wallClock, GameEventHandler uptimeClock) {
		super(EncoderConfig.LOG_BATCH.build());
		this.context = context;
		this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A malformed default address fails at construction with IllegalArgumentException, not at
		// the first send.
		this.endPoint = parseUrl(Destination.INSTANCE.name);
		this.wallClock = wallClock;
		this.uptimeClock = uptimeClock;
	}

	public static URL parseUrl(String url) {
		try {
			return new URL(url);
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("Invalid url: " + url, e);
		}
	}

	@Override
	public final EventInternal convert(EventInternal event) {
		NetworkInfo network = this.connectivity.getActiveNetworkInfo();
		// The metadata is copied into a new map, and a new event carries the copy, so the incoming
		// event keeps its own map.
		HashMap metadata = new HashMap(event.autoMetadata);
		metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
		metadata.put("model", Build.MODEL);
		metadata.put("hardware", Build.HARDWARE);
		metadata.put("device", Build.DEVICE);
		metadata.put("product", Build.PRODUCT);
		metadata.put("os-uild", Build.ID);
		metadata.put("manufacturer", Build.MANUFACTURER);
		metadata.put("fingerprint", Build.FINGERPRINT);
		metadata.put("tz-offset", String.valueOf(timeZoneOffsetSeconds()));
		// With no active network the NONE value is stored; otherwise the platform's raw network
		// type number.
		metadata.put("net-type", String.valueOf(network == null ? NetworkType.NONE.getValue() : network.getType()));
		metadata.put("mobile-subtype", String.valueOf(mobileSubtype(network)));
		metadata.put("country", Locale.getDefault().getCountry());
		metadata.put("locale", Locale.getDefault().getLanguage());
		TelephonyManager telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
		// Without a telephony service the SIM operator is stored as an empty string.
		metadata.put("mcc_mnc", telephony == null ? "" : telephony.getSimOperator());
		metadata.put("application_build", Integer.toString(versionCode(this.context)));
		return new EventInternal(event.transportName, event.code, event.encodedPayload, event.eventMillis, event.uptimeMillis, metadata);
	}

	/** A subtype the wire format has no value for is sent as unknown; -1 (combined) as 100. */
	public static int mobileSubtype(NetworkInfo network) {
		if (network == null) {
			return MobileSubtype.UNKNOWN_MOBILE_SUBTYPE.getValue();
		}
		int subtype = network.getSubtype();
		if (subtype == -1) {
			return MobileSubtype.COMBINED.getValue();
		}
		return MobileSubtype.forNumber(subtype) != null ? subtype : 0;
	}

	public static long timeZoneOffsetSeconds() {
		// The default zone's offset at the current instant, so daylight saving counts; an offset
		// of 3600000 ms is stored as 3600.
		return TimeZone.getDefault().getOffset(Calendar.getInstance().getTimeInMillis()) / 1000;
	}

	/** The app's version code, or -1 when the package cannot be found. */
	public static int versionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			GdxUtils.logError("CctTransportBackend", "Unable to find version code for package", e);
			return -1;
		}
	}

	/**
	 * One log request per transport name (a number is sent as the log source, any other name as
	 * the log source name), with the client info taken from the first event of the group. Events
	 * in an encoding other than proto or json are left out.
	 */
	public final BatchedLogRequest createBatch(Iterable events) {
		// A LinkedHashMap keeps the groups in the order of their first event, so the requests
		// follow that order; every group holds at least one event, so get(0) below always finds
		// one.
		LinkedHashMap bySource = new LinkedHashMap();
		for (Object item : events) {
			EventInternal event = (EventInternal) item;
			ArrayList group = (ArrayList) bySource.get(event.transportName);
			if (group == null) {
				group = new ArrayList();
				bySource.put(event.transportName, group);
			}
			group.add(event);
		}
		ArrayList requests = new ArrayList();
		for (Object item : bySource.entrySet()) {
			String source = (String) ((java.util.Map.Entry) item).getKey();
			ArrayList group = (ArrayList) ((java.util.Map.Entry) item).getValue();
			EventInternal first = (EventInternal) group.get(0);
			AndroidClientInfo device = new AndroidClientInfo(first.getMetadataInt("sdk-version"), first.getMetadataString("model"),
					first.getMetadataString("hardware"), first.getMetadataString("device"), first.getMetadataString("product"),
					first.getMetadataString("os-uild"), first.getMetadataString("manufacturer"), first.getMetadataString("fingerprint"),
					first.getMetadataString("locale"), first.getMetadataString("country"), first.getMetadataString("mcc_mnc"),
					first.getMetadataString("application_build"));
			Integer logSource = null;
			String logSourceName = null;
			try {
				// Example: the name "1234" is sent as log source 1234 with no name; "my_log" fails
				// to parse and is sent only as the log source name.
				logSource = Integer.parseInt(source);
			} catch (NumberFormatException e) {
				logSourceName = source;
			}
			ArrayList logEvents = new ArrayList();
			for (Object element : group) {
				EventInternal event = (EventInternal) element;
				EncodedPayload payload = event.encodedPayload;
				byte[] protoBytes = null;
				String jsonText = null;
				if (payload.encoding.equals(PROTO)) {
					protoBytes = payload.bytes;
				} else if (payload.encoding.equals(JSON)) {
					jsonText = new String(payload.bytes, Charset.forName("UTF-8"));
				} else {
					GdxUtils.logDebug(payload.encoding, "CctTransportBackend", "Received event of unsupported encoding %s. Skipping...");
					continue;
				}
				// The offset comes from convert's tz-offset key; an empty value counts as 0.
				String offset = event.getMetadataString("tz-offset");
				NetworkInfoData network = new NetworkInfoData(NetworkType.forNumber(event.getMetadataInt("net-type")),
						MobileSubtype.forNumber(event.getMetadataInt("mobile-subtype")));
				logEvents.add(new TransportLogEvent(event.eventMillis, event.code, event.uptimeMillis, protoBytes, jsonText,
						offset.isEmpty() ? 0L : Long.parseLong(offset), network));
			}
			// A group whose events were all skipped still yields a request, with an empty event
			// list.
			requests.add(new LogRequest(this.wallClock.getTime(), this.uptimeClock.getTime(), new ClientInfo(device), logSource, logSourceName, logEvents));
		}
		return new BatchedLogRequest(requests);
	}

	@Override
	public final ResourceRef send(Iterable events, byte[] extras) {
		BatchedLogRequest batch = createBatch(events);
		URL target = this.endPoint;
		String apiKey = null;
		// A destination in the context's extras may name its own endpoint and API key.
		if (extras != null) {
			try {
				CCTDestination destination = CCTDestination.fromByteArray(extras);
				// The key and the endpoint each replace the defaults only when the destination
				// gives them.
				if (destination.getAPIKey() != null) {
					apiKey = destination.getAPIKey();
				}
				if (destination.getEndPoint() != null) {
					target = parseUrl(destination.getEndPoint());
				}
			} catch (IllegalArgumentException e) {
				// Extras that cannot be parsed give a 400 response, and nothing is uploaded.
				return new ResourceRef(400, null, 0L);
			}
		}
		TransportTask poster = new TransportTask(this, (byte) 22);
		DataHolder request = new DataHolder(target, batch, apiKey);
		try {
			ResourceRef response = poster.upload(request);
			// A redirect is followed with the same batch and key, at most four more times.
			for (int attempt = 1; attempt < 5 && response.url != null; attempt++) {
				GdxUtils.logDebug(response.url, "CctTransportBackend", "Following redirect to: %s");
				request = new DataHolder(response.url, batch, apiKey);
				response = poster.upload(request);
			}
			return response;
		} catch (IOException e) {
			GdxUtils.logError("CctTransportBackend", "Could not make request to the backend", e);
			return new ResourceRef(500, null, 0L);
		}
	}
}
