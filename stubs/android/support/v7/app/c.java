// Stand-in for the support library's AlertDialog and its Builder under their shrunk names,
// handing on to the platform's android.app.AlertDialog.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c extends AlertDialog {

	c(Context context) {
		super(context);
	}

	/**
	 * What the builder has been given: a context, f title, h message, i and k positive text and
	 * listener, l and n negative text and listener, s cancel listener.
	 */
	public static class Params {
		public final Context a;
		public CharSequence f;
		public CharSequence h;
		public CharSequence i;
		public DialogInterface.OnClickListener k;
		public CharSequence l;
		public DialogInterface.OnClickListener n;
		public DialogInterface.OnCancelListener s;

		Params(Context context) {
			a = context;
		}
	}

	/**
	 * The builder.
	 */
	public static class a {
		public final Params a;

		public a(Context context) {
			a = new Params(context);
		}

		/** Sets the title. */
		public a a(CharSequence title) {
			a.f = title;
			return this;
		}

		/** Sets the message. */
		public a b(CharSequence message) {
			a.h = message;
			return this;
		}

		/** Sets the positive button. */
		public a a(CharSequence text, DialogInterface.OnClickListener listener) {
			a.i = text;
			a.k = listener;
			return this;
		}

		/** Sets the negative button. */
		public a b(CharSequence text, DialogInterface.OnClickListener listener) {
			a.l = text;
			a.n = listener;
			return this;
		}

		/** Makes the dialog. */
		public c a() {
			c dialog = new c(a.a);
			dialog.setTitle(a.f);
			dialog.setMessage(a.h);
			dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
			dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
			dialog.setOnCancelListener(a.s);
			return dialog;
		}
	}

}
