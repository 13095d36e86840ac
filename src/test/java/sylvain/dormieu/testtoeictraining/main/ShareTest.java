/*
 * Covers both Facebook sharing paths. The choice screen's share button, the sibling after the
 * unlock button, opens a dialog with the share text whose second view posts and toasts "Link
 * shared". A ShareCompleteListener maps feed dialog outcomes to toasts and callback calls.
 */
package sylvain.dormieu.testtoeictraining.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	@Test
	public void sharingFromTheTestListPostsItsMessage() {
		ChoiceActivity choice = Screens.choice(1, 1);
		((ViewGroup) choice.findViewById(R.id.unlock).getParent()).getChildAt(1).performClick();

		// The dialog's content holds one layout whose first child is the text and whose second is
		// the control that posts.
		ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(choice.getString(R.string.facebook_share_choice), ((TextView) dialog.getChildAt(0)).getText().toString());
		dialog.getChildAt(1).performClick();
		assertEquals("Link shared", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theFeedDialogOutcomeGivesItsToastAndCallback() {
		Activity activity = Screens.choice(1, 1);
		final List<String> calls = new ArrayList<String>();
		ShareCallback callback = new ShareCallback() {
			@Override
			public void onShareSuccess() {
				calls.add("success");
			}

			@Override
			public void onShareFailed() {
				calls.add("failed");
			}
		};
		ShareCompleteListener listener = new ShareCompleteListener(new FeedDialogCallback(new FacebookSharer(callback), activity, "message"));
		Bundle posted = new Bundle();
		posted.putString("post_id", "1");

		// A bundle with a post_id counts as posted: the success toast and onShareSuccess.
		listener.onComplete(posted, null);
		assertEquals("Link shared", ShadowToast.getTextOfLatestToast());
		// An empty bundle means the dialog closed without a post: the cancel toast and
		// onShareFailed.
		listener.onComplete(new Bundle(), null);
		assertEquals("Publish cancelled", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("success", "failed"), calls);

		// Errors give toasts only. A FacebookException shows the error text and the cancel
		// exception shows the cancel text, but neither reaches the callback, so calls stays at
		// two.
		listener.onComplete(null, new FacebookException("network"));
		assertEquals("Error posting story", ShadowToast.getTextOfLatestToast());
		listener.onComplete(null, new FacebookOperationCanceledException("closed"));
		assertEquals("Publish cancelled", ShadowToast.getTextOfLatestToast());
		assertEquals(2, calls.size());
	}
}
