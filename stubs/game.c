/* Stand-in for the native game library libgame, which is not rebuilt here: each touch it is handed goes to standard error. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_aldatec_com_MyTouchView_toTouch(JNIEnv *env, jclass cls, jint x, jint y, jint eventType)
{
	fprintf(stderr, "toTouch %d %d %d\n", x, y, eventType);
}
