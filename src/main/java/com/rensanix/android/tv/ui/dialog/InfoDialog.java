/*
 * A bottom sheet about what plays. The title, url and headers are set through chained setters
 * before show, kept as strings, and put into the views in initView. initEvent wires a click on the
 * url to open it through a chooser, and long clicks on the url or headers to copy them.
 */
package com.rensanix.android.tv.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.rensanix.android.tv.R;
import com.rensanix.android.tv.databinding.DialogInfoBinding;

import java.util.Map;

import unnamed.ClickDispatcher;
import unnamed.InfoDialogLongClickListener;

/**
 * What plays now: its name, its url and the headers it is fetched with. A click on the url opens
 * it in another app; a long click copies the url or the headers.
 */
public class InfoDialog extends BaseDialog {

    private DialogInfoBinding binding;
    private String title = "";
    /**
     * The fields start empty, so the views get text even when a setter is not called.
     */
    private String url = "";
    private String header = "";

    public static InfoDialog create() {
        return new InfoDialog();
    }

    public InfoDialog title(String title) {
        this.title = title;
        return this;
    }

    public InfoDialog url(String url) {
        this.url = url;
        return this;
    }

    public InfoDialog headers(Map<String, String> headers) {
        StringBuilder builder = new StringBuilder();
        // Each header becomes a "Key: value" line, and trim drops the last newline. For example,
        // Referer and User-Agent give two lines. An empty map gives "", which hides the header
        // view.
        for (Map.Entry<String, String> entry : headers.entrySet()) builder.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
        this.header = builder.toString().trim();
        return this;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return binding = DialogInfoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        binding.title.setText(title);
        binding.url.setText(url);
        binding.header.setText(header);
        binding.header.setVisibility(header.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        binding.url.setOnClickListener(new ClickDispatcher(this, 4));
        binding.url.setOnLongClickListener(new InfoDialogLongClickListener(this, 0));
        binding.header.setOnLongClickListener(new InfoDialogLongClickListener(this, 1));
    }

    private void copy(String text) {
        ClipboardManager manager = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is the title.
        manager.setPrimaryClip(ClipData.newPlainText(title, text));
        Toast.makeText(requireContext(), R.string.video_copied, Toast.LENGTH_SHORT).show();
    }

    public static void onViewClicked(InfoDialog dialog, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(dialog.url), "video/*");
        dialog.startActivity(Intent.createChooser(intent, dialog.getString(R.string.video_open_with)));
    }

    /**
     * Returning true consumes the long press, so the url does not also open.
     */
    public static boolean onUrlLongClick(InfoDialog dialog, View view) {
        dialog.copy(dialog.url);
        return true;
    }

    /**
     * Returning true consumes the long press on the headers.
     */
    public static boolean onHeaderLongClick(InfoDialog dialog, View view) {
        dialog.copy(dialog.header);
        return true;
    }
}
