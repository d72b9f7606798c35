package com.veltatec.akbarumardev;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

/**
 * Builds and starts the intents for links that leave the WebView.
 */
public final class IntentLauncher {

	/**
	 * sms and smsto go to a messaging app; any other scheme is viewed.
	 */
	public static Intent createIntent(Uri uri, String scheme) {
		if ("sms".equals(scheme) || "smsto".equals(scheme)) {
			return new Intent(Intent.ACTION_SENDTO, uri);
		}
		return new Intent(Intent.ACTION_VIEW, uri);
	}

	/**
	 * Throws ActivityNotFoundException when no app takes the URL; callers catch it.
	 */
	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * andromo://NAME/PAGE starts the app's activity NAME, one of activity_000_classes, with
	 * NAVIGATION_PAGE = "/PAGE". False when NAME is not one of them.
	 */
	public static boolean openAndromoUri(AndromoActivity activity, Uri uri) {
		String name = uri.getHost();
		if (!Arrays.asList(activity.getActivityClasses()).contains(name)) {
			return false;
		}
		Intent intent = new Intent();
		intent.setClassName(activity, activity.getPackageName() + "." + name);
		intent.putExtra("com.veltatec.akbarumardev.NAVIGATION_PAGE", uri.getPath());
		activity.startActivity(intent);
		return true;
	}

}
