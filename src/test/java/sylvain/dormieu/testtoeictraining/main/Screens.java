/*
 * Sets up the host for the tests. registerStore makes the Play Store bind return the given store
 * and runs AsyncTasks inline. main and choice build fully set-up activities. next builds the
 * activity the app asked to start last, after checking its class.
 */
package sylvain.dormieu.testtoeictraining.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.StandInStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part in the tests: the Play Store stand-in for the billing bind, and the screens
 * that an activity starts.
 */
final class Screens {
	static final String SKU = "toeic.more_questions_001";

	static StandInStore registerStore(String sku, String price) {
		// doInBackground then runs on the calling thread instead of a pool, so MainActivity's
		// product query is not left pending.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		Application application = RuntimeEnvironment.getApplication();
		StandInStore store = new StandInStore(application, sku, price);
		// Must come before MainActivity is created, because the bind happens in its onCreate.
		shadowOf(application).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), store);
		return store;
	}

	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static ChoiceActivity choice(int category, int mode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceActivity.class)
				.putExtra("org.example.testquestions.extra_category", category)
				.putExtra("org.example.testquestions.extra_mode", mode);
		return Robolectric.buildActivity(ChoiceActivity.class, intent).setup().get();
	}

	static <T extends Activity> T next(Class<T> type) {
		// getNextStartedActivity consumes the intent, so repeated calls take the starts in order.
		// When nothing was started it gives null, and getComponent then throws.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The activity is built from the app's own intent, so its extras, such as mode, carry
		// over.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private Screens() {
	}
}
