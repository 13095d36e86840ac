package sylvain.dormieu.testtoeictraining.main;

import android.util.Log;

/**
 * Success is only logged; a failed share is silently ignored.
 */
class ShareLogCallback implements ShareCallback {
    final ResultActivity activity;

    ShareLogCallback(ResultActivity activity) {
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
