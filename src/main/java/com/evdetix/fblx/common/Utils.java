/*
 * Holds the current activity, context and main class in static fields set by the host, and reads
 * the Wi-Fi MAC address. getPhoneMAC first asks WifiManager, then falls back to reading the wlan0
 * and eth0 address files. A value is accepted only if it has 17 characters and is not one of the
 * two fixed all-zero-style addresses; otherwise an empty string is returned.
 */
package com.evdetix.fblx.common;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class Utils {

	private static Activity curActivity = null;
	private static Context curContext = null;
	private static Class<?> curMainClass = null;

	
	public static void SetContext(Context context) {
		curContext = context;

		// Setting the context also records its runtime class as the main class, replacing any
		// earlier SetMainClass value.
		SetMainClass(curContext.getClass());
	}

	public static Context GetContext() {
		return curContext;
	}

	
	public static void SetActivity(Activity activity) {
		curActivity = activity;
	}

	public static Activity GetActivity() {
		return curActivity;
	}

	public static void SetMainClass(Class<?> mainClass) {
		curMainClass = mainClass;
	}

	public static Class<?> GetMainClass() {
		return curMainClass;
	}

	//get the mac  address from android
	public static String getPhoneMAC() {
		try {
			// Needs SetActivity first; a null activity throws here, and the catch below turns that
			// into an empty result.
			WifiManager wifiManager = (WifiManager) curActivity.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			String mac = wifiInfo.getMacAddress();
			TDLog.i("msg", "info.getMacAddress(), mac == "+mac);
		    // Seventeen characters fits six two-digit hex pairs joined by five colons, e.g.
		    // 0a:1b:2c:3d:4e:5f.
		    if(mac!=null && mac.length()==17 && !"00:00:00:00:00:00".equals(mac) && !"02:00:00:00:00:00".equals(mac)) {
		    	return mac;
		    } else {
		    	mac = getMacAddress();
		    	TDLog.i("msg", "this.getMacAddress(), mac == "+mac);
		    	if(mac!=null && mac.length()==17 && !"00:00:00:00:00:00".equals(mac) && !"02:00:00:00:00:00".equals(mac)) {
				    return mac;
				} 
		    }		    
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return "";
	}

	private static String getMacAddress() {  
		String macSerial = null;  
		String str = "";  
		try {  
			// Runs cat as a child process and keeps only the first line read, trimmed.
			Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");  
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());  
			LineNumberReader input = new LineNumberReader(ir);  

			for (; null != str;) {  
				str = input.readLine();  
				if (str != null) {  
					macSerial = str.trim();// 去空格  
					break;  
				}  
			}  
			input.close();
			pp.destroy();
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.i("msg", "getMacAddress from wlan0, Exception ex == "+ex);
		}  
		if (macSerial == null || "".equals(macSerial) ) {  
			try {  
				// Falls back to the eth0 file when wlan0 gave nothing. The text is upper-cased and
				// cut to its first 17 characters, which drops the trailing newline.
				macSerial = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);  
			} catch (IOException e) {  
				e.printStackTrace();  
				macSerial = null;  
			}  
		}  

		return macSerial;  
	}  

	private static String loadFileAsString(String filePath) throws IOException {  
		StringBuffer fileData = new StringBuffer(1000);  
		BufferedReader reader = new BufferedReader(new FileReader(filePath));  
		char[] buf = new char[1024];  
		int numRead = 0;  
		while ((numRead = reader.read(buf)) != -1) {  
			fileData.append(String.valueOf(buf, 0, numRead));  
		}  
		reader.close();  
		return fileData.toString();  
	}  

}
