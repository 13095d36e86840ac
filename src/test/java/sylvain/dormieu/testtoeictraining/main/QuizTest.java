/*
 * Plays tests through ChoiceActivity and QuestionActivity and checks what ResultActivity shows and
 * stores. It also checks that only practice mode colours the right answer after a tap, that five
 * results at most are kept, and that parsing goes on past an answer that is not a number.
 */
package sylvain.dormieu.testtoeictraining.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.util.Xml;
import android.widget.ListView;
import android.widget.TextView;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import sylvain.dormieu.testtoeictraining.data.GameRecord;
import sylvain.dormieu.testtoeictraining.data.Question;
import sylvain.dormieu.testtoeictraining.data.QuestionParser;
import sylvain.dormieu.testtoeictraining.data.ResultStore;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	/**
	 * Ordered by button value, so index value - 1 gives the button for that value.
	 */
	private static final int[] CHOICES = {R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4};

	private static QuestionActivity startFirstTest(int mode) {
		ChoiceActivity choice = Screens.choice(1, mode);
		shadowOf((ListView) choice.findViewById(R.id.listview)).performItemClick(0);
		return Screens.next(QuestionActivity.class);
	}

	private static List<Question> questions(Activity activity) {
		return ((GlobalApplication) activity.getApplication()).getQuestions();
	}

	/**
	 * value must be 1 to 4, or the array index throws.
	 */
	private static ValueIntButton choice(Activity activity, int value) {
		return activity.findViewById(CHOICES[value - 1]);
	}

	@Test
	public void answeringATestShowsAndKeepsItsScore() {
		QuestionActivity quiz = startFirstTest(1);
		List<Question> questions = questions(quiz);
		// The first test of category 1 holds three questions.
		assertEquals(3, questions.size());
		for (int i = 0; i < questions.size(); i++) {
			int answer = questions.get(i).getAnswer();
			// Only the first question is answered right. answer % 4 + 1 always picks another
			// value, so 4 gives 1 and 2 gives 3, and the score comes to 1/3.
			choice(quiz, i == 0 ? answer : answer % 4 + 1).performClick();
			// Two seconds covers the 1.5 s practice pause, so the next question or the result
			// screen is up before the next tap.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		}

		ResultActivity result = Screens.next(ResultActivity.class);
		String text = ((TextView) result.findViewById(R.id.result)).getText().toString();
		assertTrue(text, text.startsWith("Incomplete sentences Practice 1\nScore: 1/3\nTime: "));
		ResultStore store = new ResultStore(result);
		store.open();
		// Only one result is stored in this test, so it sits at index 0.
		GameRecord saved = store.loadRecent().get(0);
		assertEquals("Incomplete sentences Practice 1", saved.getTestName());
		assertEquals(1, saved.getScore());
		assertEquals(3, saved.getSize());
	}

	@Test
	public void onlyPracticeShowsTheAnswerAfterATap() {
		QuestionActivity practice = startFirstTest(1);
		int answer = questions(practice).get(0).getAnswer();
		choice(practice, answer % 4 + 1).performClick();
		// In practice mode a wrong tap turns the correct button orange while the answer is shown.
		assertEquals(0xFFD84315, choice(practice, answer).getCurrentTextColor());

		QuestionActivity test = startFirstTest(2);
		// In test mode the tap moves on at once: the second title is already showing and no button
		// keeps a highlight colour.
		choice(test, answer).performClick();
		assertEquals(questions(test).get(1).getTitle(), ((TextView) test.findViewById(R.id.title)).getText());
		for (int value = 1; value <= 4; value++) {
			assertEquals(test.getColor(R.color.blue_darker), choice(test, value).getCurrentTextColor());
		}
	}

	@Test
	public void onlyTheFiveNewestResultsAreKept() {
		GlobalApplication application = (GlobalApplication) RuntimeEnvironment.getApplication();
		for (int i = 1; i <= 7; i++) {
			GameRecord record = application.startNewRecord();
			record.setTestName("T" + i);
			record.setDate(new Date());
			// Each setup runs ResultActivity.onCreate, which stores the record just started
			// because it has no id yet.
			Robolectric.buildActivity(ResultActivity.class).setup();
		}
		Cursor cursor = application.openOrCreateDatabase("toeictest_db", 0, null)
				.rawQuery("SELECT test FROM results ORDER BY id", null);
		List<String> kept = new ArrayList<String>();
		while (cursor.moveToNext()) {
			kept.add(cursor.getString(0));
		}
		assertEquals(Arrays.asList("T3", "T4", "T5", "T6", "T7"), kept);
	}

	@Test
	public void aNonNumericAnswerIsNullAndParsingGoesOn() throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		// The first question has a word as its answer and no choice tags; the second must still
		// come through intact.
		parser.setInput(new StringReader("<questions><question><title>A</title><answer>two</answer></question>"
				+ "<question><title>B</title><choice>x</choice><answer>3</answer></question></questions>"));
		List<Question> questions = new QuestionParser().parse(parser);
		// A non-numeric answer gives null rather than an exception.
		assertNull(questions.get(0).getAnswer());
		assertEquals("B", questions.get(1).getTitle());
		assertEquals(Integer.valueOf(3), questions.get(1).getAnswer());
	}
}
