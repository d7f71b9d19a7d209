/*
 * Loads the account API's goods into a list and turns a click on one into a confirmed payment.
 * initView starts loadGoods on a worker, which posts its result back to the main thread to fill
 * the adapter. A click stores the goods and opens a confirmation, and that alert's buy button
 * starts a Payment with the stored goods and the current payType. The static handlers and the
 * instance share the goods and payType fields, so handleItemClick must set goods before
 * onDialogClick runs.
 */
package com.rensanix.android.tv.lvdou.dialog;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogMallBinding;
import com.rensanix.android.tv.lvdou.AdmUtils;
import com.rensanix.android.tv.lvdou.Payment;
import com.rensanix.android.tv.lvdou.adapter.MallAdapter;
import com.rensanix.android.tv.lvdou.bean.AdmGroup;
import com.rensanix.android.tv.ui.dialog.BaseDialog;

import unnamed.DialogCheckListener;
import unnamed.DialogClickDispatcher;
import unnamed.DialogToastHelper;
import unnamed.MultiTargetAdapter;

/**
 * The mall: the goods of the account API and how to pay for them. A goods clicked is confirmed, then paid for.
 */
public class MallDialog extends BaseDialog {

    private DialogMallBinding binding;
    private MallAdapter adapter;
    private AdmGroup.DataBean goods;
    /**
     * Starts as alipay, so a payment made before any pay-type change uses it.
     */
    private String payType = "alipay";

    public static MallDialog create() {
        return new MallDialog();
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return binding = DialogMallBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        binding.goods.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every kind but 3 (CamiDialog) reaches handleItemClick here.
        binding.goods.setAdapter(adapter = new MallAdapter(new MultiTargetAdapter(this, 4)));
        // The network request runs on App.execute's worker, and the list is filled only by the
        // callback it posts.
        App.execute(this::loadGoods);
    }

    @Override
    protected void initEvent() {
        binding.payType.setOnCheckedChangeListener(new DialogCheckListener(this, 1));
    }

    private void loadGoods() {
        try {
            AdmGroup group = new AdmUtils().goods();
            // The adapter is touched only on the main thread, which is why this goes through
            // App.post. A code other than 1 shows the API's message instead of items.
            App.post(() -> {
                if (group.getCode() == 1) adapter.setItems(group.getData());
                else DialogToastHelper.showToastText(group.getMsg());
            });
        } catch (Exception e) {
            // Any exception, including a failed parse, shows the network-error toast and leaves
            // the list empty.
            App.post(() -> DialogToastHelper.showToast(R.string.account_network_error));
        }
    }

    public static void handleItemClick(MallDialog dialog, AdmGroup.DataBean goods) {
        // This is stored before the alert opens so that the later buy button pays for this goods.
        // A second click before buying replaces it.
        dialog.goods = goods;
        new MaterialAlertDialogBuilder(dialog.requireActivity()).setMessage(dialog.getString(R.string.mall_confirm, goods.getName(), goods.getPrice())).setPositiveButton(R.string.cami_buy, new DialogClickDispatcher(dialog, 7)).setNegativeButton(R.string.account_cancel, null).show();
    }

    /** The confirmation's buy button. */
    public static void onDialogClick(MallDialog dialog, DialogInterface dialogInterface, int which) {
        // payType is read at this moment, so a pay-type change made after the confirmation opened
        // still counts.
        new Payment(dialog.goods, dialog.payType).start(dialog.requireActivity());
    }

    public static void onRadioChecked(MallDialog dialog, RadioGroup group, int checkedId) {
        dialog.payType = checkedId == R.id.wxpay ? "wxpay" : "alipay";
    }
}
