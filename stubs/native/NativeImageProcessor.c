/* Stand-in for the photofilters library's native part (not served): per-pixel ops on ARGB ints for Filter.apply. */
#include <jni.h>

static int clamp(float v) { return v < 0 ? 0 : v > 255 ? 255 : (int)(v + 0.5f); }

JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_Filter_apply(JNIEnv *env, jclass cls, jintArray arr,
        jint width, jint height, jint op, jfloat a, jfloat b, jfloat c, jfloat d)
{
    (void)cls;
    jsize len = (*env)->GetArrayLength(env, arr);
    jsize n = (jsize)width * height;
    if (n > len) n = len;
    jint *px = (*env)->GetIntArrayElements(env, arr, NULL);
    if (!px) return;
    for (jsize i = 0; i < n; i++) {
        unsigned int p = (unsigned int)px[i];
        float r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, bl = p & 0xff;
        switch (op) {
        case 0: r += a; g += a; bl += a; break;                       /* brightness */
        case 1: r = (r - 128) * a + 128; g = (g - 128) * a + 128;     /* contrast */
                bl = (bl - 128) * a + 128; break;
        case 2: {                                                     /* saturation */
            float y = 0.299f * r + 0.587f * g + 0.114f * bl;
            r = y + (r - y) * a; g = y + (g - y) * a; bl = y + (bl - y) * a; break; }
        case 3: r += (a - r) * d; g += (b - g) * d; bl += (c - bl) * d; break; /* overlay */
        default: break;
        }
        px[i] = (jint)((p & 0xff000000u) | ((unsigned)clamp(r) << 16)
                       | ((unsigned)clamp(g) << 8) | (unsigned)clamp(bl));
    }
    (*env)->ReleaseIntArrayElements(env, arr, px, 0);
}
