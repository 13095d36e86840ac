/*
 * Steps through the application's question list with index and counts correct taps in score. In
 * mode 1 a tap shows the answer, ignores further taps and moves on after a 1.5 s pause. Any other
 * mode moves on at once. After the last question it fills the shared record with the score, the
 * date and the elapsed seconds, then opens ResultActivity and finishes.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.Date;
import java.util.List;

import sylvain.dormieu.testtoeictraining.data.GameRecord;
import sylvain.dormieu.testtoeictraining.data.Question;

/**
 * Shows the questions of the current test one by one and keeps the score.
 */
public class QuestionActivity extends Activity {

	private static final long ANSWER_PAUSE = 1500;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private QuestionFragment fragment;
	private List<Question> questions;
	private int index = 0;
	private int score = 0;
	private int mode;
	private long startTime;
	private boolean showingAnswer = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		mode = getIntent().getIntExtra("org.example.testquestions.extra_mode", 1);
		fragment = (QuestionFragment) getFragmentManager().findFragmentById(R.id.question);
		fragment.setMode(mode);
		questions = ((GlobalApplication) getApplication()).getQuestions();
		startTime = SystemClock.elapsedRealtime();
		// Index 0 is read unguarded, so an empty question list throws here.
		fragment.showQuestion(questions.get(index));
	}

	public void answer(View choice) {
		// Blocks taps during the practice pause, so one question cannot be scored twice.
		if (showingAnswer) {
			return;
		}
		Question question = questions.get(index);
		// Integer.equals is used because getAnswer can be null, as QuizTest shows for a
		// non-numeric answer. A null answer matches no button and never scores.
		if (Integer.valueOf(((ValueIntButton) choice).getValue()).equals(question.getAnswer())) {
			score++;
		}
		if (mode == 1) {
			showingAnswer = true;
			fragment.showAnswer(question);
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showingAnswer = false;
					next();
				}
			}, ANSWER_PAUSE);
		} else {
			next();
		}
	}

	private void next() {
		index++;
		if (index < questions.size()) {
			fragment.showQuestion(questions.get(index));
			return;
		}
		GameRecord record = ((GlobalApplication) getApplication()).getRecord();
		record.setScore(score);
		record.setDate(new Date());
		// elapsedRealtime ignores clock changes. The time is kept in whole seconds, so 74,300 ms
		// gives "74 s".
		record.setTime((SystemClock.elapsedRealtime() - startTime) / 1000 + " s");
		startActivity(new Intent(this, ResultActivity.class));
		// Finishing means Back from the result does not return to a finished test.
		finish();
	}
}
