/*
 * Shows one question with four choice buttons and colours them. showQuestion sets the texts and a
 * mode-dependent normal colour, and showAnswer then paints the correct choice in the highlight
 * colour. The views are found in onCreateView, so both methods work only after the view has been
 * created. The highlight colour is read from a layout attribute in onInflate.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sylvain.dormieu.testtoeictraining.data.Question;

public class QuestionFragment extends Fragment {

	/**
	 * Mode 2 selects blue_darker and any other value green_darker; it must be set before
	 * showQuestion, which applies the colour.
	 */
	private int mode = 0;
	private TextView title;
	private ValueIntButton choice1;
	private ValueIntButton choice2;
	private ValueIntButton choice3;
	private ValueIntButton choice4;
		
	private int highlightColor = Color.RED;
	
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void showQuestion(Question question) {
			
			 title.setText(question.getTitle());
			 // Fewer than four choices is only logged; the calls below still read indices 0 to 3.
			 if (question.getChoices() != null && question.getChoices().size() < 4) {
				 Log.e("DEBUG", "Parsing error on choices for question " + question.getTitle());
			 }
			 
			choice1.setText(question.getChoice(0));
			choice2.setText(question.getChoice(1));
			choice3.setText(question.getChoice(2));
			choice4.setText(question.getChoice(3));
			
			// Colours are reset on every call, which clears a highlight left by showAnswer for the
			// previous question.
			int normalColor = getResources().getColor(R.color.green_darker);
			if (mode == 2){
				normalColor = getResources().getColor(R.color.blue_darker);
			}
			choice1.setTextColor(normalColor);
			choice2.setTextColor(normalColor);
			choice3.setTextColor(normalColor);
			choice4.setTextColor(normalColor);
			
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.question_fragment, container, false);
		title = (TextView) result.findViewById(R.id.title);
		choice1 = (ValueIntButton) result.findViewById(R.id.choice1);
		choice2 = (ValueIntButton) result.findViewById(R.id.choice2);
		choice3 = (ValueIntButton) result.findViewById(R.id.choice3);
		choice4 = (ValueIntButton) result.findViewById(R.id.choice4);
		
		
		return result;
	}
	
	@Override
	public void onInflate(Activity activity, AttributeSet attr, Bundle savedInstanceState) {
    	TypedArray a = activity.obtainStyledAttributes(attr, R.styleable.QuestionFragment);
    	
    	int defaultColor = Color.BLUE;
    	// When inflated from XML without the attribute the colour becomes blue; a fragment created
    	// in code never runs this and keeps red.
    	highlightColor = a.getInt(R.styleable.QuestionFragment_highlightColor, defaultColor);
    	a.recycle();
    }
	
	
	    
	public void showAnswer(Question question) {
		// The answer is 1-based: 3 highlights choice3, which shows getChoice(2). Values outside 1
		// to 4 highlight nothing, and a null answer throws NullPointerException when unboxed for
		// the switch.
		switch (question.getAnswer()){
			
		case 1: choice1.setTextColor(highlightColor);
		break;
		case 2: choice2.setTextColor(highlightColor);
		break;
		case 3: choice3.setTextColor(highlightColor);
		break;
		case 4: choice4.setTextColor(highlightColor);
		break;
		default : break;
		}
	}


}
