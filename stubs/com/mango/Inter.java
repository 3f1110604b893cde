/*
 * Stand-in for the Mango SMS billing SDK (a billing service, not rebuilt here): no charge is ever made,
 * so every order answers unpaid.
 */
package com.mango;

import android.app.Activity;

public class Inter {
	public static boolean order(Activity context, String msg, String chargetype) {
		return false;
	}
}
