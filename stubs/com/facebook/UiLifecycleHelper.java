package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

/**
 * Stand-in for the Facebook SDK's screen helper: each screen gets a new session that tells the
 * screen's callback when it opens.
 */
public class UiLifecycleHelper {
	private final Session.StatusCallback callback;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.callback = callback;
	}

	/**
	 * Ignores savedInstanceState and always replaces the active session.
	 */
	public void onCreate(Bundle savedInstanceState) {
		Session.setActiveSession(new Session(callback));
	}

	/** The stand-in starts no sign-in screen and no Facebook app dialog, so no result is ever theirs. */
	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback dialogCallback) {
	}
}
