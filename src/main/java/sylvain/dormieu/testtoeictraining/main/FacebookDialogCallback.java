package sylvain.dormieu.testtoeictraining.main;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;

/**
 * Logs the outcome of a Facebook dialog that returns to the test list.
 */
class FacebookDialogCallback implements FacebookDialog.Callback {
	/**
	 * Both arguments are ignored; outcomes are only logged, with no toast and no ShareCallback
	 * call.
	 */
	FacebookDialogCallback(ChoiceActivity activity, GlobalApplication application) {
	}

	@Override
	public void onComplete(Bundle data) {
		Log.i("Activity", "share Success!");
	}

	@Override
	public void onError(Exception error, Bundle data) {
		Log.e("Activity", "share failed", error);
	}
}
