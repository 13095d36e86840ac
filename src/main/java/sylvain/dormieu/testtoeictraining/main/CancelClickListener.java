package sylvain.dormieu.testtoeictraining.main;

import android.content.DialogInterface;

/**
 * Cancel of the purchase dialog: closes it.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

	public CancelClickListener(ChoiceActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Unlike dismiss, cancel also runs the dialog's cancel listener, if one is set.
		dialog.cancel();
	}
}
