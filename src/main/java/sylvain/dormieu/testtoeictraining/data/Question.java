/*
 * Models one multiple-choice question and builds it from a pull parser positioned on a question
 * element. parse walks the element's direct children and sends title, choice and answer elements
 * to small readers. Each reader requires the opening tag, reads the text through readText and
 * requires the closing tag. Any other element is skipped together with its whole subtree. Choices
 * are appended in document order, so list index 0 is the first choice element.
 */
package sylvain.dormieu.testtoeictraining.data;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Question {


	private final String title;
	private final List<String> choices;
	private final Integer answer;

	public Question(String title, List<String> choices, Integer answer) {
		super();
		this.title = title;
		this.choices = choices;
		this.answer = answer;
		
	}
	// This class is able to parse and create Questions from XML input.
	public static Question parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		
		// Precondition: the parser must sit on a question start tag in QuestionParser.namespace,
		// otherwise require throws XmlPullParserException.
		parser.require(XmlPullParser.START_TAG, QuestionParser.namespace, "question");
		String title = null;
		List<String> choices = new ArrayList<String>();
		Integer answer = null;
		// The first END_TAG reached here closes the question, because every child reader and skip
		// consume their own end tags before returning.
		while(parser.next() != XmlPullParser.END_TAG) {
			// Text and whitespace between child elements are passed over.
			if (parser.getEventType() != XmlPullParser.START_TAG) continue;
			
			String name = parser.getName();
			if (name.equals("title")) {
				title = parseTitle(parser);
			} else if (name.equals("choice")) {
				String choice = parseChoice(parser);
				if(choice != null) {
					choices.add(choice);
				}
			} else if (name.equals("answer")) {
				answer = parseAnswer(parser);
			}
			else {
				skip(parser);
			}
		}

		// Title and answer stay null when their elements are absent, and choices may be empty.
		return new Question(title, choices, answer);
	}

	private static String parseTitle(XmlPullParser parser)
			throws IOException, XmlPullParserException {
		String result = null;
		// Leaves the parser on the closing title tag, so the next call to next in parse moves past
		// it.
		parser.require(XmlPullParser.START_TAG, QuestionParser.namespace, "title");
		result = readText(parser);
		parser.require(XmlPullParser.END_TAG, QuestionParser.namespace, "title");
		return result;
	}
	
	private static String parseChoice(XmlPullParser parser)
			throws IOException, XmlPullParserException {
		String result = null;
		parser.require(XmlPullParser.START_TAG, QuestionParser.namespace, "choice");
		result = readText(parser);
		parser.require(XmlPullParser.END_TAG, QuestionParser.namespace, "choice");
		return result;
	}
	
	
	private static Integer parseAnswer(XmlPullParser parser) throws IOException,
			XmlPullParserException {
		Integer result = null;
		parser.require(XmlPullParser.START_TAG, QuestionParser.namespace, "answer");
		String answerText = readText(parser);
		parser.require(XmlPullParser.END_TAG, QuestionParser.namespace, "answer");
		try {
			// trim tolerates whitespace, so " 3 " gives 3; non-numeric text is logged and the
			// answer stays null.
			result = Integer.parseInt(answerText.trim());
		} catch (Exception e) {
			Log.e("PARSE_DEBUG_TAG", "Answer can not be converted to Integer :" + answerText);
		}

		return result;
	}
	
	private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
	    String result = "";
		// Reads a single TEXT event, then nextTag moves to the closing tag so the caller's END_TAG
		// require passes. An element with no text leaves the parser on its end tag and yields the
		// empty string.
		if (parser.next() == XmlPullParser.TEXT) {
	        result = parser.getText();
	        parser.nextTag();
	    }
	    return result;
	}
	
	private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IllegalStateException();
        }
        // Depth starts at 1 for the current start tag. For <x><y/></x> it goes 2 at y, 1 at the
        // end of y and 0 at the end of x, so the parser stops on the matching end tag.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
            case XmlPullParser.END_TAG:
                depth--;
                break;
            case XmlPullParser.START_TAG:
                depth++;
                break;
            }
        }
     }
	
	public String getTitle(){
		return title;
	}
	
	/**
	 * Zero-based; QuestionFragment.showAnswer treats answer 1 as index 0. An index beyond the
	 * parsed choices throws IndexOutOfBoundsException.
	 */
	public String getChoice(int index){
		return choices.get(index);
	}
	
	public Integer getAnswer(){
		return answer;
	}
	
	/**
	 * Returns the stored list itself, so changes the caller makes affect this question.
	 */
	public List<String> getChoices() {
		return choices;
	}
	
	@Override
	public String toString() {
		return "Question: title=" + title+", choices="+choices+", answer="+answer;
	}
}
