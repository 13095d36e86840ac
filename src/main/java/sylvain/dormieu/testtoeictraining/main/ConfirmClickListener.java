/*
 * Keeps the activity and application it is built with, and on any click hands that activity to the
 * application's purchaseUnlock. The button index is not checked, so this listener belongs on the
 * OK button alone.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK of the purchase dialog: starts the store's purchase.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final GlobalApplication application;

	public ConfirmClickListener(Activity activity, GlobalApplication application, ChoiceActivity choiceActivity) {
		this.activity = activity;
		this.application = application;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		application.purchaseUnlock(activity);
	}
}
