/*
 * Lets an interstitial ad decide when a caller's action runs: before the ad, while it shows, after
 * it closes, or after any ending. The subclass reports the mode and shows the ad. request stores
 * the action and runs it at once in the early modes or when showing fails. Otherwise finishSuccess
 * or finishFailure runs it later, and each path tells AdBannerLoader that the interstitial ended.
 * Static fields hold shared audio state, and a receiver that unregisterAudioReceiver removes by
 * hand.
 */
package com.veltatec.akbarumardev;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import java.util.ArrayList;

public abstract class InterstitialHelperBase {

	protected abstract int getState();

	protected abstract boolean isLoaded();
	protected abstract boolean tryShow();

	protected abstract boolean checkAvailableFor(Activity activity);
	protected abstract boolean checkAvailable();

	protected abstract void onShow();
	protected void onDismissed() { }

	boolean ready = true;

	static Context appContext;
	/**
	 * Process-wide; unregisterAudioReceiver clears it after removal.
	 */
	static AudioServiceReceiver audioReceiver;
	static LocalBroadcastManager localBroadcastManager;
	static boolean awaitingAudioItem;
	static AudioItem currentAudio;

	/**
	 * Removes the receiver straight from the manager's receiver table and from each action list
	 * its filters named, all while holding mReceivers. Each removed record is marked dead, and an
	 * action left with no records is dropped. audioReceiver is set to null even when the removal
	 * throws.
	 */
	static void unregisterAudioReceiver() {
		if (audioReceiver != null) {
			try {
				// Remove the receiver from the broadcast manager's receiver and action tables
				LocalBroadcastManager manager = localBroadcastManager;
				AudioServiceReceiver receiver = audioReceiver;
				synchronized (manager.mReceivers) {
					ArrayList<LocalBroadcastManager.ReceiverRecord> records = manager.mReceivers.remove(receiver);
					if (records != null) {
						for (int i = records.size() - 1; i >= 0; i--) {
							LocalBroadcastManager.ReceiverRecord record = records.get(i);
							record.dead = true;
							for (int j = 0; j < record.filter.countActions(); j++) {
								String action = record.filter.getAction(j);
								ArrayList<LocalBroadcastManager.ReceiverRecord> actionRecords = manager.mActions.get(action);
								if (actionRecords != null) {
									for (int k = actionRecords.size() - 1; k >= 0; k--) {
										LocalBroadcastManager.ReceiverRecord actionRecord = actionRecords.get(k);
										if (actionRecord.receiver == receiver) {
											actionRecord.dead = true;
											actionRecords.remove(k);
										}
									}
									if (actionRecords.size() <= 0) {
										manager.mActions.remove(action);
									}
								}
							}
						}
					}
				}
			} catch (IllegalArgumentException e) {
				Log.e("InterstitialHelperBase", "IllegalArgumentException calling unRegisterReceiver: " + e.getMessage());
				e.printStackTrace();
			}
			audioReceiver = null;
		}
	}

	private Runnable pendingAction;

	/**
	 * The action is cleared after it runs, so within one request it runs at most once, however
	 * many paths reach here.
	 */
	private void runPendingAction() {
		if (pendingAction != null) {
			pendingAction.run();
			pendingAction = null;
		}
	}

	protected final void finishSuccess() {
		// Closing normally runs the action only in the after-close and after-any modes.
		if (getState() == AdState.AFTER_CLOSE || getState() == AdState.AFTER_ANY) {
			runPendingAction();
		}
		AdBannerLoader.onInterstitialClosed();
	}

	protected final void finishFailure() {
		// A failure runs the action only in the after-any mode.
		if (getState() == AdState.AFTER_ANY) {
			runPendingAction();
		}
		AdBannerLoader.onInterstitialClosed();
	}

	public final boolean request(Runnable action) {
		// Replaces any action still pending from an earlier request.
		pendingAction = action;

		if (getState() == AdState.BEFORE_SHOW) {
			runPendingAction();
			AdBannerLoader.onInterstitialClosed();
		}

		boolean ok = tryShow();
		// A failed show, or the while-showing mode, runs the action now; if it already ran above,
		// it is null and does not run again.
		if (!ok || getState() == AdState.WHILE_SHOWING) {
			runPendingAction();
			AdBannerLoader.onInterstitialClosed();
		}

		return ok;
	}

	public static class AudioServiceReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				if (!"".equals(action)) return;
				String sPlaybackState = intent.getStringExtra("");
				// valueOf needs the extra to name a PlaybackState constant exactly.
				switch (PlaybackStates.PlaybackState.valueOf(sPlaybackState)) {
					case Playing:
					case Preparing:
					case Stopped:
						break;
					case Paused:
						// Only the first pause after awaitingAudioItem is set captures the audio
						// item; later pauses leave currentAudio alone.
						if (awaitingAudioItem) {
							// Grab a copy of the current audio item
							currentAudio = intent.getParcelableExtra("");
							awaitingAudioItem = false;
						}
						break;
				}
			}
		}
	};

}
