package sylvain.dormieu.testtoeictraining.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button holding the int value (1 to 4) that its layout gives it.
 */
public class ValueIntButton extends Button {

	private final int value;

	public ValueIntButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ValueIntButton);
		// 0 when the layout sets no value, which matches no answer from 1 to 4.
		value = a.getInt(R.styleable.ValueIntButton_value, 0);
		// The TypedArray must not be used after recycle, so value is read first.
		a.recycle();
	}

	public int getValue() {
		return value;
	}
}
