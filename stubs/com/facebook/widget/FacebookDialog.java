package com.facebook.widget;

import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK's app dialog: only the callback that reports its outcome.
 */
public final class FacebookDialog {

	public interface Callback {
		void onComplete(Bundle data);

		void onError(Exception error, Bundle data);
	}

	private FacebookDialog() {
	}
}
