/*
 * Checks the account features of the main screen against the backend's "adm" route, an Account
 * whose users and offered version a test can change. Dialogs are found by their texts among those
 * ShadowDialog recorded as shown, and messages by Robolectric's latest toast. Each of them is
 * awaited, because the backend's replies come after the click. The first test covers the update
 * offer and the notices; the second covers sign-in, the activation code and the mall.
 */
package com.rensanix.android.tv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.StartApp;
import com.rensanix.android.tv.lvdou.AdmUtils;
import com.rensanix.android.tv.lvdou.HawkUser;
import com.rensanix.android.tv.lvdou.bean.AdmUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Account;

/** The account's part of the main screen: the start's update offer and notices, sign-in, activation code and mall. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAccountTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.startBackend();
    }

    /** The shown dialog whose texts hold text, or null. */
    private static Dialog dialogWith(String text) {
        // Skips dialogs that have been dismissed, even if their texts still match, and returns the
        // first match in the order the dialogs were shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing() && StartApp.texts(dialog.getWindow().getDecorView()).contains(text)) return dialog;
        return null;
    }

    private static void waitForToast(String text) {
        // Waits for the toast and then asserts it, so a missing or different toast fails here with
        // the expected text in the message.
        StartApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startOffersANewerVersionAndShowsTheNoticesUntilClosed() throws Exception {
        StartApp.launch();
        // At start the backend offers 1.1.0, so the update dialog and the notices both show.
        StartApp.waitFor(() -> dialogWith("发现新版本 1.1.0") != null && dialogWith("欢迎使用") != null);
        assertNotNull(dialogWith("发现新版本 1.1.0"));
        Dialog notices = dialogWith("欢迎使用");
        assertTrue(StartApp.texts(notices.getWindow().getDecorView()).contains("春节期间服务安排"));
        notices.findViewById(R.id.close).performClick();
        StartApp.waitFor(() -> !notices.isShowing());
        assertFalse(notices.isShowing());

        // The same version as the app's is not offered.
        ((Account) StartApp.backend.route("adm")).version("1.0");
        // Forgets the dialogs shown so far, so the earlier update dialog cannot match the null
        // check below.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        StartApp.waitFor(() -> dialogWith("欢迎使用") != null);
        // A second for the update check, which runs beside the notices.
        int[] ticks = {0};
        // The counter lives in an array so the lambda can change it. The condition turns true on
        // its 21st evaluation, so this wait only lets time pass.
        StartApp.waitFor(() -> ++ticks[0] > 20);
        assertNull(dialogWith("发现新版本 1.0"));
        ((Account) StartApp.backend.route("adm")).version("1.1.0");
    }

    @Test
    public void signInKeepsTheTokenTheCodeIsRefusedAndTheMallStaysUnpaid() throws Exception {
        MainActivity activity = StartApp.launch();
        Account account = (Account) StartApp.backend.route("adm");
        // Adds an account with password "secret". The first attempt below uses a wrong password.
        account.addUser("viewer", "secret");

        activity.findViewById(R.id.login).performClick();
        StartApp.waitFor(() -> dialogWith("账号登录") != null);
        Dialog login = dialogWith("账号登录");
        ((EditText) login.findViewById(R.id.username)).setText("viewer");
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        login.findViewById(R.id.confirm).performClick();
        waitForToast("用户名或密码错误");
        assertTrue(login.isShowing());
        // A refused sign-in keeps the dialog open and stores no token; the token reads as the
        // empty string.
        assertEquals("", HawkUser.token());

        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.confirm).performClick();
        waitForToast("登录成功");
        assertFalse(login.isShowing());
        assertFalse(HawkUser.token().isEmpty());
        // Fetches the user's info with the stored token. A code of 1 and the right username show
        // that the token belongs to viewer.
        AdmUser user = new AdmUtils().userInfo();
        assertEquals(1, user.getCode());
        assertEquals("viewer", user.getData().getUserinfo().getUsername());

        activity.findViewById(R.id.cami).performClick();
        StartApp.waitFor(() -> dialogWith("卡密激活") != null);
        Dialog cami = dialogWith("卡密激活");
        ((EditText) cami.findViewById(R.id.code)).setText("ABCD-EFGH-1234");
        cami.findViewById(R.id.confirm).performClick();
        waitForToast("卡密无效或已被使用");
        // A refused code keeps the dialog open, so the test dismisses it before opening the mall.
        assertTrue(cami.isShowing());
        cami.dismiss();

        activity.findViewById(R.id.mall).performClick();
        StartApp.waitFor(() -> dialogWith("年卡会员") != null);
        // The wait is for a product name, and the list is then taken from the dialog titled
        // "会员商城", which holds three goods.
        RecyclerView goods = dialogWith("会员商城").findViewById(R.id.goods);
        assertEquals(3, goods.getAdapter().getItemCount());
        goods.getChildAt(0).performClick();
        // The first product is the monthly card at 15.00, and clicking it asks for confirmation
        // with its name and price.
        StartApp.waitFor(() -> dialogWith("确认购买月卡会员（15.00元）？") != null);
        ((AlertDialog) dialogWith("确认购买月卡会员（15.00元）？")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> dialogWith("订单支付") != null);
        View paid = ((AlertDialog) dialogWith("订单支付")).getButton(DialogInterface.BUTTON_POSITIVE);
        paid.performClick();
        waitForToast("订单未支付");
        // Confirming payment on an unpaid order shows a toast and leaves the payment dialog open.
        assertNotNull(dialogWith("订单支付"));
    }
}
