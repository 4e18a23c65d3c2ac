/*
 * Stand-in for the app's native libraries "keys" and "keysCore" (not part of the sources), which
 * hand MobileApplicationClass and CoreApplicationClass their endpoints and keys. This stand-in
 * holds no value of the product's: each native method returns the value that the settings file of
 * this machine gives under the method's name (a "name=value" line), or "" where it gives none. The
 * file is named by the Java system property "bt.stub.settings" (see stubs/settings.properties:
 * endpoint URLs on loopback, pointing at the stub bank server, and that server's public key).
 * The build compiles this file with gcc into libkeys.so and libkeysCore.so.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    char value[8192] = "";
    jclass systemClass = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, systemClass, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring path = (jstring) (*env)->CallStaticObjectMethod(env, systemClass, getProperty,
                                                            (*env)->NewStringUTF(env, "bt.stub.settings"));
    if (path != NULL) {
        const char *file = (*env)->GetStringUTFChars(env, path, NULL);
        FILE *in = fopen(file, "r");
        (*env)->ReleaseStringUTFChars(env, path, file);
        if (in != NULL) {
            char line[8192];
            size_t length = strlen(name);
            while (fgets(line, sizeof line, in) != NULL) {
                if (strncmp(line, name, length) == 0 && line[length] == '=') {
                    strcpy(value, line + length + 1);
                    value[strcspn(value, "\r\n")] = '\0';
                    break;
                }
            }
            fclose(in);
        }
    }
    return (*env)->NewStringUTF(env, value);
}

#define APP(name) JNIEXPORT jstring JNICALL \
    Java_com_obledor_com_bt_MobileApplicationClass_##name(JNIEnv *env, jobject self) { return setting(env, #name); }
#define CORE(name) JNIEXPORT jstring JNICALL \
    Java_com_obledor_android_core_CoreApplicationClass_##name(JNIEnv *env, jobject self) { return setting(env, #name); }

APP(a1) APP(a2) APP(a3) APP(bg) APP(cr) APP(d7) APP(e) APP(e4) APP(ec) APP(f4) APP(fd) APP(fg) APP(ft)
APP(getTFPWPreProd) APP(getTFPWProd) APP(getTFURLPreProd) APP(getTFURLProd) APP(gg) APP(gga) APP(ggl)
APP(gh) APP(gt) APP(h6) APP(jh) APP(n6) APP(o2) APP(oi) APP(ou) APP(po) APP(r6) APP(r7) APP(s3) APP(s7)
APP(s8) APP(sr) APP(t6) APP(v4) APP(w2) APP(wa) APP(wg) APP(wgg) APP(y6) APP(getNewsfeedBaseUrl)
CORE(getObledorText) CORE(getEncryptKeyText)
