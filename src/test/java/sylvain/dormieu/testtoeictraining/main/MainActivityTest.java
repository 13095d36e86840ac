/*
 * Taps the main screen's "22" button (category 2, test mode) with a store registered. It expects
 * ChoiceActivity to list the two error recognition tests over the error wallpaper.
 */
package sylvain.dormieu.testtoeictraining.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void theTestButtonOfErrorRecognitionOpensItsList() {
		// Registered before main() because MainActivity binds the billing service in onCreate.
		Screens.registerStore(Screens.SKU, "1.99");
		Screens.main().getWindow().getDecorView().findViewWithTag("22").performClick();

		ChoiceActivity choice = Screens.next(ChoiceActivity.class);
		ListAdapter list = ((ListView) choice.findViewById(R.id.listview)).getAdapter();
		assertEquals(2, list.getCount());
		assertEquals("Error recognition Test 1", list.getItem(0));
		assertEquals("Error recognition Test 2", list.getItem(1));
		assertEquals(R.drawable.wallpaper_error,
				shadowOf(choice.findViewById(R.id.choice_layout).getBackground()).getCreatedFromResId());
	}
}
