/*
 * Reports a charge outcome to MyRemoteService. Inter.order decides success, and the result is sent
 * as a "pay" service intent built from the caller's intent extras.
 */
package fly.fish.othersdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mango.Inter;

import fly.fish.aidl.MyRemoteService;

public class MarsSDK {
	public static void paySDK(Activity context, Intent data,String msg,String chargetype){

		// data must carry extras, because bd is read in both branches below. Each branch maps desc
		// to msg, account to sum, callBackData to custominfo and merchantsOrder to customorderid.
		Bundle bd=data.getExtras();
		
		// A true result is reported with status "0" and chargetype "milismspay"; false gives
		// status "1" and chargetype "pay", with every other key identical.
		if(Inter.order(context,msg,chargetype)){
			Intent intent=new Intent();
			intent.setClass(context, MyRemoteService.class);
			Bundle bundle=new Bundle();
			bundle.putString("flag", "pay");
			bundle.putString("msg", bd.getString("desc"));
			bundle.putString("sum", bd.getString("account"));
			bundle.putString("chargetype", "milismspay");
			bundle.putString("custominfo", bd.getString("callBackData"));  
			bundle.putString("customorderid", bd.getString("merchantsOrder"));
			bundle.putString("status", "0");
			intent.putExtras(bundle);
			context.startService(intent);
		}else{
			Intent intent=new Intent();
			intent.setClass(context, MyRemoteService.class);
			Bundle bundle=new Bundle();
			bundle.putString("flag", "pay");
			bundle.putString("msg", bd.getString("desc"));
			bundle.putString("sum", bd.getString("account"));
			bundle.putString("chargetype", "pay");
			bundle.putString("custominfo", bd.getString("callBackData")); 
			bundle.putString("customorderid", bd.getString("merchantsOrder"));
			bundle.putString("status", "1");
			intent.putExtras(bundle);
			context.startService(intent);
		}
		
	}
	

}
