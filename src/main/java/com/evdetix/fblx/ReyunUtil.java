/*
 * Forwards init, account registration, login, custom event and payment-start calls to the ReYun
 * channel SDK. Each call is posted to the UI thread of the activity held in Utils, so
 * Utils.SetActivity must run first or runOnUiThread is called on null.
 */
package com.evdetix.fblx;

import com.reyun.sdk.ReYunChannel;
import com.evdetix.fblx.common.Utils;

public class ReyunUtil {
	public static void ReyunInit() {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				/**
				 * 渠道ID
				 */
				ReYunChannel.initWithKeyAndChannelId(Utils.GetContext()
						.getApplicationContext(), "");
			}
		});
	}

	public static void ReyunRegisterAccount(final String account) {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				// 注册接口
				ReYunChannel.setRegisterWithAccountID(account);
			}
		});
	}

	public static void ReyunLoginAccount(final String account) {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				// 登录接口
				ReYunChannel.setLoginSuccessBusiness(account);
			}
		});
	}

	public static void ReyunEvent(final String eventName) {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				// 事件接口
				ReYunChannel.setEvent(eventName);
			}
		});
	}

	public static void ReyunStartPayment(final String orderId,final float amount) {
		Utils.GetActivity().runOnUiThread(new Runnable() {
			public void run() {
				// 启动支付接口
				ReYunChannel.setPaymentStart(orderId, "unknown", "RMB", amount);
			}
		});
	}
}
