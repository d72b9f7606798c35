// Stand-in for the support library's LocalBroadcastManager: only its tables, which the app edits
// itself.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public class LocalBroadcastManager {

	/** Each receiver's records. */
	public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>>();

	/** Each action's records. */
	public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<String, ArrayList<ReceiverRecord>>();

	/**
	 * One registration; dead once unregistered.
	 */
	public static class ReceiverRecord {
		public final IntentFilter filter;
		public final BroadcastReceiver receiver;
		public boolean dead;

		public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
			this.filter = filter;
			this.receiver = receiver;
		}
	}

}
