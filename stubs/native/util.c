/*
 * Stand-in for the app's native library "util" (libutil.so, not in the tree): the natives of
 * com.sollaren.mobskin.api.ApiHelper. It holds no strings of its own: each native returns a Java
 * system property that the run configures ("" when unset):
 *   get() -> mobskin.auth (the MobSkin-Auth header value; the stand-in server checks the same property)
 *   a()   -> mobskin.native.a,  b() -> mobskin.native.b,  ib() -> mobskin.native.ib
 * Build (from the project root):
 *   JAVA_HOME=$(dirname $(dirname $(readlink -f $(which javac))))
 *   mkdir -p target/native && gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" \
 *     -I"$JAVA_HOME/include/linux" -o target/native/libutil.so stubs/native/util.c
 */
#include <jni.h>

/* System.getProperty(name, "") through JNI; NULL only if a Java exception is pending. */
static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return NULL;
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) return NULL;
    jstring key = (*env)->NewStringUTF(env, name);
    jstring empty = (*env)->NewStringUTF(env, "");
    if (key == NULL || empty == NULL) return NULL;
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key, empty);
    (*env)->DeleteLocalRef(env, key);
    (*env)->DeleteLocalRef(env, empty);
    (*env)->DeleteLocalRef(env, system);
    return value;
}

JNIEXPORT jstring JNICALL Java_com_sollaren_mobskin_api_ApiHelper_get(JNIEnv *env, jclass cls) {
    return property(env, "mobskin.auth");
}

JNIEXPORT jstring JNICALL Java_com_sollaren_mobskin_api_ApiHelper_a(JNIEnv *env, jclass cls) {
    return property(env, "mobskin.native.a");
}

JNIEXPORT jstring JNICALL Java_com_sollaren_mobskin_api_ApiHelper_b(JNIEnv *env, jclass cls) {
    return property(env, "mobskin.native.b");
}

JNIEXPORT jstring JNICALL Java_com_sollaren_mobskin_api_ApiHelper_ib(JNIEnv *env, jclass cls) {
    return property(env, "mobskin.native.ib");
}
