/*
 * Facebook session status callback that only shows a long toast on the activity's application
 * context, ignoring the session, state and any exception it receives.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;

class SessionStatusListener implements StatusCallback {
    final Activity activity;

    SessionStatusListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void call(Session session, SessionState state, Exception exception) {
        Toast.makeText(activity.getApplicationContext(),
                " on status callback",
                Toast.LENGTH_LONG).show();
    }
}
