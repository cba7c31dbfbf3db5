/*
 * Stand-in for the Play Store's billing service, for a run in Robolectric: the user owns nothing
 * and the store sells nothing, so every buy request is answered "item unavailable". Only a test's
 * own call to grant() gives the user an item.
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

public class UnpaidBillingService extends IInAppBillingService.Stub
{
	private static final int RESULT_OK = 0;
	private static final int RESULT_ITEM_UNAVAILABLE = 4;

	private final ArrayList<String> ownedSkus = new ArrayList<String>();

	/**
	 * For tests: the user owns sku from now on.
	 */
	public void grant(String sku)
	{
		ownedSkus.add(sku);
	}

	/**
	 * Ignores type and paging; the store filters by type and may page.
	 */
	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
	{
		ArrayList<String> purchaseData = new ArrayList<String>();
		for (String sku : ownedSkus)
			purchaseData.add("{\"packageName\":\"" + packageName + "\",\"productId\":\"" + sku + "\"}");

		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", RESULT_OK);
		bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(ownedSkus));
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchaseData);
		return bundle;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
			String developerPayload)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
		return bundle;
	}
}
