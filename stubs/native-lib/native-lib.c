/* Plain stand-in for the app's JNI library "native-lib". It hides nothing and decodes nothing:
 * each function returns a setting that points the app at the replacement server
 * (stubs/api-server) and gives it that server's test credentials. A setting is read from the
 * Java system property first (tests start the server on a free port and set it), then from the
 * environment variable, else a loopback default:
 *   solmedor.baseUrl    / SOLMEDOR_BASE_URL     http://127.0.0.1:8080/
 *   solmedor.paymentUrl / SOLMEDOR_PAYMENT_URL  the base URL
 *   solmedor.userName   / SOLMEDOR_USER_NAME    test-app
 *   solmedor.password   / SOLMEDOR_PASSWORD     test-password
 *   solmedor.grantType  / SOLMEDOR_GRANT_TYPE   password
 *   solmedor.sign       / SOLMEDOR_SIGN         test-sign
 * Each `@JvmStatic external fun` in a Kotlin companion is a static native method of the outer
 * class, so every class that declares one gets its own exported symbol. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *property, const char *variable, const char *fallback) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    if (sys) {
        jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
        if (get) {
            jstring value = (jstring)(*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, property));
            if (value && (*env)->GetStringUTFLength(env, value) > 0) return value;
        }
    }
    const char *e = getenv(variable);
    return (*env)->NewStringUTF(env, e && *e ? e : fallback);
}

static jstring base_url(JNIEnv *env) {
    return setting(env, "solmedor.baseUrl", "SOLMEDOR_BASE_URL", "http://127.0.0.1:8080/");
}

#define BASE_URL(cls) \
    JNIEXPORT jstring JNICALL Java_##cls##_baseUrlFromJNI(JNIEnv *env, jclass c) { (void)c; return base_url(env); }
#define CREDENTIALS(cls) \
    JNIEXPORT jstring JNICALL Java_##cls##_userNameFromJNI(JNIEnv *env, jclass c) { (void)c; \
        return setting(env, "solmedor.userName", "SOLMEDOR_USER_NAME", "test-app"); } \
    JNIEXPORT jstring JNICALL Java_##cls##_passwordFromJNI(JNIEnv *env, jclass c) { (void)c; \
        return setting(env, "solmedor.password", "SOLMEDOR_PASSWORD", "test-password"); } \
    JNIEXPORT jstring JNICALL Java_##cls##_grandTypeFromJNI(JNIEnv *env, jclass c) { (void)c; \
        return setting(env, "solmedor.grantType", "SOLMEDOR_GRANT_TYPE", "password"); } \
    JNIEXPORT jstring JNICALL Java_##cls##_signFromJNI(JNIEnv *env, jclass c) { (void)c; \
        return setting(env, "solmedor.sign", "SOLMEDOR_SIGN", "test-sign"); }

BASE_URL(com_solmedor_config_SolmedorApplication)
BASE_URL(com_solmedor_di_module_NetModule)
CREDENTIALS(com_solmedor_view_activity_SplashActivity)
CREDENTIALS(com_solmedor_apiSerivceController_config_TokenManager)

JNIEXPORT jstring JNICALL
Java_com_solmedor_view_fragment_common_ReviewAndBookFragment_paymentUrlFromJNI(JNIEnv *env, jclass c) {
    (void)c;
    jstring url = setting(env, "solmedor.paymentUrl", "SOLMEDOR_PAYMENT_URL", "");
    return (*env)->GetStringUTFLength(env, url) > 0 ? url : base_url(env);
}
