/* Stand-in for libmtsoutil.so: mA and mB hand their argument back unchanged and decode nothing. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_peltero_cp_utils_MtSoUtil_mA(JNIEnv *env, jclass cls, jstring s) { return s; }
JNIEXPORT jstring JNICALL Java_com_peltero_cp_utils_MtSoUtil_mB(JNIEnv *env, jclass cls, jstring s) { return s; }
