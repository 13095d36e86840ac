/*
 * ShareCallback implementation that writes an info log entry on success and takes no action when a
 * share fails.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;
import android.util.Log;

class ShareLogCallback implements ShareCallback {
    final Activity activity;

    ShareLogCallback(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onShareSuccess() {
        Log.i("Activity", "share Success!");
    }

    @Override
    public void onShareFailed() {
    }
}
