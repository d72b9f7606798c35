/*
 * Robolectric tests of InterstitialHelperBase through StandInInterstitialHelper, whose ad is a
 * plain dialog. They check when the requested action runs relative to the show and the close, and
 * that the factory gives null for a finishing activity. They also check how the static
 * AudioServiceReceiver takes the item of a paused broadcast, and how unregisterAudioReceiver edits
 * the LocalBroadcastManager tables directly. The static audio fields outlive a single test, so
 * each test that uses them sets them first.
 */
package com.veltatec.akbarumardev;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.LocalBroadcastManager.ReceiverRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperBaseTest {

	private Activity activity;
	private int runs;
	/**
	 * Counts how many times a helper ran the action; tests reset it to zero before each request.
	 */
	private final Runnable action = () -> runs++;

	@Before
	public void setUp() {
		// A real Html139994, set up fully, so the placeholder dialogs have a window to show in.
		activity = Robolectric.buildActivity(Html139994.class).setup().get();
	}

	/**
	 * Dismissing the placeholder triggers its dismiss listener, which calls onDismissed and
	 * finishSuccess. That listener is posted to the main looper, so idling is needed before
	 * counting runs.
	 */
	private static void closeAd() {
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A broadcast whose hidden state and item extras hold the given values. */
	private static Intent broadcast(final String state, final AudioItem item) {
		// The getters ignore the extra's name, so the receiver gets the given state and item
		// whatever key it asks for.
		return new Intent("") {
			@Override
			public String getStringExtra(String name) {
				return state;
			}

			@Override
			@SuppressWarnings("unchecked")
			public <T extends Parcelable> T getParcelableExtra(String name) {
				return (T) item;
			}
		};
	}

	private static ArrayList<ReceiverRecord> records(ReceiverRecord... records) {
		return new ArrayList<ReceiverRecord>(Arrays.asList(records));
	}

	@Test
	public void factoryHelperRunsActionAfterTheAdCloses() {
		InterstitialHelperBase helper = InterstitialHelperFactory.get(activity);
		// request returns true once the placeholder shows; with AFTER_CLOSE the action waits for
		// the dismissal.
		assertTrue(helper.request(action));
		assertEquals(0, runs);
		closeAd();
		assertEquals(1, runs);

		activity.finish();
		// checkAvailableFor rejects a finishing activity, so the factory gives null.
		assertNull(InterstitialHelperFactory.get(activity));
	}

	@Test
	public void requestRunsActionOnceWhenItsStateSays() {
		int[] states = {AdState.BEFORE_SHOW, AdState.WHILE_SHOWING, AdState.AFTER_CLOSE, AdState.AFTER_ANY};
		// Paired with states by index: BEFORE_SHOW and WHILE_SHOWING run the action at once, while
		// AFTER_CLOSE and AFTER_ANY wait for the dismissal. Every state ends with exactly one run.
		int[] runsBeforeClose = {1, 1, 0, 0};
		for (int i = 0; i < states.length; i++) {
			InterstitialHelperBase helper = new StandInInterstitialHelper(activity, states[i]);
			runs = 0;
			assertTrue(helper.request(action));
			assertEquals(runsBeforeClose[i], runs);
			closeAd();
			assertEquals(1, runs);

			runs = 0;
			// With no ad loaded, tryShow fails and request returns false, yet the action still
			// runs once right away.
			helper.ready = false;
			assertFalse(helper.request(action));
			assertEquals(1, runs);
		}
	}

	@Test
	public void pausedBroadcastTakesTheAwaitedItemOnce() {
		AudioItem first = new AudioItem();
		InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
		InterstitialHelperBase.currentAudio = null;
		InterstitialHelperBase.awaitingAudioItem = true;

		// Only a Paused broadcast takes the item, and only while awaitingAudioItem is set; a
		// Playing one changes nothing.
		receiver.onReceive(activity, broadcast("Playing", first));
		assertTrue(InterstitialHelperBase.awaitingAudioItem);
		assertNull(InterstitialHelperBase.currentAudio);

		receiver.onReceive(activity, broadcast("Paused", first));
		assertFalse(InterstitialHelperBase.awaitingAudioItem);
		assertSame(first, InterstitialHelperBase.currentAudio);

		// The first Paused broadcast cleared awaitingAudioItem, so a later one keeps the first
		// item.
		receiver.onReceive(activity, broadcast("Paused", new AudioItem()));
		assertSame(first, InterstitialHelperBase.currentAudio);
	}

	@Test
	public void unregisterTakesOutOnlyTheAudioReceiversRecords() {
		// With both fields null, unregistering must do nothing and must not throw.
		InterstitialHelperBase.audioReceiver = null;
		InterstitialHelperBase.localBroadcastManager = null;
		InterstitialHelperBase.unregisterAudioReceiver();

		InterstitialHelperBase.AudioServiceReceiver ours = new InterstitialHelperBase.AudioServiceReceiver();
		InterstitialHelperBase.AudioServiceReceiver other = new InterstitialHelperBase.AudioServiceReceiver();
		// ours is registered under two actions, a and b, and other only under a, so both the
		// per-receiver and the per-action tables need pruning.
		IntentFilter two = new IntentFilter("a");
		two.addAction("b");
		ReceiverRecord mine = new ReceiverRecord(two, ours);
		ReceiverRecord theirs = new ReceiverRecord(new IntentFilter("a"), other);
		LocalBroadcastManager manager = new LocalBroadcastManager();
		manager.mReceivers.put(ours, records(mine));
		manager.mReceivers.put(other, records(theirs));
		manager.mActions.put("a", records(mine, theirs));
		manager.mActions.put("b", records(mine));
		InterstitialHelperBase.localBroadcastManager = manager;
		InterstitialHelperBase.audioReceiver = ours;

		// Expected result: ours is gone from mReceivers, b is removed once its list is empty, a
		// keeps only other's record, and ours' record is marked dead.
		InterstitialHelperBase.unregisterAudioReceiver();
		assertNull(InterstitialHelperBase.audioReceiver);
		assertEquals(Collections.singleton(other), manager.mReceivers.keySet());
		assertEquals(Collections.singleton("a"), manager.mActions.keySet());
		assertEquals(records(theirs), manager.mActions.get("a"));
		assertTrue(mine.dead);
		assertFalse(theirs.dead);
	}

}
