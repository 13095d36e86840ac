/*
 * Takes the name at the tapped position of descTab as an XML resource and starts a new record
 * labelled with the row's text. It then loads that resource's questions into the application and
 * opens QuestionActivity in the list's mode.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Starts the clicked test: a new record, its questions, then the question screen.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {

	private final ChoiceActivity activity;
	private final String[] descTab;

	public ItemClickListener(ChoiceActivity activity, String[] descTab) {
		this.activity = activity;
		this.descTab = descTab;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GlobalApplication app = (GlobalApplication) activity.getApplication();
		// descTab needs an entry for every list position, or this index throws.
		int testId = activity.getResources().getIdentifier(descTab[position], "xml", activity.getPackageName());
		app.startNewRecord().setTestName((String) parent.getItemAtPosition(position));
		// getIdentifier gives 0 when no xml resource has that name; that case is passed on as -1.
		app.parseQuestions(testId == 0 ? -1 : testId);

		Intent intent = new Intent(activity, QuestionActivity.class);
		intent.putExtra("org.example.testquestions.extra_mode", activity.getMode());
		activity.startActivity(intent);
	}
}
