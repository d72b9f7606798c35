// Stand-in for the support library's LocalBroadcastManager under its shrunk names: only its
// tables, which the app edits itself.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

public class c {

	/** Each receiver's records. */
	public final HashMap<BroadcastReceiver, ArrayList<a>> a = new HashMap<BroadcastReceiver, ArrayList<a>>();

	/** Each action's records. */
	public final HashMap<String, ArrayList<a>> b = new HashMap<String, ArrayList<a>>();

	/**
	 * One registration: a filter, b receiver, c dead once unregistered.
	 */
	public static class a {
		public final IntentFilter a;
		public final BroadcastReceiver b;
		public boolean c;

		public a(IntentFilter filter, BroadcastReceiver receiver) {
			a = filter;
			b = receiver;
		}
	}

}
