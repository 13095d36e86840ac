/*
 * Callback contract telling a caller whether a share succeeded or failed.
 */
package sylvain.dormieu.testtoeictraining.main;

public interface ShareCallback {
    public void onShareSuccess();

    public void onShareFailed();
}
