package com.rensanix.android.tv.ui.activity;

// SHELL: generated placeholder, to be replaced by the real class
public class VideoActivity extends android.app.Activity {
    public static void A(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void A0(com.rensanix.android.tv.ui.activity.VideoActivity a0, String a1, android.widget.ImageView a2) {}
    public static void B(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void B0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void C(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void C0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static boolean D(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) { return false; }
    public static void F0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void G(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void H(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static boolean I(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
    public static boolean I0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) { return false; }
    public static void J(com.rensanix.android.tv.ui.activity.VideoActivity a0, String a1, android.widget.ImageView a2) {}
    public static void K(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void M(com.rensanix.android.tv.ui.activity.VideoActivity a0, unnamed.DanmakuSourceParser a1, String a2) {}
    public static void O(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void P(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void Q(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void T(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void W(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void a0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void b0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static boolean c0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1, android.view.MotionEvent a2) { return false; }
    public static void d(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static boolean e(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) { return false; }
    public static void file(com.rensanix.android.tv.ui.activity.DownloadManagerActivity a0, String a1) {}
    public static boolean g0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) { return false; }
    public static boolean h(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) { return false; }
    public static void h0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void handleAdCallback(com.rensanix.android.tv.ui.activity.VideoActivity a0, int a1) {}
    public static void handleAdEvent(com.rensanix.android.tv.ui.activity.VideoActivity a0, int a1) {}
    public static void handleJson(com.rensanix.android.tv.ui.activity.VideoActivity a0, org.json.JSONObject a1) {}
    public static void handleResult(com.rensanix.android.tv.ui.activity.VideoActivity a0, unnamed.ResultCallback a1) {}
    public static void handleScrollChange(com.rensanix.android.tv.ui.activity.VideoActivity a0, androidx.core.widget.NestedScrollView a1, int a2, int a3, int a4, int a5) {}
    public static void j(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void j0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static boolean k(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) { return false; }
    public static void k0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void l(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static boolean m(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) { return false; }
    public static void o(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void o0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void onDescClick(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void onInfoClick(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void onKeepClick(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void onNextClick(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static Object onPermissionResult(androidx.fragment.app.FragmentActivity a0, String a1, String a2, boolean a3, java.util.List a4, java.util.List a5) { return null; }
    public static void onPlayResult(com.rensanix.android.tv.ui.activity.VideoActivity a0, unnamed.CategoryResult a1) {}
    public static void onPrevClick(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void onResult(com.rensanix.android.tv.ui.activity.VideoActivity a0, unnamed.CategoryResult a1) {}
    public static void onSearchResult(com.rensanix.android.tv.ui.activity.VideoActivity a0, unnamed.CategoryResult a1) {}
    public static void onTextLoaded(com.rensanix.android.tv.ui.activity.VideoActivity a0, String a1) {}
    public static void onTextReceived(com.rensanix.android.tv.ui.activity.VideoActivity a0, String a1) {}
    public static void onVideoEvent(com.rensanix.android.tv.ui.activity.VideoActivity a0, unnamed.VideoEvent a1) {}
    public static void onViewLayoutChange(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9) {}
    public static void openVideo(com.rensanix.android.tv.ui.activity.VideoActivity a0, String a1, String a2, unnamed.EpisodeDialogOwner a3, unnamed.ResultCallback a4) {}
    public static void q(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void s(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void s0(com.rensanix.android.tv.ui.activity.VideoActivity a0, unnamed.Site a1, String a2) {}
    public static void setViewText(android.widget.TextView a0, String a1) {}
    public static void start(android.app.Activity a0, String a1) {}
    public static void u(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void updateImage(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.widget.ImageView a1) {}
    public static boolean v0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) { return false; }
    public static void x(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void z(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
    public static void z0(com.rensanix.android.tv.ui.activity.VideoActivity a0, android.view.View a1) {}
}
