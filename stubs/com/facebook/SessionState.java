package com.facebook;

/**
 * Stand-in for the Facebook SDK's session states: a stand-in session is only created or opened.
 */
public enum SessionState {
	CREATED, OPENED
}
