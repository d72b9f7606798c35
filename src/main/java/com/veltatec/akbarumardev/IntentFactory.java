package com.veltatec.akbarumardev;

import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * Prepares URIs for the intents that open other apps.
 */
public final class IntentFactory {

	/**
	 * The code stands for a value that the app keeps hidden; the URI is handed back as it is.
	 */
	public static Uri prepareUri(Uri uri, int code) {
		return uri;
	}

	/**
	 * The data URI of an intent: URI; any other URI as it is.
	 */
	public static Uri toExternalUri(Uri uri) throws URISyntaxException {
		if ("intent".equals(uri.getScheme())) {
			return Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).getData();
		}
		return uri;
	}

}
