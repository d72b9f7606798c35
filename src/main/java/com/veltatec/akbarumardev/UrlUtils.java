package com.veltatec.akbarumardev;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;

/**
 * Scheme tests and display forms for the URLs that the WebView hands on.
 */
public final class UrlUtils {

	public static boolean isAndromoUri(Uri uri) {
		return "andromo".equals(uri.getScheme());
	}

	public static boolean isWebUrl(Uri uri) {
		String scheme = uri.getScheme();
		return "http".equals(scheme) || "https".equals(scheme);
	}

	/**
	 * The URI with its escapes decoded, for messages.
	 */
	public static String toDisplayString(Uri uri) {
		return Uri.decode(uri.toString());
	}

	/**
	 * Drops a leading http:// or https:// and one trailing slash.
	 */
	public static String simplify(String url) {
		if (url.startsWith("http://")) {
			url = url.substring("http://".length());
		} else if (url.startsWith("https://")) {
			url = url.substring("https://".length());
		}
		if (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		return url;
	}

	/**
	 * A tel: URI whose number keeps only dialable characters, e.g. tel:+1 (555) 010-99 gives
	 * tel:+155501099.
	 */
	public static Uri normalizePhoneUri(Uri uri) {
		return Uri.parse("tel:" + PhoneNumberUtils.stripSeparators(uri.getSchemeSpecificPart()));
	}

}
