/*
 * Locks every row after the first until the application reports the unlock. areAllItemsEnabled
 * returning false makes the list ask isEnabled row by row, and getView greys each view to match.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Labels of the tests; every test but the first needs the unlock.
 */
public class LabelAdapter extends ArrayAdapter<String> {

	private final ChoiceActivity activity;

	public LabelAdapter(Context context, ChoiceActivity activity, int resource, int textViewResourceId, List<String> labels) {
		super(context, resource, textViewResourceId, labels);
		this.activity = activity;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Position 0 is always enabled. Position 1 and later follow isUnlocked, read on each call,
		// so PurchaseTest sees row 1 enabled once the purchase succeeds.
		return position == 0 || ((GlobalApplication) activity.getApplication()).isUnlocked();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		view.setEnabled(isEnabled(position));
		return view;
	}
}
