package sylvain.dormieu.testtoeictraining.main;

final class Styleables {

	static final int[] QuestionFragment = R.styleable.QuestionFragment;

	private Styleables() {
	}
}
