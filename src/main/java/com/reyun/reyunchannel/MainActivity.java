/*
 * Demo screen that initializes the ReYun channel SDK with a test channel on creation and maps five
 * buttons to its login, payment, register, event and exit calls. Each button sends null or empty
 * arguments; only the payment button passes an amount, 1200, to both the payment-start and payment
 * calls.
 */
package com.reyun.reyunchannel;

import android.os.Bundle;
import android.view.View;

import com.gamepub.te.g.R;
import com.reyun.sdk.ReYunChannel;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		findViewById(R.id.button1).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
		findViewById(R.id.button3).setOnClickListener(this);
		findViewById(R.id.button4).setOnClickListener(this);
		findViewById(R.id.button5).setOnClickListener(this);

		/**
		 * 渠道ID
		 */
		ReYunChannel.initWithKeyAndChannelId(getApplicationContext(),
				"testchannel");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.button1:
			// 登录接口
			ReYunChannel.setLoginSuccessBusiness(null);
			break;

		case R.id.button2:
			// 启动支付接口
			ReYunChannel.setPaymentStart("", "", null, 1200);
			// 支付接口
			ReYunChannel.setPayment(null, null, null, 1200);
			break;

		case R.id.button3:
			// 注册接口
			ReYunChannel.setRegisterWithAccountID(null);
			break;
		case R.id.button4:
			// 事件接口
			ReYunChannel.setEvent(null);
			break;
		case R.id.button5:
			// 退出接口
			ReYunChannel.exitSdk();
			// The SDK exit runs before the activity closes itself.
			finish();
			break;

		}
	}

}
