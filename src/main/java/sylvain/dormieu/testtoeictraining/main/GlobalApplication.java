/*
 * Holds application-wide state: the current questions, the current game record, the question-load
 * listener, the billing service handle, cached purchase details and an unlock flag in shared
 * preferences. parseQuestions fills the question list from an XML resource through QuestionParser
 * and writes the count into the current record, so startNewRecord must run first. purchaseUnlock
 * launches the Play buy flow, whose result goes back to the calling activity under request code
 * 156. queryPurchasedItems lists the owned SKUs. billingService must be set before either billing
 * method is called.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import sylvain.dormieu.testtoeictraining.data.GameRecord;
import sylvain.dormieu.testtoeictraining.data.Question;
import sylvain.dormieu.testtoeictraining.data.QuestionParser;

public class GlobalApplication extends Application {
	
	
	private List<Question> questions = null;
    private GameRecord currentRecord;
    boolean loading = false;
    /**
     * Set through setListener; ChoiceActivity registers itself here.
     */
    QuestionsLoadedListener listener;
    
	
	IInAppBillingService billingService; // Billing service
	/**
	 * Null until set from outside this class; ChoiceActivity.purchase treats null as the store
	 * being unreachable.
	 */
	Bundle purchaseBundle = null;
	
	@Override
	public void onCreate() {
	}

	private QuestionParser questionParser = new QuestionParser();
	
	
	/** Return the list of purchases performed by the user */
	final List<String> queryPurchasedItems() {
		
		ArrayList<String> result = null;
		
		try {
			Bundle ownedItems
		       = billingService.getPurchases(3, getPackageName(), "inapp", null);
			int response = ownedItems.getInt("RESPONSE_CODE");
			// On code 0 the owned SKU list itself is returned; other codes give an empty list and
			// a RemoteException gives null.
			if (response == 0) {
			   ArrayList<String> ownedSkus
			      = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
			   ArrayList<String>  purchaseDataList
			      = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			   ArrayList<String>  signatureList
			      = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE");
			   String continuationToken
			      = ownedItems.getString("INAPP_CONTINUATION_TOKEN");

			   
			   for (int i = 0; i < purchaseDataList.size(); ++i) {
			      // the payload of each purchase is not verified
			      String sku          = ownedSkus.get(i);
			   }
			   result = ownedSkus;
			}
			else {
				result = new ArrayList<String>();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		return result;
	}

	private String randomPayload() {
		
		char[] chars = "abcdefghijklmnopqrstuvwxyz0123456789+./*!@#$%^&()-_[]{};':|,/<>?"
		.toCharArray();
		StringBuilder sb = new StringBuilder();
		SecureRandom random = new SecureRandom();
		// Builds a 20-character string, drawing each character with SecureRandom from the set
		// above; purchaseUnlock sends it as the developer payload.
		for (int i = 0; i < 20; i++) {
		    char c = chars[random.nextInt(chars.length)];
		    sb.append(c);
		}
		String output = sb.toString();
		return output;
	}
	
	/**
	 * Parse the questions of the given XML resource into the current list of questions
	 * @param xmlTestId : id of the XML resource, -1 if there is none
	 */
	public void parseQuestions(int xmlTestId) {
		// getRecord is null until startNewRecord runs, and setSize below would then throw.
		GameRecord record = getRecord();
		
		Log.d("DEBUG", "parsing questions");
		//Get XMl array id if exists or not 
		if (xmlTestId != -1) {
			
			XmlResourceParser xmlParser = getResources().getXml(xmlTestId);
			
			try {
				// The list is replaced only when parsing succeeds; on an exception the previous
				// questions and record size stay as they were.
				questions = questionParser.parse(xmlParser);
				record.setSize(questions.size());
				
			} catch (XmlPullParserException e) {
					e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Closing in finally releases the resource parser on success and on failure.
				xmlParser.close();
			}
			
		}
		else {
			// With -1 the questions and the record are left untouched.
			Log.e("DEBUG", "can not get XML id for questions");
		}
	}
	
	public void setListener (QuestionsLoadedListener listener){
		this.listener = listener;
	}

	public void setUnlocked (boolean opt) {
		// Uses the same preference file and key that isUnlocked reads; commit writes
		// synchronously.
		SharedPreferences prefs = getSharedPreferences("TOIEC_PREFS", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("UNLOCK", opt);
		editor.commit();
	}
	
	public boolean isUnlocked() {
		SharedPreferences prefs = getSharedPreferences("TOIEC_PREFS", Context.MODE_PRIVATE);
		// Defaults to false when the flag was never written.
		boolean status = prefs.getBoolean("UNLOCK", false);
		return status;
	}
	
	/**
	 * Always returns false; the purchase result arrives in the activity's onActivityResult.
	 */
	public boolean purchaseUnlock(Activity activity){
		
		
		String payload = randomPayload();
		
		try {
			Bundle buyIntentBundle = billingService.getBuyIntent(3, getPackageName(),
					"toeic.more_questions_001", "inapp", payload);
			int response = buyIntentBundle.getInt("RESPONSE_CODE");
			// A non-zero response code launches nothing.
			if (response == 0) {
				
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				
				
				try {
					// the result of the purchase arrives in the activity's onActivityResult
					activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 156, new Intent(), 0, 0, 0);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			}

			
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public void loadQuestions(){
		// A new task is created for each call.
		LoadQuestionsTask task = new LoadQuestionsTask(this);
		task.execute();
	}
	
	
	/**
	 * Return purchase bundle
	 */
	public Bundle getPurchaseBundle() {
		return purchaseBundle;
	}

	/**
	 * Initiate a new record 
	 * @return the new record
	 */
	public GameRecord startNewRecord() {
		// Replaces the current record, so later calls to getRecord and parseQuestions work on the
		// new one.
		currentRecord = new GameRecord();
		return getRecord();
	}
	
	/**
	 * Get the current record 
	 * @return the current record
	 */
	public GameRecord getRecord() {
		return currentRecord;
	}
	
	/**
	 * Return questions if exists else null
	 * @return List<Question> if exists else null
	 */
	public List<Question> getQuestions() {
		return questions;
	}
}
