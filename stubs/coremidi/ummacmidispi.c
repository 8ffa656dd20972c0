/*
 * Stand-in for the native CoreMIDI library libummacmidispi of ummacmidispi.
 *
 * This is not CoreMIDI and talks to no MIDI hardware. It implements the natives that MidiSYS,
 * MidiIN and MidiOUT declare for one device with one entity, "Port 1", that has one input port
 * and one output port:
 *
 * - The input port reads lines of hex bytes, one MIDI message a line (e.g. "90 3C 64"), from the
 *   file or named pipe given by the environment variable UMMACMIDISPI_IN, and hands each one to
 *   the Java callback MidiSYS.deliverMessage(byte[], int) while the port is open. Blank lines and
 *   lines starting with '#' are skipped. The file is read from its start when the port is first
 *   opened, and then followed as it grows. Without UMMACMIDISPI_IN the input stays silent.
 * - The output port writes every message it is sent as such a line to the file given by
 *   UMMACMIDISPI_OUT (appended), or to the standard output when that is unset.
 *
 * Built by the ummacmidispi Maven build with gcc into its target folder.
 */
#include <jni.h>
#include <ctype.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define DEVICE_INFO "name=CoreMIDI stand-in;model=Stand-in;manufacturer=ummacmidispi stand-in;index=0;numEnt=1;id=stand-in-0"
#define ENTITY_NAME "Port 1"
#define MAX_LINE 4096

static JavaVM *jvm;
static jclass midiSys;
static jmethodID deliverMessage;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static jlong inHandle;          /* 0 while the input port is closed */
static int inThreadStarted;
static FILE *out;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
	jvm = vm;
	return JNI_VERSION_1_6;
}

static void addToVector(JNIEnv *env, jobject vector, jobject element) {
	jclass cls = (*env)->GetObjectClass(env, vector);
	jmethodID add = (*env)->GetMethodID(env, cls, "addElement", "(Ljava/lang/Object;)V");
	(*env)->CallVoidMethod(env, vector, add, element);
}

/* Turns "90 3C 64" (spaces optional) into bytes; returns the count, or -1 for bad text. */
static int parseHex(const char *line, unsigned char *data, int max) {
	int n = 0, half = -1;
	for (const char *p = line; *p; p++) {
		if (isspace((unsigned char)*p)) {
			continue;
		}
		if (!isxdigit((unsigned char)*p) || n >= max) {
			return -1;
		}
		int v = isdigit((unsigned char)*p) ? *p - '0' : tolower((unsigned char)*p) - 'a' + 10;
		if (half < 0) {
			half = v;
		} else {
			data[n++] = (unsigned char)(half << 4 | v);
			half = -1;
		}
	}
	return half < 0 ? n : -1;
}

static void deliverLine(JNIEnv *env, const char *line) {
	unsigned char data[MAX_LINE / 2];
	const char *p = line;
	while (isspace((unsigned char)*p)) {
		p++;
	}
	if (*p == 0 || *p == '#') {
		return;
	}
	int n = parseHex(p, data, sizeof data);
	if (n <= 0) {
		fprintf(stderr, "ummacmidispi stand-in: not a line of hex bytes: %s\n", line);
		return;
	}
	pthread_mutex_lock(&lock);
	jlong handle = inHandle;
	pthread_mutex_unlock(&lock);
	if (handle == 0) {
		return;
	}
	jbyteArray array = (*env)->NewByteArray(env, n);
	(*env)->SetByteArrayRegion(env, array, 0, n, (jbyte *)data);
	(*env)->CallStaticVoidMethod(env, midiSys, deliverMessage, array, (jint)handle);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
	}
	(*env)->DeleteLocalRef(env, array);
}

/* Follows the input file: waits for it to exist, reads whole lines, waits at its end for more. */
static void *inputThread(void *arg) {
	const char *path = arg;
	JNIEnv *env;
	if ((*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **)&env, NULL) != JNI_OK) {
		return NULL;
	}
	FILE *in;
	while ((in = fopen(path, "r")) == NULL) {
		usleep(100000);
	}
	char line[MAX_LINE];
	int len = 0;
	for (;;) {
		int c = getc(in);
		if (c == EOF) {
			clearerr(in);
			usleep(20000);
			continue;
		}
		if (c == '\n') {
			line[len] = 0;
			deliverLine(env, line);
			len = 0;
		} else if (len < MAX_LINE - 1) {
			line[len++] = (char)c;
		}
	}
	return NULL;
}

JNIEXPORT void JNICALL Java_com_solvato_ummacmidispi_MidiSYS_initMidiSYS(JNIEnv *env, jclass cls, jboolean debug, jobject in, jobject outs, jboolean deep) {
	if (midiSys == NULL) {
		midiSys = (*env)->NewGlobalRef(env, cls);
		deliverMessage = (*env)->GetStaticMethodID(env, cls, "deliverMessage", "([BI)V");
	}
	addToVector(env, in, (*env)->NewStringUTF(env, ENTITY_NAME));
	addToVector(env, outs, (*env)->NewStringUTF(env, ENTITY_NAME));
	if (debug) {
		fprintf(stderr, "ummacmidispi stand-in: 1 input, 1 output\n");
	}
}

