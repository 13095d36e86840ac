/*
 * Turns an XML pull stream into a list of questions. It skips to the first start tag and requires
 * it to be a root <questions> element. Each child start tag goes to Question.parse, which must
 * leave the parser on that child's end tag, or the loop below would stop early.
 */
package sylvain.dormieu.testtoeictraining.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class QuestionParser {

	// Test files use no namespace
	static String namespace = null;

	// Reads the root <questions> and each <question> in it
	public List<Question> parse(XmlPullParser parser) throws XmlPullParserException, IOException {
		List<Question> questions = new ArrayList<Question>();
		int event = parser.getEventType();
		// On an empty document this stops at END_DOCUMENT, and require then throws.
		while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
			event = parser.next();
		}
		parser.require(XmlPullParser.START_TAG, namespace, "questions");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				questions.add(Question.parse(parser));
			}
		}
		return questions;
	}
}
