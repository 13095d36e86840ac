/*
 * Drives the unlock flow. A store selling the unlock product gives a confirm dialog with its
 * price, and confirming sends a purchase request with code 156. A successful result for that
 * product hides the unlock button and opens the locked tests. With no store bound, or with a store
 * that lacks the product, a tap shows a toast instead, and a cancelled result leaves everything
 * locked.
 */
package sylvain.dormieu.testtoeictraining.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.vending.billing.StandInStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

	private static ChoiceActivity practiceListFromMain() {
		// Tag "11" opens the category 1 practice list through the real main screen, so the billing
		// bind and the product query run as in the app.
		Screens.main().getWindow().getDecorView().findViewWithTag("11").performClick();
		return Screens.next(ChoiceActivity.class);
	}

	@Test
	public void buyingTheUnlockOpensTheOtherTests() {
		StandInStore store = Screens.registerStore(Screens.SKU, "1,99 €");
		ChoiceActivity choice = practiceListFromMain();
		ListView list = choice.findViewById(R.id.listview);
		ListAdapter adapter = list.getAdapter();
		assertFalse(adapter.isEnabled(1));

		choice.findViewById(R.id.unlock).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Unlock every test for 1,99 €?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the click posted to the main looper before the purchase request is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(156, shadowOf(choice).getLastIntentSenderRequest().requestCode);

		// From here the store lists the product as owned.
		store.markOwned(Screens.SKU);
		choice.onActivityResult(156, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"" + Screens.SKU + "\"}"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, choice.findViewById(R.id.unlock).getVisibility());
		assertTrue(adapter.isEnabled(1));
		shadowOf(list).performItemClick(1);
		// The second test of category 1 holds two questions.
		assertEquals(2, ((GlobalApplication) Screens.next(QuestionActivity.class).getApplication()).getQuestions().size());
	}

	@Test
	public void withoutTheStoreOrItsProductNothingIsSold() {
		// Screens.choice skips MainActivity, so no billing service is bound and the tap reports
		// the store as unreachable.
		Screens.choice(1, 1).findViewById(R.id.unlock).performClick();
		assertEquals("Cannot join play store. Please re-try later", ShadowToast.getTextOfLatestToast());

		// This store answers but does not sell the app's product; the test expects a second
		// message with different wording.
		Screens.registerStore("another.product", "2 €");
		ChoiceActivity choice = practiceListFromMain();
		choice.findViewById(R.id.unlock).performClick();
		assertEquals("Cannot join play store. Please retry later", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCancelledPurchaseLeavesTheTestsLocked() {
		// The product is owned, yet a RESULT_CANCELED result with response code 1 must keep the
		// button visible and row 1 disabled.
		Screens.registerStore(Screens.SKU, "1,99 €").markOwned(Screens.SKU);
		ChoiceActivity choice = practiceListFromMain();
		choice.onActivityResult(156, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, choice.findViewById(R.id.unlock).getVisibility());
		assertFalse(((ListView) choice.findViewById(R.id.listview)).getAdapter().isEnabled(1));
	}
}
