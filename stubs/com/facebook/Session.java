package com.facebook;

import android.app.Activity;

/**
 * Stand-in for the Facebook SDK's session, with no network and no sign-in: opening succeeds at
 * once and tells the screen's callback and the caller's.
 */
public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session activeSession;
	private final StatusCallback screenCallback;
	private SessionState state = SessionState.CREATED;

	Session(StatusCallback screenCallback) {
		this.screenCallback = screenCallback;
	}

	static void setActiveSession(Session session) {
		activeSession = session;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	/**
	 * Unlike the SDK, this ignores allowLoginUI and always opens at once.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		if (activeSession == null) {
			activeSession = new Session(null);
		}
		activeSession.state = SessionState.OPENED;
		if (activeSession.screenCallback != null) {
			activeSession.screenCallback.call(activeSession, activeSession.state, null);
		}
		callback.call(activeSession, activeSession.state, null);
		return activeSession;
	}

	public boolean isOpened() {
		return state == SessionState.OPENED;
	}
}
