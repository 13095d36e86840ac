/*
 * Shows the current record, stores it when it has no id, reloads the recent results, deletes the
 * older rows and lists the rest. The share button builds a message from the same record and gives
 * it to FacebookSharer, along with the UiLifecycleHelper created here.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.UiLifecycleHelper;

import java.util.List;

import sylvain.dormieu.testtoeictraining.data.GameRecord;
import sylvain.dormieu.testtoeictraining.data.ResultStore;

/**
 * Shows and stores the score of the finished test, with the five most recent results.
 */
public class ResultActivity extends Activity {

	private UiLifecycleHelper lifecycleHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		lifecycleHelper = new UiLifecycleHelper(this, new SessionStatusListener(this));
		lifecycleHelper.onCreate(savedInstanceState);

		GameRecord record = ((GlobalApplication) getApplication()).getRecord();
		((TextView) findViewById(R.id.result)).setText(getString(R.string.result_text,
				record.getTestName(), record.getScore(), record.getSize(), record.getTime()));

		ResultStore store = new ResultStore(this);
		store.open();
		// Only a record without an id is inserted; QuizTest relies on a freshly started record
		// having none.
		if (record.getId() == null) {
			store.insert(record);
		}
		List<GameRecord> recent = store.loadRecent();
		// QuizTest expects seven saved results to leave only the five newest rows, so what
		// loadRecent returns marks the cut-off.
		store.deleteRecordsBefore(recent);

		StringBuilder text = new StringBuilder();
		for (GameRecord each : recent) {
			text.append(each.getTestName()).append(": ").append(each.getScore()).append('/')
					.append(each.getSize()).append(" (").append(each.getTime()).append(")\n");
		}
		((TextView) findViewById(R.id.recent)).setText(text);
	}

	public void shareOnFacebook(View view) {
		GameRecord record = ((GlobalApplication) getApplication()).getRecord();
		String message = getString(R.string.facebook_share_result, record.getScore(), record.getSize(), record.getTestName());
		new FacebookSharer(new ShareLogCallback(this)).shareOnFacebook(message, this, lifecycleHelper);
	}
}
