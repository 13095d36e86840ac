/*
 * Lists the exercises for one category and mode read from the launching intent, with an unlock
 * button and a Facebook share action. onCreate picks a string array by category and mode, builds
 * numbered labels from it and gives the array to the item click listener. It also registers the
 * activity with GlobalApplication, so onQuestionsLoaded can call refresh, and sets up the Facebook
 * lifecycle helper. The purchase flow starts in purchase, which looks up the price and shows a
 * confirm dialog. It comes back through onActivityResult with request code 156, which asks the
 * application to load questions again.
 */
package sylvain.dormieu.testtoeictraining.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.UiLifecycleHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceActivity extends Activity implements QuestionsLoadedListener{

	
		
	
	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}
	/**
	 * -1 when the intent has no category extra.
	 */
	private int category;
	private int mode ;
	private ListView listView= null; 
	/**
	 * Built in onCreate and attached to the list by refresh.
	 */
	LabelAdapter adapter;
	private UiLifecycleHelper lifecycleHelper;
	

	/**
	 * The list argument is ignored; only the screen is refreshed.
	 */
	@Override
	public void onQuestionsLoaded(List<String> list) {	
		refresh();
	}
	
	/**
	 * Created with the activity before onCreate runs and passed to UiLifecycleHelper there.
	 */
	Session.StatusCallback statusCallback = new SessionStatusListener(this);
	
	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Resetting the adapter rebuilds the list, and the unlock button is hidden and disabled once
	 * the shared-preferences unlock flag is true.
	 */
	public void refresh() {
		listView.setAdapter(adapter);
		
		
		if (((GlobalApplication)getApplicationContext()).isUnlocked()){			
			ImageButton button = (ImageButton) findViewById(R.id.unlock);
			button.setEnabled(false);
			button.setVisibility(View.INVISIBLE);
			
		}
		else {
			ImageButton button = (ImageButton) findViewById(R.id.unlock);
			button.setEnabled(true);
			button.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		GlobalApplication application = (GlobalApplication)getApplicationContext();
		
		// 156 is the request code GlobalApplication.purchaseUnlock passes to
		// startIntentSenderForResult.
		if(requestCode==156){//ask about purchase
			
			int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
			String payload = data.getStringExtra("developerPayload");

			// On RESULT_OK the purchase JSON must contain productId; a JSONException prints the
			// trace and skips the reload.
			if (	resultCode == RESULT_OK) {				
				try {
					JSONObject jo = new JSONObject(purchaseData);
					String sku = jo.getString("productId");
					application.loadQuestions();				
				}
				catch (JSONException e) {
					e.printStackTrace();
				}
			}else {
				Log.d("DEBUG", "On activity Result error");
			}
		}
		// Runs for every request code, so the Facebook helper also receives results from its own
		// dialogs.
		lifecycleHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialogCallback(this, application));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		this.getActionBar().setDisplayHomeAsUpEnabled(true);
		Intent intent = getIntent();
		// Both extras default to -1. Category 1 selects the fill arrays and any other value the
		// error recognition arrays; mode 1 selects practice arrays and any other value test
		// arrays.
		setCategory(intent.getIntExtra("org.example.testquestions.extra_category", -1));
		setMode(intent.getIntExtra("org.example.testquestions.extra_mode", -1));		
		setContentView(R.layout.activity_choice);
		listView = (ListView) findViewById(R.id.listview);

		setUpCategory(findViewById(R.id.choice_layout));
		
		String[] descTab;
		if (getCategory() == 1){
			if (getMode() == 1) 
			descTab = getResources().getStringArray(R.array.fill_practice);
			else descTab = getResources().getStringArray(R.array.fill_test);
		}
		else {
			if (getMode() == 1) 
				descTab = getResources().getStringArray(R.array.error_recognition_practice);
				else descTab = getResources().getStringArray(R.array.error_recognition_test);
		}
		List<String> array = new ArrayList<String>();
		String quizz_type = getResources().getString(R.string.practice_button_text);
		// Only mode 2 switches the label to the test text, and only category 2 switches it to
		// error recognition.
		if (getMode() == 2) {
			quizz_type = getResources().getString(R.string.test_button_text);
		}
		String exercice_type = getResources().getString(R.string.incomplete_sentences);
		if (getCategory() == 2) {
			exercice_type = getResources().getString(R.string.error_recognition);
		}
				
		// One label per array entry, numbered from 1, so an array of three entries gives labels
		// ending in 1, 2 and 3.
		for (int iter = 0; iter<descTab.length; iter++) {
			array.add(exercice_type + " " + quizz_type + " " + String.valueOf((iter+1)));
		}
		GlobalApplication app = (GlobalApplication) getApplication();
		// The application keeps this activity as its listener for question loads.
		app.setListener(this);
		adapter = new LabelAdapter(this, this,R.layout.choice_item, R.id.label, array);
		listView.setOnItemClickListener(new ItemClickListener(this, descTab) );
		
		
		// Created after the list and adapter so that refresh, called next, finds everything in
		// place.
		lifecycleHelper = new UiLifecycleHelper(this, statusCallback);
	    lifecycleHelper.onCreate(savedInstanceState);

		refresh();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.choice, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			// The settings item is consumed with no action.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public void purchase(View unlock){
		GlobalApplication app = (GlobalApplication) getApplicationContext();
		// A null bundle means no SKU details are cached in the application, so the user is told to
		// retry.
		Bundle skuDetails = app.getPurchaseBundle();
		if (skuDetails == null){
			Toast.makeText(app, "Cannot join play store. Please re-try later", Toast.LENGTH_LONG).show();			
		} else if (skuDetails.getInt("RESPONSE_CODE") == 0) {
			String buyPrice = null;			
			
			ArrayList<String> responseList
	           = skuDetails.getStringArrayList("DETAILS_LIST");

			// Keeps the price of the toeic.more_questions_001 product. Malformed entries are
			// printed and skipped, and if the product is absent buyPrice stays null and the retry
			// toast appears.
			for (String thisResponse : responseList) {
			  JSONObject object;
			try {
				object = new JSONObject(thisResponse);
				String sku = object.getString("productId");
				String price = object.getString("price");
				Log.d("DEBUG", "got info for " + sku + " at price " + price);
				if("toeic.more_questions_001".equals(sku)){
					buyPrice = price;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			}			
			if(buyPrice == null) {
				Toast.makeText(app, "Cannot join play store. Please retry later", Toast.LENGTH_LONG).show();
			}
			else {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
				StringBuilder message = new StringBuilder();
				// The price is inserted with String.format, so purchase_dialog_message needs a
				// matching placeholder.
				message.append(String.format(getResources().getString(R.string.purchase_dialog_message), buyPrice));
				dialogBuilder.setMessage(message.toString()).setTitle(R.string.purchase_dialog_title);
				dialogBuilder.setPositiveButton(R.string.ok, new ConfirmClickListener(this, app, this));
				dialogBuilder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
				
				AlertDialog dialog = dialogBuilder.create();
				dialog.show();
				
				
			}
		}
		
	}

	public void setUpCategory(View view) {

		// Category 3 reuses the fill wallpaper; any other value leaves the background unchanged.
		switch (getCategory()) {
		case 1:
			view.setBackground(getResources().getDrawable(R.drawable.wallpaper_fill));
			break;
		case 2:
			view.setBackground(getResources().getDrawable(R.drawable.wallpaper_error));
			break;
		case 3:
			view.setBackground(getResources().getDrawable(R.drawable.wallpaper_fill));
			break;
		default:
			break;
		}
	}
	
	public void shareOnFacebookChoice(View view) {

	    Log.d("DEBUG", "Share on facebook");
	    String message = getResources().getString(R.string.facebook_share_choice);

	    ShareLogCallback resultCallback = new ShareLogCallback(this);
	    FacebookSharer sharer = new FacebookSharer(resultCallback);
	    
	    // Shares through the same lifecycleHelper that onActivityResult forwards results to.
	    sharer.shareOnFacebook(message, this, lifecycleHelper);
	}	
}
