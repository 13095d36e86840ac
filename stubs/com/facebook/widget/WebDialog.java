/*
 * The builder keeps the context, parameters and listener for build(), whose dialog buttons dismiss
 * it before calling that listener.
 */
package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

import java.util.UUID;

/**
 * Stand-in for the Facebook SDK's feed dialog: a plain dialog that shows the post's text. Share
 * completes with a new post_id, Cancel with FacebookOperationCanceledException. Nothing is sent.
 */
public class WebDialog extends Dialog {

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	WebDialog(Context context, String text, final OnCompleteListener listener) {
		super(context);
		setTitle("Facebook");
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(context);
		message.setText(text);
		layout.addView(message);
		Button share = new Button(context);
		share.setText("Share");
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle values = new Bundle();
				values.putString("post_id", UUID.randomUUID().toString());
				dismiss();
				listener.onComplete(values, null);
			}
		});
		layout.addView(share);
		Button cancel = new Button(context);
		cancel.setText("Cancel");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
				listener.onComplete(null, new FacebookOperationCanceledException("cancelled"));
			}
		});
		layout.addView(cancel);
		setContentView(layout);
	}

	public static class FeedDialogBuilder {
		private final Context context;
		private final Bundle parameters;
		private OnCompleteListener listener;

		/**
		 * The session argument is ignored here, unlike the SDK, which uses it for the post.
		 */
		public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
			this.context = context;
			this.parameters = parameters;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, parameters.getString("description"), listener);
		}
	}
}