JNIEXPORT void JNICALL Java_com_solvato_ummacmidispi_MidiSYS_closeMidiSYS(JNIEnv *env, jclass cls, jboolean debug) {
	pthread_mutex_lock(&lock);
	inHandle = 0;
	if (out != NULL && out != stdout) {
		fclose(out);
	}
	out = NULL;
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_solvato_ummacmidispi_MidiSYS_getDevices(JNIEnv *env, jclass cls, jboolean debug, jobject devices) {
	jclass deviceClass = (*env)->FindClass(env, "com/solvato/ummacmidispi/CoreMidiDevice");
	if (deviceClass == NULL) {
		return;
	}
	jmethodID init = (*env)->GetMethodID(env, deviceClass, "<init>", "(Ljava/lang/String;)V");
	jmethodID addEntity = (*env)->GetMethodID(env, deviceClass, "addEntity", "(ILjava/lang/String;II)V");
	jobject device = (*env)->NewObject(env, deviceClass, init, (*env)->NewStringUTF(env, DEVICE_INFO));
	(*env)->CallVoidMethod(env, device, addEntity, 0, (*env)->NewStringUTF(env, ENTITY_NAME), 0, 0);
	addToVector(env, devices, device);
}

/* The input handle is the port number + 1, so that 0 stays "not open". */
JNIEXPORT jlong JNICALL Java_com_solvato_ummacmidispi_MidiIN_initINPort(JNIEnv *env, jclass cls, jboolean debug, jint number) {
	if (number != 0) {
		return 0;
	}
	pthread_mutex_lock(&lock);
	inHandle = number + 1;
	const char *path = getenv("UMMACMIDISPI_IN");
	if (!inThreadStarted && path != NULL && *path) {
		pthread_t thread;
		if (pthread_create(&thread, NULL, inputThread, (void *)path) == 0) {
			pthread_detach(thread);
			inThreadStarted = 1;
		}
	}
	pthread_mutex_unlock(&lock);
	if (debug) {
		fprintf(stderr, "ummacmidispi stand-in: input %d opened, reading %s\n", number, path ? path : "nothing");
	}
	return number + 1;
}

JNIEXPORT jboolean JNICALL Java_com_solvato_ummacmidispi_MidiSYS_closeIN(JNIEnv *env, jclass cls, jboolean debug, jlong handle, jint number) {
	pthread_mutex_lock(&lock);
	jboolean wasOpen = handle != 0 && inHandle == handle;
	if (wasOpen) {
		inHandle = 0;
	}
	pthread_mutex_unlock(&lock);
	return wasOpen;
}

JNIEXPORT jlong JNICALL Java_com_solvato_ummacmidispi_MidiSYS_initOUTPort(JNIEnv *env, jclass cls, jboolean debug, jint number) {
	if (number != 0) {
		return 0;
	}
	const char *path = getenv("UMMACMIDISPI_OUT");
	pthread_mutex_lock(&lock);
	if (out == NULL) {
		out = (path != NULL && *path) ? fopen(path, "a") : stdout;
		if (out == NULL) {
			fprintf(stderr, "ummacmidispi stand-in: cannot write %s, using the standard output\n", path);
			out = stdout;
		}
	}
	pthread_mutex_unlock(&lock);
	if (debug) {
		fprintf(stderr, "ummacmidispi stand-in: output %d opened, writing %s\n", number, out == stdout ? "to the standard output" : path);
	}
	return number + 1;
}

JNIEXPORT void JNICALL Java_com_solvato_ummacmidispi_MidiOUT_sendOUT(JNIEnv *env, jclass cls, jboolean debug, jlong handle, jint number, jbyteArray data) {
	jsize n = (*env)->GetArrayLength(env, data);
	jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
	pthread_mutex_lock(&lock);
	if (out != NULL && handle != 0) {
		for (jsize i = 0; i < n; i++) {
			fprintf(out, i ? " %02X" : "%02X", (unsigned char)bytes[i]);
		}
		fputc('\n', out);
		fflush(out);
	}
	pthread_mutex_unlock(&lock);
	(*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
}

/* property: 0 name, 1 model, 2 manufacturer, 3 id of device number (only 0 exists). */
JNIEXPORT jstring JNICALL Java_com_solvato_ummacmidispi_MidiSYS_getDeviceInfo(JNIEnv *env, jclass cls, jboolean debug, jint number, jint property) {
	static const char *values[] = { "CoreMIDI stand-in", "Stand-in", "ummacmidispi stand-in", "stand-in-0" };
	if (number != 0 || property < 0 || property > 3) {
		return NULL;
	}
	return (*env)->NewStringUTF(env, values[property]);
}
