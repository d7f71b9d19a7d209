/*
 * Runs two flows in one dialog: a typed or pasted code goes to AdmUtils.activate on a background
 * thread, and the buy panel loads the goods into a MallAdapter, where a chosen goods is confirmed
 * and handed to Payment with the selected pay type. Network work goes through App.execute and each
 * result comes back to the view through App.post. The goods and payType fields carry the user's
 * choices from the list and radio group to the moment of purchase.
 */
package com.rensanix.android.tv.lvdou.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogCamiBinding;
import com.rensanix.android.tv.lvdou.AdmUtils;
import com.rensanix.android.tv.lvdou.HawkUser;
import com.rensanix.android.tv.lvdou.Payment;
import com.rensanix.android.tv.lvdou.adapter.MallAdapter;
import com.rensanix.android.tv.lvdou.bean.AdmGroup;
import com.rensanix.android.tv.lvdou.bean.AdmUser;
import com.rensanix.android.tv.ui.dialog.BaseDialog;

import unnamed.CamiDialogClickListener;
import unnamed.DialogCheckListener;
import unnamed.DialogClickDispatcher;
import unnamed.DialogToastHelper;
import unnamed.MultiTargetAdapter;

/**
 * An activation code (card key) for the signed-in user, checked by the account API; only a code it accepts
 * counts, and then the user's info is fetched anew. Without a code, buy opens the goods to pay for instead.
 */
public class CamiDialog extends BaseDialog {

    private DialogCamiBinding binding;
    private MallAdapter adapter;
    /**
     * Set when a goods row is clicked and read by the confirmation's buy button; null until then.
     */
    private AdmGroup.DataBean goods;
    /**
     * Matches the fallback in onRadioChecked, so an untouched radio group means alipay.
     */
    private String payType = "alipay";

    public static CamiDialog create() {
        return new CamiDialog();
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return binding = DialogCamiBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        binding.goods.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.goods.setAdapter(adapter = new MallAdapter(new MultiTargetAdapter(this, 3)));
    }

    @Override
    protected void initEvent() {
        binding.confirm.setOnClickListener(new CamiDialogClickListener(this, 0));
        binding.cancel.setOnClickListener(new CamiDialogClickListener(this, 1));
        binding.paste.setOnClickListener(new CamiDialogClickListener(this, 2));
        binding.buy.setOnClickListener(new CamiDialogClickListener(this, 3));
        binding.close.setOnClickListener(new CamiDialogClickListener(this, 4));
        binding.payType.setOnCheckedChangeListener(new DialogCheckListener(this, 0));
    }

    public static void onConfirmClick(CamiDialog dialog, View view) {
        // Trimmed so a code with stray spaces is sent bare; an empty result only shows the hint.
        String code = dialog.binding.code.getText().toString().trim();
        if (code.isEmpty()) {
            DialogToastHelper.showToast(R.string.cami_hint);
            return;
        }
        // The request blocks, so it runs off the main thread.
        App.execute(() -> dialog.activate(code));
    }

    public static void onCancelClick(CamiDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onCloseClick(CamiDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onPasteClick(CamiDialog dialog, View view) {
        ClipData clip = ((ClipboardManager) dialog.requireContext().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // Only the first clip item is used, coerced to text so that a clip which is not plain text
        // still gives a string.
        if (clip != null && clip.getItemCount() > 0) dialog.binding.code.setText(clip.getItemAt(0).coerceToText(dialog.requireContext()).toString().trim());
    }

    public static void onBuyClick(CamiDialog dialog, View view) {
        // The panel is shown at once; its list fills when the goods answer comes back.
        dialog.binding.goodsPanel.setVisibility(View.VISIBLE);
        App.execute(dialog::loadGoods);
    }

    private void activate(String code) {
        try {
            JsonObject answer = new AdmUtils().activate(code);
            // Code 1 is the API's only acceptance; anything else leaves the stored user as it is.
            boolean accepted = answer.get("code").getAsInt() == 1;
            if (accepted) {
                AdmUser user = new AdmUtils().userInfo();
                // If fetching user info throws after an accepted code, the catch below shows the
                // network error and the dialog stays open.
                if (user.getCode() == 1) HawkUser.save(user);
            }
            String msg = answer.get("msg").getAsString();
            App.post(() -> {
                DialogToastHelper.showToastText(msg);
                // Only an accepted code closes the dialog; on refusal the API's msg is shown and
                // the code can be edited.
                if (accepted) dismiss();
            });
        } catch (Exception e) {
            App.post(() -> DialogToastHelper.showToast(R.string.account_network_error));
        }
    }

    private void loadGoods() {
        try {
            AdmGroup group = new AdmUtils().goods();
            App.post(() -> {
                // A refused list leaves the adapter untouched and shows the API's msg.
                if (group.getCode() == 1) adapter.setItems(group.getData());
                else DialogToastHelper.showToastText(group.getMsg());
            });
        } catch (Exception e) {
            App.post(() -> DialogToastHelper.showToast(R.string.account_network_error));
        }
    }

    public static void handleItemClick(CamiDialog dialog, AdmGroup.DataBean goods) {
        dialog.goods = goods;
        // The goods is remembered before asking, since the buy button reads it later.
        new MaterialAlertDialogBuilder(dialog.requireActivity()).setMessage(dialog.getString(R.string.mall_confirm, goods.getName(), goods.getPrice())).setPositiveButton(R.string.cami_buy, new DialogClickDispatcher(dialog, 0)).setNegativeButton(R.string.account_cancel, null).show();
    }

    /** The confirmation's buy button. */
    public static void onDialogClick(CamiDialog dialog, DialogInterface dialogInterface, int which) {
        // Starts the order with the goods and pay type chosen at this moment.
        new Payment(dialog.goods, dialog.payType).start(dialog.requireActivity());
    }

    public static void onRadioChecked(CamiDialog dialog, RadioGroup group, int checkedId) {
        // Any id other than the wxpay button maps to alipay.
        dialog.payType = checkedId == R.id.wxpay ? "wxpay" : "alipay";
    }
}
