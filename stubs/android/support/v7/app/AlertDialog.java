// Stand-in for the support library's AlertDialog and its Builder, handing on to the platform's
// android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

	AlertDialog(Context context) {
		super(context);
	}

	/**
	 * What the builder has been given.
	 */
	public static class AlertParams {
		public final Context mContext;
		public CharSequence mTitle;
		public CharSequence mMessage;
		public CharSequence mPositiveButtonText;
		public DialogInterface.OnClickListener mPositiveButtonListener;
		public CharSequence mNegativeButtonText;
		public DialogInterface.OnClickListener mNegativeButtonListener;
		public DialogInterface.OnCancelListener mOnCancelListener;

		AlertParams(Context context) {
			mContext = context;
		}
	}

	public static class Builder {
		public final AlertParams P;

		public Builder(Context context) {
			P = new AlertParams(context);
		}

		public Builder setTitle(CharSequence title) {
			P.mTitle = title;
			return this;
		}

		public Builder setMessage(CharSequence message) {
			P.mMessage = message;
			return this;
		}

		public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
			P.mPositiveButtonText = text;
			P.mPositiveButtonListener = listener;
			return this;
		}

		public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
			P.mNegativeButtonText = text;
			P.mNegativeButtonListener = listener;
			return this;
		}

		public AlertDialog create() {
			AlertDialog dialog = new AlertDialog(P.mContext);
			dialog.setTitle(P.mTitle);
			dialog.setMessage(P.mMessage);
			dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
			dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
			// No builder method in this stub sets mOnCancelListener, so it is always null here;
			// the support library's Builder has setOnCancelListener to fill it.
			dialog.setOnCancelListener(P.mOnCancelListener);
			return dialog;
		}
	}

}
