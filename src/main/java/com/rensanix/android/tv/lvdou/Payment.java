package com.rensanix.android.tv.lvdou;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.lvdou.bean.AdmGroup;
import com.rensanix.android.tv.lvdou.bean.AdmUser;

import unnamed.DialogToastHelper;
import unnamed.PaymentRunnable;

/**
 * One purchase of a goods of the mall. The order is placed on the account API and its pay address shown; once
 * the user says it is paid, the API is asked. Only a paid order counts: then the user's info is fetched anew,
 * otherwise the order stays open and can be asked about again.
 */
public class Payment {

    private final AdmGroup.DataBean goods;
    private final String payType;
    /**
     * Set by runFirstTask before the pay dialog is shown, so the check button always has an order
     * to query.
     */
    private String orderNo;
    private AlertDialog dialog;

    public Payment(AdmGroup.DataBean goods, String payType) {
        this.goods = goods;
        this.payType = payType;
    }

    public void start(Activity activity) {
        // Placing the order blocks on the account API, so it runs off the main thread.
        App.execute(new PaymentRunnable(this, activity, 0));
    }

    /** Places the order, then shows where to pay it. */
    public static void runFirstTask(Payment payment, Activity activity) {
        try {
            JsonObject answer = new AdmUtils().order(payment.goods.getId(), payment.payType);
            // On a refusal only its msg is shown: no dialog, and orderNo stays unset.
            if (answer.get("code").getAsInt() != 1) {
                toast(answer.get("msg").getAsString());
                return;
            }
            JsonObject data = answer.getAsJsonObject("data");
            payment.orderNo = data.get("order_no").getAsString();
            String text = activity.getString(R.string.payment_order, payment.orderNo, data.get("price").getAsString(), data.get("pay_url").getAsString());
            // The dialog is built on the main thread; the text is formatted here while the
            // activity is at hand.
            App.post(() -> payment.showOrder(activity, text));
        } catch (Exception e) {
            // Any failure, a malformed answer included, is reported as a network error.
            toast(activity.getString(R.string.account_network_error));
        }
    }

    /** Asks whether the order is paid. */
    public static void runSecondTask(Payment payment, Activity activity) {
        try {
            JsonObject answer = new AdmUtils().query(payment.orderNo);
            if (answer.get("code").getAsInt() != 1) {
                toast(answer.get("msg").getAsString());
            } else if (answer.getAsJsonObject("data").get("paid").getAsBoolean()) {
                AdmUser user = new AdmUtils().userInfo();
                // The kept user is replaced only by an accepted info answer; otherwise the old
                // record stays.
                if (user.getCode() == 1) HawkUser.save(user);
                // dialog is set by showOrder before its check button can be pressed, so it is not
                // null here.
                App.post(payment.dialog::dismiss);
                toast(activity.getString(R.string.payment_paid));
            } else {
                toast(activity.getString(R.string.payment_unpaid));
            }
        } catch (Exception e) {
            toast(activity.getString(R.string.account_network_error));
        }
    }

    private void showOrder(Activity activity, String text) {
        // The positive button gets no listener here, because a builder listener would close the
        // dialog on every click.
        dialog = new MaterialAlertDialogBuilder(activity).setTitle(R.string.payment_title).setMessage(text).setPositiveButton(R.string.payment_check, null).setNegativeButton(R.string.account_cancel, null).show();
        // Set after show, so that the dialog stays open while the order is unpaid.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> App.execute(new PaymentRunnable(this, activity, 1)));
    }

    /**
     * Called from worker threads, so the toast is posted.
     */
    private static void toast(String text) {
        App.post(() -> DialogToastHelper.showToastText(text));
    }
}
