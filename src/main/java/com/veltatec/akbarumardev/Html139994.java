/*
 * Shows one screen built around a WebView, which loads a bundled asset page named by the launching
 * intent, a saved state, or a default URL from resources. PageClient sends each navigation through
 * handleUrlScheme. That method passes app-internal, phone, SMS, mail, map, store and video links
 * to other activities and lets ordinary pages load in place. It also keeps currentUrl for refresh
 * and for the retry dialog shown when a page fails. ChromeClient answers geolocation prompts and
 * may park the WebView callback in pendingGeoCallback and pendingGeoOrigin until
 * onRequestPermissionsResult answers it. Lifecycle methods pause and resume the WebView and cookie
 * syncing, and save WebView state.
 */
package com.veltatec.akbarumardev;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Html139994 extends AndromoActivity {
	/**
	 * Stays -1 until onCreate finds this class's short name in activity_000_classes, then holds
	 * that position; if no entry matches, it stays -1.
	 */
	int classIndex = -1;

	@Override
	protected final String getActivityTitle() {
		return getString(com.veltatec.akbarumardev.R.string.Html139994_activity_title);
	}

	@Override
	public final String[] getActivityClasses() {
		// The same array that onCreate searches to set classIndex.
		return getResources().getStringArray(com.veltatec.akbarumardev.R.array.activity_000_classes);
	}

	WebView webView;
	MenuItem refreshItem;

	private String currentUrl;
	private int lastIndex = -1;

	/**
	 * Private and never reassigned here, so handleUrlScheme takes the SMS branch and skips the
	 * external-app branch.
	 */
	private boolean externalIntents = false;

	/**
	 * Looks up a public no-argument WebView method by name through reflection and invokes it. A
	 * missing method or a failed call is swallowed, so the call simply does nothing. onPause and
	 * onResume use this.
	 */
	private void callWebViewMethod(String methodName) {
		if (webView == null) return;

		try {
			Method method = WebView.class.getMethod(methodName);
			method.invoke(webView);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}

	/**
	 * Set in onPageStarted and cleared in onPageFinished; onCreateOptionsMenu reads it so a menu
	 * built mid-load still shows the loading state.
	 */
	private boolean pageLoading = false;

	/**
	 * Expands the refresh item's action view while a page loads; onPageFinished collapses it
	 * again. Does nothing until onCreateOptionsMenu has set refreshItem.
	 */
	protected final void updateRefreshItem() {
		if (refreshItem != null) {
			MenuItemCompat.expandActionView(refreshItem);
		}
	}

	private final class PageClient extends WebViewClient {
		/**
		 * The last URL this client handled or let load. An intercepted about:blank replays it, and
		 * it starts empty.
		 */
		String lastLoadedUrl = "";

		/**
		 * Records the URI before launching so an about:blank replay can repeat it. Any exception,
		 * not only a missing activity, ends in a toast and false; callers ignore the result.
		 */
		private boolean startExternalActivity(Uri uri, String urlScheme) {
			lastLoadedUrl = uri.toString();
			try {
				Intent intent = IntentLauncher.createIntent(uri, urlScheme);
				startActivity(intent);
				return true;
			} catch (Exception ex) {
				Toast.makeText(getApplicationContext(), com.veltatec.akbarumardev.R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
				return false;
			}
		}

		/**
		 * A fallbackMsgResId of 0 suppresses the toast, so the failure is silent.
		 */
		private boolean startIntentWithFallback(String actionString, Uri uri, int fallbackMsgResId) {
			lastLoadedUrl = uri.toString();
			try {
				Intent intent = new Intent(actionString, uri);
				startActivity(intent);

				return true;
			} catch (Exception ex) {
				if (fallbackMsgResId != 0) {
					Toast.makeText(getApplicationContext(), fallbackMsgResId, Toast.LENGTH_SHORT).show();
				}

				return false;
			}
		}

		/**
		 * Returns true when the navigation is dealt with here and the WebView must not load it,
		 * and false to let the WebView load it. The branches are checked in order, so app-internal
		 * URIs win over everything else. With externalIntents on, every URL not caught above
		 * (about:blank included) would go through the external-app branch.
		 */
		private boolean handleUrlScheme(WebView view, Uri uri) {

			String urlScheme = uri.getScheme();
			String stringUri = uri.toString();

			// App-internal URIs always count as handled, whether or not opening succeeds; a
			// failure only shows a toast naming the URI.
			if (UrlUtils.isAndromoUri(uri)) {

				if(!IntentLauncher.openAndromoUri(Html139994.this, uri)){

					String message = getString(com.veltatec.akbarumardev.R.string.failed_to_open_url, UrlUtils.toDisplayString(uri));

					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
				}
				lastLoadedUrl = uri.toString();
				return true;
			}
			
			else if ("tel".equals(urlScheme)) {
				// The phone URI is normalized first, and ACTION_DIAL only opens the dialer with
				// the number filled in.
				startIntentWithFallback(Intent.ACTION_DIAL, IntentFactory.prepareUri(UrlUtils.normalizePhoneUri(uri), 5432), com.veltatec.akbarumardev.R.string.dialer_not_available);
				return true;
			}
			
			else if (!externalIntents && ("sms".equals(urlScheme) || "smsto".equals(urlScheme))) {
				startExternalActivity(IntentFactory.prepareUri(uri, 5432), urlScheme);
				return true;
			}
			
			else if ("mailto".equals(urlScheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), com.veltatec.akbarumardev.R.string.no_email_clients_configured);
				return true;
			}
			
			else if ("geo".equals(urlScheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5418), com.veltatec.akbarumardev.R.string.no_app_found_to_open_map_location);
				return true;
			}
			
			else if ("market".equals(urlScheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5432), com.veltatec.akbarumardev.R.string.no_app_found_to_open_market_link);
				return true;
			}
			
			else if ("vnd.youtube".equals(urlScheme)) {
				startIntentWithFallback(Intent.ACTION_VIEW, IntentFactory.prepareUri(uri, 5383), com.veltatec.akbarumardev.R.string.no_app_found_to_open_url);
				return true;
			}
			
			else if (externalIntents) {
				Uri processedUri = null;
				String processedUrl = null;
				boolean converted = false;
				try {
					// Plain web URLs stay in the WebView even in external mode.
					if (UrlUtils.isWebUrl(uri)) {
						// Return false so that WebView can render the HTML page
						lastLoadedUrl = stringUri;
						return false; // OPEN WEB URLS THAT DON'T HAVE SPECIFIC PHONE INTENT URL SCHEMES WITHIN THE APP
					}

					// If conversion throws, converted stays false and processedUri may still be
					// null, which picks the message below.
					processedUri = IntentFactory.toExternalUri(uri);
					processedUrl = processedUri.toString();
					converted = true;
				} catch (Exception e) {
					// Conversion failed, report the error below
				}

				// A missing app only gives a toast; the navigation is still consumed, and the
				// converted URL is recorded as last loaded.
				if (converted) {
					try {
						try {
							// Try to open the URL with an external app
							IntentLauncher.openUrl(view.getContext(), processedUrl);
						} catch (ActivityNotFoundException e) {
							Toast.makeText(getApplicationContext(), com.veltatec.akbarumardev.R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
						}

						lastLoadedUrl = processedUrl;
						return true;

					} catch (Exception ex) {
						// Opening failed, report the error below
					}
				}

				// Web URLs get a simplified display string. A non-null processedUri means
				// conversion worked but opening threw, so the converted URI is reported and
				// recorded. Otherwise the raw URI is reported.
				String message;
				if (UrlUtils.isWebUrl(uri)) {
					message = Html139994.this.getString(com.veltatec.akbarumardev.R.string.failed_to_open_url, UrlUtils.simplify(UrlUtils.toDisplayString(uri)));
				} else if (processedUri != null) {
					message = Html139994.this.getString(com.veltatec.akbarumardev.R.string.failed_to_open_url, UrlUtils.toDisplayString(processedUri));
					Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
					lastLoadedUrl = processedUrl;
					return true;

				} else {
					message = Html139994.this.getString(com.veltatec.akbarumardev.R.string.failed_to_open_url, UrlUtils.toDisplayString(uri));
				}
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

				lastLoadedUrl = stringUri;
				return true;
			}

			else if ("file:///android_asset/webkit/".equals(stringUri)) {
				// Return false so that WebView can render the HTML page
				return false;
			}
	
			else if ("about:blank".equalsIgnoreCase(stringUri)) {
				// Our forced page load shortcut
				// Make sure we fully support it
				boolean lastLoadSupported = false;
				// showRetryDialog blanks the view with about:blank, and this branch replays
				// lastLoadedUrl. For example, if it was "tel:555", the scheme is in the list, so
				// handleUrlScheme runs again and reopens the dialer. An empty lastLoadedUrl parses
				// to a null scheme and is passed to loadUrl.
				Uri lastLoadedUri = Uri.parse(lastLoadedUrl);
				if (lastLoadedUri != null) {
					String lastUrlScheme = lastLoadedUri.getScheme();
					lastLoadSupported = ("andromo".equals(lastUrlScheme) || "tel".equals(lastUrlScheme) || "mailto".equals(lastUrlScheme) || "geo".equals(lastUrlScheme) || "market".equals(lastUrlScheme) || "vnd.youtube".equals(lastUrlScheme) || "sms".equals(lastUrlScheme) || "smsto".equals(lastUrlScheme) );
				}
				if (!lastLoadSupported) {
					// Reload the URL - there's no internal handling so we'll
					// let it fail or succeed based on WebView's handling
					view.loadUrl(lastLoadedUrl);
				} else {
					// Load the URL with the appropriate scheme handler
					handleUrlScheme(view, lastLoadedUri);
				}
				// about:blank itself is always consumed here.
				return true;
			}

			// Remember the last loaded URL
			lastLoadedUrl = stringUri;

			// Assume internal load if we get here
			return false;
		}

		/**
		 * Subresource URLs differ from currentUrl, so only a failure of the page itself opens the
		 * dialog.
		 */
		private void showRetryDialog(final WebView view, String requestedUrl) {
			// Make sure currentUrl has a value and was the one that failed
			if (currentUrl != null && currentUrl.equals(requestedUrl)) {
				// Clear the webview
				view.loadUrl("about:blank");

				AlertDialog.Builder builder = new AlertDialog.Builder(Html139994.this);
				builder.setTitle("No Internet connection");
				builder.setMessage("Please check your connection and try again.");
				// onPageStarted never stores about:blank in currentUrl, so after the blanking
				// above, Retry reloads the page that failed.
				builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (currentUrl != null) {
							view.loadUrl(currentUrl);
						}
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

				builder.create().show();

			}
		}

		/**
		 * On API 24 and later the request form delegates to the same scheme handling.
		 */
		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return handleUrlScheme(view, request.getUrl());
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A null or empty URL is consumed so nothing loads; it is still recorded as
			// lastLoadedUrl.
			if (url == null || url.equals("")) {
				//invalid url
				lastLoadedUrl = url;
				return true;
			}

			return handleUrlScheme(view, Uri.parse(url));
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Skipping about:blank keeps currentUrl on the real page for refresh and retry.
			if (!url.equals("about:blank")){
				currentUrl = url;
			}
			pageLoading = true;
			updateRefreshItem();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			pageLoading = false;
			if (refreshItem != null) {
				MenuItemCompat.collapseActionView(refreshItem);
			}
			// Cookies are flushed to storage after every finished page, about:blank included.
			CookieSyncManager.getInstance().sync();

			// Clear history if we've just loaded about:blank (stops back navigation)
			if (url.equals("about:blank")) {
				view.clearHistory();
			}

		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return super.shouldInterceptRequest(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			showRetryDialog(view, failingUrl);
		}

		@Override
		@TargetApi(Build.VERSION_CODES.N)
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			error.getErrorCode();
			// The dialog appears for any error code, as long as the failing URL matches
			// currentUrl.
			showRetryDialog(view, request.getUrl().toString());
		}

	}

	private final class ChromeClient extends WebChromeClient {

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
			// Doubles the page's own estimate; an estimated 5 MB database is given a 10 MB quota,
			// whatever the current quota or total.
			long newQuota = 2 * estimatedDatabaseSize;
			quotaUpdater.updateQuota(newQuota);
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
			// The whole prompt flow depends on geolocationEnabled; when it is off, every origin is
			// refused at once.
			if (geolocationEnabled) {
				// Both fine and coarse location must be granted; if either is missing, the request
				// path below is taken.
				if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(Html139994.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
						PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(Html139994.this, Manifest.permission.ACCESS_COARSE_LOCATION)
						) {
					// The callback is kept because the answer arrives later, from the dialog or
					// from onRequestPermissionsResult.
					pendingGeoCallback = callback;
					pendingGeoOrigin = origin;
					if (ActivityCompat.shouldShowRequestPermissionRationale(Html139994.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
							ActivityCompat.shouldShowRequestPermissionRationale(Html139994.this, Manifest.permission.ACCESS_COARSE_LOCATION)
							) {
						// Explain why the permission is needed before asking again
						String message = Html139994.this.getString(com.veltatec.akbarumardev.R.string.location_permission_request);

						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
									case DialogInterface.BUTTON_POSITIVE:
										// Request code 1 is the code onRequestPermissionsResult
										// checks before answering the pending callback.
										ActivityCompat.requestPermissions(Html139994.this, locationPermissions, 1);
										break;
									case DialogInterface.BUTTON_NEGATIVE:
										// Denies without retaining the decision (last argument
										// false), so the page may prompt again later.
										pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
										break;
								}
							}
						};

						DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								pendingGeoCallback.invoke(pendingGeoOrigin, false, false);
							}
						};

						AlertDialog.Builder builder = new AlertDialog.Builder(Html139994.this).setMessage(message);
						// OK and Cancel share one listener; cancelling the dialog denies the request
						builder.P.mPositiveButtonText = builder.P.mContext.getText(android.R.string.ok);
						builder.P.mPositiveButtonListener = listener;
						builder.P.mNegativeButtonText = builder.P.mContext.getText(android.R.string.cancel);
						builder.P.mNegativeButtonListener = listener;
						builder.P.mOnCancelListener = cancelListener;
						builder.create().show();
					} else {
						// Directly request the permission
						ActivityCompat.requestPermissions(Html139994.this, locationPermissions, 1);
					}
				} else {
					// No user prompt
					callback.invoke(origin, true, false);
				}
			} else {
				// The last argument false means the WebView does not remember the answer for this
				// origin.
				callback.invoke(origin, false, false);
			}
		}

	}

	private boolean geolocationEnabled = false;
	private static String[] locationPermissions = new String[] {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION};
	/**
	 * Set together when a permission request starts and cleared together once it is answered.
	 */
	private GeolocationPermissions.Callback pendingGeoCallback = null;
	private String pendingGeoOrigin = null;

	/**
	 * Only request code 1 with a pending callback is answered here; other results go to the
	 * superclass.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 1 && pendingGeoCallback != null && pendingGeoOrigin != null) {
			boolean permissionOk = false;
			// An empty grantResults, as when the request is interrupted, leaves permissionOk
			// false. Otherwise every entry must be granted, so one denial of the two permissions
			// denies location.
			if (grantResults.length > 0) {
				permissionOk = true;
				for (int result : grantResults) {
					if (result != PackageManager.PERMISSION_GRANTED) {
						permissionOk = false;
						break;
					}
				}
			}

			pendingGeoCallback.invoke(pendingGeoOrigin, permissionOk, false);
			// Cleared so a later result cannot answer the same prompt twice.
			pendingGeoCallback = null;
			pendingGeoOrigin = null;
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Static, so the ad check runs once per process and is shared by every instance of this
	 * activity.
	 */
	private static AndromoActivity.LazyFlag sharedState = new AndromoActivity.LazyFlag();

	@Override
	protected final boolean isAdSupported() {
		AndromoActivity.LazyFlag state = sharedState;
		if (!state.computed) {
			// The left operand compares two equal literals and is always false, so the value is
			// whether InterstitialHelperFactory returns a helper for this activity.
			state.value = !"none".equals("none") || InterstitialHelperFactory.get(this) != null;
			state.computed = true;
		}
		return state.value;
	}

	private boolean zoomEnabled = true;

	@Override
	protected final void setLayout() {
		setContentView(com.veltatec.akbarumardev.R.layout.webview_main);
	}
	
	@Override
	public final void refreshAds() {
		super.refreshAds();

		// After the superclass refresh, reloads the content-slot banner into contentAdLayout.
		AdBannerLoader.load(this, findViewById(com.veltatec.akbarumardev.R.id.contentAdLayout), AdPlacement.Slot.CONTENT);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Compares the package name plus "." plus each short name with the real class name. For
		// example, the entry "Html139994" matches com.veltatec.akbarumardev.Html139994 and sets
		// classIndex to its position.
		if (classIndex == -1) {
			String[] shortClassNames = getResources().getStringArray(com.veltatec.akbarumardev.R.array.activity_000_classes);
			String fullClassName = this.getClass().getName();
			String fullClassNamePrefix = getPackageName() + ".";
			for (int i = 0; i < shortClassNames.length; ++i) {
				if (fullClassName.equals(fullClassNamePrefix + shortClassNames[i])) {
					classIndex = i;
					break;
				}
			}
		}

		// Configure the action bar
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.show();
		}

		//	Start a CookieSyncManager
		CookieSyncManager.createInstance(this);

		// Needs webView1 in the layout; onKeyDown and onSaveInstanceState use webView without a
		// null check.
		webView = findViewById(com.veltatec.akbarumardev.R.id.webView1);

		// Both clients are attached before any load, so the first navigation already passes
		// through PageClient.
		webView.setWebChromeClient(new ChromeClient());
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new PageClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// Web databases are stored under the app's own databases directory.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// From Lollipop on, mixed secure and insecure content is allowed in compatibility mode and
		// third-party cookies are accepted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
		}

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		//Zoom controls
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// Pinch zoom works without on-screen zoom buttons. With zoomEnabled true, pages also start
		// zoomed out to fit the width.
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

        // Downloads go to an app that handles the MIME type; if none is found, the URL is opened
        // with IntentLauncher instead.
        webView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentLauncher.openUrl(webView.getContext(), url);
                }
            }
        });
		
		// getStringExtra returns null when the extra is absent, so the check below covers both
		// null and empty.
		String url = "";
		Intent intent = getIntent();
		if (intent != null) {
			url = intent.getStringExtra("com.veltatec.akbarumardev.NAVIGATION_PAGE");
		}
		
		if (url != null && !url.equals("")) {
			url = "file:///android_asset/Html139994" + url;
			webView.loadUrl(url);
		} else {
			if (savedInstanceState != null) {
				// Pairs with saveState in onSaveInstanceState; the default URL loads only on a
				// fresh start.
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(com.veltatec.akbarumardev.R.string.Html139994_webview_content));
			}
		}

		AdBannerLoader.load(this, findViewById(com.veltatec.akbarumardev.R.id.contentAdLayout), AdPlacement.Slot.CONTENT);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.veltatec.akbarumardev.R.menu.webview_options_menu, menu);

		// The item is saved for updateRefreshItem and onPageFinished. If a page started before the
		// menu existed, its loading state is shown now.
		refreshItem = menu.findItem( com.veltatec.akbarumardev.R.id.refresh );
		if (pageLoading) updateRefreshItem();

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks WebView history first. After about:blank clears history, canGoBack is false
		// and the activity handles back.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case com.veltatec.akbarumardev.R.id.refresh:
			if (webView != null) {
				// Loading currentUrl, instead of reload, reloads the real page even when the view
				// currently shows the about:blank set by the retry dialog.
				if (currentUrl != null) {
					webView.loadUrl(currentUrl);
				} else {
					webView.reload();
				}
			}
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The WebView is paused only after the activity's own onPause, and cookie syncing stops
		// until onResume.
		callWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Mirrors onPause: the WebView resumes and cookie syncing restarts.
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the WebView's history in the bundle that onCreate restores when no page extra is
		// given.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
