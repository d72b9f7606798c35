/*
 * Robolectric tests that run the Html139994 screen through its activity controller and the shadow
 * of its WebView. They cover the launch state, which page loads, and how the WebViewClient sends
 * each link scheme to an intent or a toast. They also cover the load-error dialog, refresh, the
 * back key, the chrome client's geolocation and quota answers, downloads, ads and the UrlUtils
 * rules. Each test calls start first, which sets the controller and activity fields that every
 * helper below reads. After that, noApps makes later launches fail so that their toasts can be
 * checked.
 */
package com.veltatec.akbarumardev;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Html139994Test {

	/**
	 * The default page is index.html in the asset folder named after the screen; a NAVIGATION_PAGE
	 * path such as /x.html is expected to replace only the part after that folder.
	 */
	private static final String PAGE = "file:///android_asset/Html139994/index.html";

	private ActivityController<Html139994> controller;
	private Html139994 activity;

	/**
	 * setup runs create, start and resume, and restores from saved when saved is non-null so the
	 * restore path can be tested. It returns the WebView's shadow so tests can check loads and
	 * history.
	 */
	private ShadowWebView start(Intent intent, Bundle saved) {
		controller = Robolectric.buildActivity(Html139994.class, intent);
		controller = saved == null ? controller.setup() : controller.setup(saved);
		activity = controller.get();
		return shadowOf(activity.webView);
	}

	private ShadowWebView start() {
		return start(new Intent(RuntimeEnvironment.getApplication(), Html139994.class), null);
	}

	/**
	 * Hands the URL to the screen's WebViewClient as a tapped link. True means the client handled
	 * it; false means the WebView should load it itself.
	 */
	private boolean link(String url) {
		return client().shouldOverrideUrlLoading(activity.webView, url);
	}

	private WebViewClient client() {
		return shadowOf(activity.webView).getWebViewClient();
	}

	/**
	 * Takes the next intent the activity started, or null when there is none, so each call uses up
	 * one launch.
	 */
	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertStarted(String action, String data) {
		Intent intent = started();
		assertEquals(action, intent.getAction());
		assertEquals(data, intent.getDataString());
	}

	/**
	 * With checkActivities on, Robolectric throws ActivityNotFoundException for any intent that no
	 * installed activity resolves, and the screen is expected to turn that into a toast.
	 */
	private void noApps() {
		shadowOf(activity.getApplication()).checkActivities(true);
	}

	private void assertToast(int resId) {
		assertEquals(activity.getString(resId), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The dialog's button handling posts the listener call and the dismissal to the main looper;
	 * idling runs them before the test checks the result.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsTitlePageRefreshAndCollapsedAdSlot() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.veltatec.akbarumardev");
		ShadowWebView web = start(launch, null);

		assertEquals(activity.getString(R.string.Html139994_activity_title), activity.getActionBar().getTitle().toString());
		assertEquals(PAGE, web.getLastLoadedUrl());
		assertTrue(activity.refreshItem.isVisible());
		// GONE matches AdBannerLoader.load, which hides whatever layout it is given.
		assertEquals(View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());
	}

	@Test
	public void navigationPageWinsOverSavedStateWhichWinsOverDefault() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Html139994.class);
		intent.putExtra("com.veltatec.akbarumardev.NAVIGATION_PAGE", "/x.html");
		ShadowWebView web = start(intent, null);
		assertEquals("file:///android_asset/Html139994/x.html", web.getLastLoadedUrl());

		// The state is saved after a history entry is pushed, so restoring should land on y.html
		// and not on the intent's page.
		web.pushEntryToHistory("file:///android_asset/Html139994/y.html");
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		// Checks that the save really ran; without saved state the second start would have nothing
		// to restore.
		assertTrue(saved.containsKey("android:viewHierarchyState"));
		// An empty NAVIGATION_PAGE is expected to count as no page, so the saved state decides
		// over both the extra and the default page.
		intent.putExtra("com.veltatec.akbarumardev.NAVIGATION_PAGE", "");
		assertEquals("file:///android_asset/Html139994/y.html", start(intent, saved).getLastLoadedUrl());
	}

	@Test
	public void andromoLinkOpensListedActivityWithPage() {
		start();
		// The host names a listed screen class, so the expected launch targets that class with the
		// URI path as NAVIGATION_PAGE, as IntentLauncher.openAndromoUri builds it.
		assertTrue(link("andromo://Html139994/x.html"));
		Intent intent = started();
		assertEquals(Html139994.class.getName(), intent.getComponent().getClassName());
		assertEquals("/x.html", intent.getStringExtra("com.veltatec.akbarumardev.NAVIGATION_PAGE"));

		// An unlisted host still counts as handled but starts nothing. The toast shows the URI
		// through UrlUtils.toDisplayString, so %20 appears as a space.
		assertTrue(link("andromo://Nowhere/x%20y.html"));
		assertNull(started());
		assertEquals(activity.getString(R.string.failed_to_open_url, "andromo://Nowhere/x y.html"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void telLinkDialsNumberWithoutSeparators() {
		start();
		// The dial intent carries the number with spaces, brackets and dashes stripped, as
		// UrlUtils.normalizePhoneUri gives: +1 (555) 010-99 becomes +155501099.
		assertTrue(link("tel:+1 (555) 010-99"));
		assertStarted(Intent.ACTION_DIAL, "tel:+155501099");

		noApps();
		assertTrue(link("tel:123"));
		assertToast(R.string.dialer_not_available);
	}

	@Test
	public void smsLinksOpenMessagingApp() {
		start();
		// Both schemes map to ACTION_SENDTO through IntentLauncher.createIntent, with the URI
		// passed on unchanged.
		for (String url : new String[] {"sms:123", "smsto:123"}) {
			assertTrue(link(url));
			assertStarted(Intent.ACTION_SENDTO, url);
		}

		noApps();
		assertTrue(link("sms:123"));
		assertToast(R.string.no_app_found_to_open_url);
	}

	@Test
	public void viewLinksOpenAppsOrShowTheirToast() {
		start();
		String[] urls = {"mailto:a@b.c", "geo:1,2", "market://details?id=x", "vnd.youtube:abc"};
		// Paired by index with urls: each scheme has its own no-app toast, and vnd.youtube falls
		// under the general URL toast.
		int[] toasts = {R.string.no_email_clients_configured, R.string.no_app_found_to_open_map_location, R.string.no_app_found_to_open_market_link, R.string.no_app_found_to_open_url};
		for (String url : urls) {
			assertTrue(link(url));
			assertStarted(Intent.ACTION_VIEW, url);
		}

		noApps();
		for (int i = 0; i < urls.length; i++) {
			assertTrue(link(urls[i]));
			assertToast(toasts[i]);
		}
	}

	@Test
	public void webLinksLoadInWebViewAndAboutBlankReplaysLastLink() {
		ShadowWebView web = start();
		// An https link returns false so the WebView loads it. about:blank then returns true and
		// loads the last link in place of a blank page.
		assertFalse(link("https://example.com/a"));
		assertTrue(link("about:blank"));
		assertEquals("https://example.com/a", web.getLastLoadedUrl());

		// The repeated link goes through the same routing, so about:blank after a tel: link starts
		// a second dial intent. The bare started() call throws away the first launch so the
		// assertion sees the repeat.
		assertTrue(link("tel:123"));
		started();
		assertTrue(link("about:blank"));
		assertEquals("tel:123", started().getDataString());
	}

	@Test
	public void otherSchemesLoadInWebViewAndEmptyUrlIsSwallowed() {
		start();
		// Unhandled schemes, file included, return false and load in the WebView. An empty URL
		// returns true and starts nothing.
		assertFalse(link("ftp://example.com/"));
		assertFalse(link("file:///android_asset/webkit/"));
		assertTrue(link(""));
		assertNull(started());
	}

	@Test
	public void loadErrorOnCurrentPageOffersRetryOfCurrentUrl() {
		ShadowWebView web = start();
		WebView view = activity.webView;
		// Only an error for the URL of the page that started last counts; an error for another URL
		// shows no dialog.
		client().onPageStarted(view, "https://example.com/a", null);
		client().onReceivedError(view, -2, "offline", "https://example.com/other");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A matching error loads about:blank in its place and shows the no-connection dialog.
		client().onReceivedError(view, -2, "offline", "https://example.com/a");
		assertEquals("about:blank", web.getLastLoadedUrl());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet connection", shadowOf(dialog).getTitle().toString());

		// Retry loads the page that started last at the time of the click, here b, not the URL
		// that failed.
		client().onPageStarted(view, "about:blank", null);
		client().onPageStarted(view, "https://example.com/b", null);
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("https://example.com/b", web.getLastLoadedUrl());

		client().onReceivedError(view, -2, "offline", "https://example.com/b");
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancelling closes the dialog and leaves about:blank loaded.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals("about:blank", web.getLastLoadedUrl());
	}

	@Test
	public void refreshReloadsCurrentPageAndShowsProgressWhileLoading() {
		ShadowWebView web = start();
		// Refresh is consumed and calls reload on the WebView exactly once.
		assertTrue(activity.onOptionsItemSelected(activity.refreshItem));
		assertEquals(1, web.getReloadInvocations());

		// Between onPageStarted and onPageFinished, the refresh item's action view is expanded to
		// show progress.
		client().onPageStarted(activity.webView, "https://example.com/a", null);
		assertTrue(activity.refreshItem.isActionViewExpanded());
		client().onPageFinished(activity.webView, "https://example.com/a");
		assertFalse(activity.refreshItem.isActionViewExpanded());

		// While about:blank is showing, refresh loads the last started page instead of reloading,
		// so the reload count stays at one.
		activity.webView.loadUrl("about:blank");
		activity.onOptionsItemSelected(activity.refreshItem);
		assertEquals("https://example.com/a", web.getLastLoadedUrl());
		assertEquals(1, web.getReloadInvocations());
	}

	@Test
	public void backWalksHistoryThenLeaves() {
		ShadowWebView web = start();
		web.pushEntryToHistory("https://example.com/a");
		web.pushEntryToHistory("https://example.com/b");
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// With history behind it, back is consumed and calls goBack, and the activity stays open.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, down));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(activity.isFinishing());

		// On the second press goBack is not called again. The key up, flagged as tracked, then
		// finishes the activity, as Activity's default back-key handling does.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, down);
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
		assertEquals(1, web.getGoBackInvocations());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void geolocationIsRefusedAtOnce() {
		ShadowWebView web = start();
		final Object[] answer = new Object[3];
		// The callback records its arguments so the test can see that the chrome client answers at
		// once, refusing and not retaining.
		web.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", (origin, allow, retain) -> {
			answer[0] = origin;
			answer[1] = allow;
			answer[2] = retain;
		});
		assertEquals("https://example.com", answer[0]);
		assertEquals(false, answer[1]);
		assertEquals(false, answer[2]);

		answer[0] = null;
		// A later location permission result must not answer the already refused prompt a second
		// time.
		activity.onRequestPermissionsResult(1, new String[] {"android.permission.ACCESS_FINE_LOCATION"}, new int[] {0});
		assertNull(answer[0]);
	}

	@Test
	public void databaseQuotaGrowsToTwiceTheEstimate() {
		ShadowWebView web = start();
		final long[] quota = new long[1];
		// The arguments are url, database id, current quota 0, estimated size 5,000,000 and total
		// used 0; the expected new quota is 2 × 5,000,000 = 10,000,000.
		web.getWebChromeClient().onExceededDatabaseQuota("https://example.com", "db", 0, 5000000L, 0, q -> quota[0] = q);
		assertEquals(10000000L, quota[0]);
	}

	@Test
	public void downloadOpensAppForTypeElseTheUrl() {
		ShadowWebView web = start();
		String url = "https://example.com/f.pdf";
		// A download first tries a viewer for its MIME type, with both the type and the URL set on
		// the intent.
		web.getDownloadListener().onDownloadStart(url, "agent", "attachment", "application/pdf", 10);
		Intent intent = started();
		assertEquals("application/pdf", intent.getType());
		assertEquals(url, intent.getDataString());

		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("https");
		// Only a browser for https is registered, and checkActivities is turned on. This makes the
		// typed intent unresolvable, so the fallback, a plain view of the URL with no type, is
		// what starts.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
		noApps();
		web.getDownloadListener().onDownloadStart(url, "agent", "attachment", "application/pdf", 10);
		intent = started();
		assertNull(intent.getType());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void pauseAndResumeReachTheWebView() {
		ShadowWebView web = start();
		// setup resumes the activity, which must resume the WebView; pausing the controller must
		// pause it.
		assertTrue(web.wasOnResumeCalled());
		assertFalse(web.wasOnPauseCalled());
		controller.pause();
		assertTrue(web.wasOnPauseCalled());
	}

	@Test
	public void adsAreSupportedAndResumeCollapsesTheContentSlot() {
		start();
		assertTrue(activity.isAdSupported());
		View slot = activity.findViewById(R.id.contentAdLayout);
		// The slot is forced visible so that the ad refresh on resume can be seen collapsing it
		// again.
		slot.setVisibility(View.VISIBLE);
		controller.pause().resume();
		assertEquals(View.GONE, slot.getVisibility());
	}

	@Test
	public void urlRules() {
		// stripSeparators keeps dialable characters such as * along with digits and +.
		assertEquals(Uri.parse("tel:+155501099*"), UrlUtils.normalizePhoneUri(Uri.parse("tel:+1 (555) 010-99*")));
		assertEquals("example.com/a", UrlUtils.simplify("https://example.com/a/"));
		assertEquals("example.com", UrlUtils.simplify("http://example.com"));
		// Only the http and https prefixes are dropped; the trailing slash is still removed for
		// ftp.
		assertEquals("ftp://example.com", UrlUtils.simplify("ftp://example.com/"));
		assertEquals("https://example.com/a b", UrlUtils.toDisplayString(Uri.parse("https://example.com/a%20b")));
	}

}
