/*
 * Binds the Play Store billing service in onCreate and unbinds it in onDestroy when the bind was
 * accepted. On connection it stores the service on the application and, off the main thread, asks
 * for the details of the one unlock product. The reply, or null after a remote failure, lands in
 * the application's purchaseBundle on the main thread. The category buttons call choose, which
 * splits a two-digit tag into category and mode for ChoiceActivity.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

/**
 * Start screen: a Practice and a Test button for each category. Connects the Play Store billing.
 */
public class MainActivity extends Activity {

	/**
	 * True only when bindService accepted the bind. Unbinding a connection that was never bound
	 * throws, so onDestroy checks this first.
	 */
	private boolean billingBound = false;

	private final ServiceConnection billingConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			final GlobalApplication app = (GlobalApplication) getApplication();
			final IInAppBillingService billingService = IInAppBillingService.Stub.asInterface(service);
			app.billingService = billingService;
			new AsyncTask<Void, Void, Bundle>() {
				@Override
				protected Bundle doInBackground(Void... params) {
					ArrayList<String> skuList = new ArrayList<String>();
					skuList.add("toeic.more_questions_001");
					Bundle query = new Bundle();
					query.putStringArrayList("ITEM_ID_LIST", skuList);
					try {
						// 3 is the billing API version, and "inapp" asks for one-time products
						// rather than subscriptions.
						return billingService.getSkuDetails(3, app.getPackageName(), "inapp", query);
					} catch (RemoteException e) {
						e.printStackTrace();
						return null;
					}
				}

				@Override
				protected void onPostExecute(Bundle skuDetails) {
					// Runs on the main thread, so the application field is written there.
					app.purchaseBundle = skuDetails;
				}
			}.execute();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			((GlobalApplication) getApplication()).billingService = null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// setPackage makes the intent explicit; Android 5 and later refuse to bind a service from
		// an implicit intent.
		serviceIntent.setPackage("com.android.vending");
		billingBound = bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (billingBound) {
			unbindService(billingConnection);
		}
	}

	// The button's tag holds its category, then its mode (1 practice, 2 test)
	public void choose(View button) {
		// Tag "22" gives category 2 and mode 2, and "11" gives category 1 and mode 1. A tag that
		// is not a number throws NumberFormatException.
		int choice = Integer.parseInt((String) button.getTag());
		Intent intent = new Intent(this, ChoiceActivity.class);
		intent.putExtra("org.example.testquestions.extra_category", choice / 10);
		intent.putExtra("org.example.testquestions.extra_mode", choice % 10);
		startActivity(intent);
	}
}
