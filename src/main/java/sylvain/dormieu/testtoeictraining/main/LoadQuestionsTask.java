/*
 * Queries purchased item names in the background, then on the UI thread clears the application's
 * loading flag, sets its unlocked state from the purchase list and hands the list to the
 * application's listener.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * AsyncTask en charge de la récupération des ids
 */
class LoadQuestionsTask extends AsyncTask<Void, Void, List<String>> {
    final GlobalApplication application;

    LoadQuestionsTask(GlobalApplication application) {
        this.application = application;
    }
    @Override
    protected List<String> doInBackground(Void... params) {
        List<String> allnames = application.queryPurchasedItems();
        // A null query result becomes an empty list, so onPostExecute never sees null.
        if (allnames == null) {
            allnames = new ArrayList<String>();
        }
        return allnames;
    }
    @Override
    protected void onPostExecute(List<String> allnames) {
        Log.d("DEBUG", "Global application on post execute");
        application.loading = false;
        // Only the more-questions product id unlocks; an empty list locks.
        if (allnames.size() > 0 && allnames.contains("toeic.more_questions_001")) {
            application.setUnlocked(true);
        } else {
            application.setUnlocked(false);
        }

        if (application.listener != null) application.listener.onQuestionsLoaded(allnames);
    }
}
