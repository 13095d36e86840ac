/*
 * Receives the status changes of the session opened by FacebookSharer. Once the session is open,
 * it builds a feed dialog with the message as description and hands its outcome to a
 * ShareCompleteListener. ShareTest shows that this listener reaches the sharer's callback and the
 * activity through this object.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;

/**
 * Once the Facebook session is open, shows the feed dialog with the message.
 */
class FeedDialogCallback implements Session.StatusCallback {
	final FacebookSharer sharer;
	final Activity activity;
	private final String message;

	FeedDialogCallback(FacebookSharer sharer, Activity activity, String message) {
		this.sharer = sharer;
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		// Other states, such as a failed login, show nothing. Each call made while the session is
		// open builds another dialog.
		if (session.isOpened()) {
			Bundle params = new Bundle();
			params.putString("description", message);
			new WebDialog.FeedDialogBuilder(activity, session, params)
					.setOnCompleteListener(new ShareCompleteListener(this))
					.build()
					.show();
		}
	}
}
