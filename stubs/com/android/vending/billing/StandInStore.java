package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Store's billing service: it sells the one product its creator gives it
 * and answers unpaid. Nothing is owned until markOwned, which only a test's own code calls.
 */
public class StandInStore extends IInAppBillingService.Stub {
	private final Context context;
	private final String sku;
	private final String price;
	private final ArrayList<String> owned = new ArrayList<String>();

	public StandInStore(Context context, String sku, String price) {
		this.context = context;
		this.sku = sku;
		this.price = price;
	}

	public void markOwned(String sku) {
		owned.add(sku);
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<String>();
		if (skusBundle.getStringArrayList("ITEM_ID_LIST").contains(sku)) {
			// Details carry only productId and price here; the Play Store's also hold fields such
			// as type, title and description.
			details.add(json(sku, "price", price));
		}
		Bundle result = response(0);
		result.putStringArrayList("DETAILS_LIST", details);
		return result;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		if (!this.sku.equals(sku)) {
			return response(4); // item unavailable
		}
		Intent purchase = new Intent("com.android.vending.billing.PURCHASE").putExtra("productId", sku);
		Bundle result = response(0);
		result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
		return result;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		for (String item : owned) {
			data.add(json(item, "purchaseState", "0"));
			// Each purchase gets an empty signature in this stub, whereas the Play Store signs
			// purchase data.
			signatures.add("");
		}
		Bundle result = response(0);
		result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(owned));
		result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		result.putStringArrayList("INAPP_DATA_SIGNATURE", signatures);
		return result;
	}

	private static String json(String productId, String key, String value) {
		try {
			return new JSONObject().put("productId", productId).put(key, value).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Bundle response(int code) {
		Bundle result = new Bundle();
		result.putInt("RESPONSE_CODE", code);
		return result;
	}
}
