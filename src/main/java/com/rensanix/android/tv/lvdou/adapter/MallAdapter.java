package com.rensanix.android.tv.lvdou.adapter;

// SHELL: generated placeholder, to be replaced by the real class
public class MallAdapter {
    public interface OnClickListener {
        void onItemClick(com.rensanix.android.tv.lvdou.bean.AdmGroup.DataBean bean);
    }

}
