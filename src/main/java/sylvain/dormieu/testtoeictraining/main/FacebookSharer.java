package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;

/**
 * Shares a message on Facebook through the feed dialog and reports the outcome to shareCallback.
 */
public class FacebookSharer {

	final ShareCallback shareCallback;

	public FacebookSharer(ShareCallback shareCallback) {
		this.shareCallback = shareCallback;
	}

	public void shareOnFacebook(String message, Activity activity, UiLifecycleHelper lifecycleHelper) {
		// true lets the SDK show the Facebook login; lifecycleHelper is not used here.
		Session.openActiveSession(activity, true, new FeedDialogCallback(this, activity, message));
	}
}
