/*
 * Stand-in for the app's two native libraries, "security" and "app_core", which are not in the tree.
 * The build compiles this one file into both libsecurity.so and libapp_core.so. It defines every native
 * method that App and HomeFragment declare, returns no hidden value (null, empty or false) and checks
 * nothing. The one value it hands on is a setting: the API base address of the backend, read from the
 * system property "rensanix.api" or else the environment variable RENSANIX_API, in the app-info JSON
 * that lvdou.Utils.init reads ("{}" when neither is set).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

#define APP(name) JNICALL Java_com_rensanix_android_tv_App_##name

static jstring api_setting(JNIEnv *env) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "rensanix.api"));
    if (value != NULL || getenv("RENSANIX_API") == NULL) return value;
    return (*env)->NewStringUTF(env, getenv("RENSANIX_API"));
}

static jstring app_info(JNIEnv *env) {
    jstring api = api_setting(env);
    if (api == NULL) return (*env)->NewStringUTF(env, "{}");
    const char *chars = (*env)->GetStringUTFChars(env, api, NULL);
    char json[1024];
    snprintf(json, sizeof json, "{\"app_api\":\"%s\"}", chars);
    (*env)->ReleaseStringUTFChars(env, api, chars);
    return (*env)->NewStringUTF(env, json);
}

JNIEXPORT jstring APP(nativeGetAppInfo)(JNIEnv *env, jobject self) { return app_info(env); }

JNIEXPORT jstring APP(nativeGetAppKey)(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT jstring APP(nativeGetDeviceId)(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT jstring APP(nativeGetTimeToken)(JNIEnv *env, jobject self, jlong timestamp) { return NULL; }
JNIEXPORT jstring APP(nativeGetSecurityHash)(JNIEnv *env, jobject self, jlong timestamp) { return NULL; }
JNIEXPORT jstring APP(nativeGetDynamicParamNames)(JNIEnv *env, jobject self, jstring input) { return NULL; }
JNIEXPORT jstring APP(nativeGetAppApi)(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT jstring APP(nativeGetStaticAppId)(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT jstring APP(nativeGetStaticAppMark)(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT jstring APP(nativeGetUmengKey)(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT jstring APP(nativeGetUmengChannel)(JNIEnv *env, jobject self) { return NULL; }
JNIEXPORT jstring APP(getNativeApiAddress)(JNIEnv *env, jclass type) { return NULL; }

JNIEXPORT jboolean APP(nativeSetAppId)(JNIEnv *env, jobject self, jstring value) { return JNI_FALSE; }
JNIEXPORT jboolean APP(nativeSetAppKey)(JNIEnv *env, jobject self, jstring value) { return JNI_FALSE; }
JNIEXPORT jboolean APP(nativeSetAppIdToExternalFile)(JNIEnv *env, jobject self, jstring dir) { return JNI_FALSE; }
JNIEXPORT jboolean APP(nativeSetConfigToExternalFiles)(JNIEnv *env, jobject self, jstring dir, jstring appId, jstring deviceId, jstring path) { return JNI_FALSE; }
JNIEXPORT jboolean APP(nativeSetUmengKey)(JNIEnv *env, jobject self, jstring value) { return JNI_FALSE; }
JNIEXPORT jboolean APP(nativeSetUmengChannel)(JNIEnv *env, jobject self, jstring value) { return JNI_FALSE; }
JNIEXPORT jboolean APP(nativeCheckApiConsistency)(JNIEnv *env, jobject self, jstring json) { return JNI_FALSE; }

JNIEXPORT void APP(nativeOnAppCreate)(JNIEnv *env, jobject self) {}
JNIEXPORT void APP(nativeShowMessageAndExit)(JNIEnv *env, jobject self, jstring message) {}
JNIEXPORT void APP(nativeSetEmulatorDetection)(JNIEnv *env, jobject self, jboolean enabled) {}
JNIEXPORT void APP(nativeCheckVpnAndTerminate)(JNIEnv *env, jobject self) {}

/* No native selection: HomeFragment falls back to its own pick for the recommend row. */
JNIEXPORT jintArray JNICALL Java_com_rensanix_android_tv_ui_fragment_HomeFragment_nativeGetRecommendIndices(JNIEnv *env, jobject self, jintArray sizes, jint count, jint total) { return NULL; }
