/*
 * Reads back the SQLite rows the Reyun channel SDK writes. It checks that ReyunUtil's calls are
 * stored only after init and with their arguments, and that each button on the Reyun demo screen
 * stores its call.
 */
package com.evdetix.fblx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;

import com.gamepub.te.g.R;
import com.reyun.sdk.ReYunChannel;
import com.reyun.utils.ReYunSqlConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReyunTest {
    /**
     * Opens the SDK database read-only and returns rows in insertion order as
     * channel|method|arg1|arg2|arg3|amount. SQL NULL reads back as the text null.
     */
    private static List<String> rows() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(ReYunSqlConst.DATABASENAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT channel, method, arg1, arg2, arg3, amount FROM " + ReYunSqlConst.TABLE_NAME
                + " ORDER BY _id", null);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|"
                    + cursor.getString(3) + "|" + cursor.getString(4) + "|" + cursor.getString(5));
        }
        cursor.close();
        db.close();
        return rows;
    }

    @Test
    public void gameCallsLandAsRowsAfterInit() {
        // Closes any database an earlier test left open, so too_early meets an uninitialised SDK
        // and stores no row.
        ReYunChannel.exitSdk();
        Robolectric.buildActivity(MainActivity.class).setup();
        ReyunUtil.ReyunEvent("too_early");
        ReyunUtil.ReyunInit();
        ReyunUtil.ReyunRegisterAccount("acc1");
        ReyunUtil.ReyunLoginAccount("acc1");
        ReyunUtil.ReyunEvent("level_up");
        ReyunUtil.ReyunStartPayment("order-9", 6.5f);
        // ReyunUtil passes an empty channel id. The payment row carries type unknown, currency RMB
        // and amount 6.5.
        assertEquals(Arrays.asList(
                "|initWithKeyAndChannelId||null|null|null",
                "|setRegisterWithAccountID|acc1|null|null|null",
                "|setLoginSuccessBusiness|acc1|null|null|null",
                "|setEvent|level_up|null|null|null",
                "|setPaymentStart|order-9|unknown|RMB|6.5"), rows());
    }

    @Test
    public void demoScreenButtonsStoreRowsAndExitCloses() {
        com.reyun.reyunchannel.MainActivity activity =
                Robolectric.buildActivity(com.reyun.reyunchannel.MainActivity.class).setup().get();
        // Buttons are clicked in layout order (login, pay, register, event, exit), and each label
        // is checked as the screen shows it.
        int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        String[] labels = {"登录", "支付", "注册", "事件", "退出"};
        for (int i = 0; i < ids.length; i++) {
            Button button = activity.findViewById(ids[i]);
            assertEquals(labels[i], button.getText().toString());
            button.performClick();
        }
        assertTrue(activity.isFinishing());
        // The screen inits with channel testchannel on create. Pay stores setPaymentStart with an
        // empty order and type and then setPayment, both with amount 1200. Exit stores no row.
        assertEquals(Arrays.asList(
                "testchannel|initWithKeyAndChannelId|testchannel|null|null|null",
                "testchannel|setLoginSuccessBusiness|null|null|null|null",
                "testchannel|setPaymentStart|||null|1200",
                "testchannel|setPayment|null|null|null|1200",
                "testchannel|setRegisterWithAccountID|null|null|null|null",
                "testchannel|setEvent|null|null|null|null"), rows());
    }
}
