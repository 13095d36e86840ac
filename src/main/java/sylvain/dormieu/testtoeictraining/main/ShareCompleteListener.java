/*
 * Handles the result of a Facebook web feed dialog by showing a toast and, only when the dialog
 * returned without error, reporting success or failure to the share callback reached through the
 * controller's sharer. A post_id in the result means the story was posted; without one the publish
 * counts as cancelled. Error outcomes, whether a cancellation from the close button or any other
 * failure, only show a toast and never reach the share callback.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog.OnCompleteListener;

class ShareCompleteListener implements OnCompleteListener {
    /**
     * Supplies the activity for toasts and, through its sharer, the callback notified of the
     * outcome.
     */
    final FeedDialogCallback controller;

    ShareCompleteListener(FeedDialogCallback controller) {
        this.controller = controller;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        if (error == null) {
            // When the story is posted, echo the success
            final String postId = values.getString("post_id");
            if (postId != null) {
                Toast.makeText(
                        controller.activity,
                        "Link shared",
                        Toast.LENGTH_SHORT)
                        .show();
                controller.sharer.shareCallback.onShareSuccess();
            } else {
                // User clicked the Cancel button
                Toast.makeText(
                        controller.activity,
                        "Publish cancelled",
                        Toast.LENGTH_SHORT)
                        .show();
                controller.sharer.shareCallback.onShareFailed();
            }
        } else if (error instanceof FacebookOperationCanceledException) {
            // User clicked the "x" button
            Toast.makeText(
                    controller.activity,
                    "Publish cancelled",
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Generic, ex: network error
            Toast.makeText(
                    controller.activity,
                    "Error posting story",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
