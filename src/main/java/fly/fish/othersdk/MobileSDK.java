/*
 * Declares static entry points for a purchase flow (init, pause, resume and pay by pay code, key
 * and parameter string) plus static slots for a Purchase, its listener, an activity and an intent.
 * Every member shown, the constructor included, throws java.lang.Error as its only statement, so
 * none of them returns normally or touches those fields. Any caller receives the Error, which
 * catch blocks for Exception do not stop.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MobileSDK {
	/**
	 * Static state, so it is shared by all callers of the class rather than held per instance.
	 */
	private static Purchase purchase;
	static OnPurchaseListener mListener;
	private static Activity myContext;
	private static Intent myIntent;
	
	public MobileSDK() {
		throw new Error("Unresolved compilation problems: \n\tThe import mm.purchasesdk cannot be resolved\n\tThe import mm.purchasesdk cannot be resolved\n\tPurchase cannot be resolved to a type\n\tOnPurchaseListener cannot be resolved to a type\n\tOnPurchaseListener cannot be resolved to a type\n\tThe method onAfterApply() of type new OnPurchaseListener(){} must override or implement a supertype method\n\tThe method onAfterDownload() of type new OnPurchaseListener(){} must override or implement a supertype method\n\tThe method onBeforeApply() of type new OnPurchaseListener(){} must override or implement a supertype method\n\tThe method onBeforeDownload() of type new OnPurchaseListener(){} must override or implement a supertype method\n\tThe method onInitFinish(int) of type new OnPurchaseListener(){} must override or implement a supertype method\n\tThe method onBillingFinish(int, HashMap) of type new OnPurchaseListener(){} must override or implement a supertype method\n\tPurchase cannot be resolved\n\tThe method onQueryFinish(int, HashMap) of type new OnPurchaseListener(){} must override or implement a supertype method\n\tThe method onUnsubscribeFinish(int) of type new OnPurchaseListener(){} must override or implement a supertype method\n\tPurchase cannot be resolved to a type\n\tPurchase cannot be resolved\n\tPurchase cannot be resolved to a type\n\tPurchase cannot be resolved to a type\n\tOnPurchaseListener cannot be resolved to a type\n\tPurchase cannot be resolved to a type\n\tOnPurchaseListener cannot be resolved to a type\n");
	}
	
	public static void initSDK(Activity context){
		throw new Error("Unresolved compilation problems: \n\tPurchase cannot be resolved to a type\n\tPurchase cannot be resolved\n\tPurchase cannot be resolved to a type\n\tPurchase cannot be resolved to a type\n\tOnPurchaseListener cannot be resolved to a type\n");
	}
	

	public static void myPuse(Activity context) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public static void myResume(Activity context) {
		throw new Error("Unresolved compilation problem: \n");
	}


	/**
	 * Takes the same activity and intent as MarsSDK.paySDK, plus a pay code, key and parameter
	 * string; like the other members it throws an Error before using any of them.
	 */
	public static void paySDK(Activity context, Intent data, String paycode,
			String paykey, String strParams) {
		throw new Error("Unresolved compilation problems: \n\tPurchase cannot be resolved to a type\n\tOnPurchaseListener cannot be resolved to a type\n");
	}

}
