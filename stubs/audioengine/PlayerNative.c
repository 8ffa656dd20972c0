/*
 * Stand-in for the native audio engine (libPlayerNative), which is not part of this tree.
 *
 * It is silent: nothing reaches a sound device. It keeps the state the program's jobs read back,
 * computed from their input: the loaded file and its length (from the WAV header, else estimated
 * from the file size), play/pause, the position from the time since play, volume and pitch of
 * each sample slot and player; mixdowns and recordings are written as WAV files of silence with
 * the recorded length. The key check refuses every key and no feature is enabled, so the program
 * stays in demo mode; the demo phases run after DDN, their delays in seconds are read from the
 * system properties sampledecks.demo.phase1.seconds and sampledecks.demo.phase2.seconds
 * (defaults 1800 and 3600).
 *
 * Only the natives that the program's jobs reach are exported (JNI binds lazily).
 * Build: gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *          -o libPlayerNative.so PlayerNative.c -lpthread
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>
#include <time.h>
#include <unistd.h>
#include <sys/stat.h>

/* Result codes of the engine (the order of GotchaJNI's result enum, counting down from OK = 1). */
#define OK 1
#define NOPLAYER (-2)
#define WRONGFILENAME (-3)
#define FAIL_INVALID_PARAM (-4)
#define WRONGLICENSE (-9)
#define UNSUPPORTED_FILE_FORMAT (-16)
#define NOSUCHSAMPLESLOT (-24)
#define NOT_IMPLEMENTED (-25)
#define CANTOPENFILE (-29)
#define FILENOTOPEN (-38)
#define NOT_SUPPORTED (-39)

#define MAX_SLOTS 1024
#define MAX_PLAYERS 8

typedef struct {
	char *path;
	long lengthMs;
	int playing;
	double posMs;       /* position when last started, paused or set */
	double startMs;     /* clock time of the last start */
	float pitch;        /* speed factor, 1 = normal */
	int volume;
	int loop;
} Track;

typedef struct {
	char *path;         /* file being written, NULL when none is open */
	int started;
	double startMs;
} Recording;

typedef struct {
	Track track;
	int volume, volumeMonitor, gain;
	Recording rec;
} Player;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int initialized = 0;
static int sampleRate = 44100;
static int masterVolume = 100;
static int slotCount = 0;
static Track slots[MAX_SLOTS];
static Player players[MAX_PLAYERS];
static Recording mixdown;
static char *dumpFolder = NULL;
static int demoThreadStarted = 0;
static JavaVM *jvm = NULL;
static jclass playerNativeClass = NULL;
static struct { int id; } gsystem = { 1 };

static double nowMs(void)
{
	struct timespec ts;
	clock_gettime(CLOCK_MONOTONIC, &ts);
	return ts.tv_sec * 1000.0 + ts.tv_nsec / 1e6;
}

static char *dupString(JNIEnv *env, jstring s)
{
	if (s == NULL)
		return NULL;
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	char *r = strdup(c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return r;
}

static const char *extension(const char *path)
{
	const char *dot = strrchr(path, '.');
	const char *slash = strrchr(path, '/');
	return (dot == NULL || (slash != NULL && dot < slash)) ? "" : dot + 1;
}

static const char *SUPPORTED = "wav|mp3|ogg|flac|aif|aiff";

static int isSupported(const char *path)
{
	const char *ext = extension(path);
	char list[64];
	strcpy(list, SUPPORTED);
	for (char *t = strtok(list, "|"); t != NULL; t = strtok(NULL, "|"))
		if (strcasecmp(t, ext) == 0)
			return 1;
	return 0;
}

static uint32_t le32(const unsigned char *b) { return b[0] | (b[1] << 8) | (b[2] << 16) | ((uint32_t)b[3] << 24); }
static uint16_t le16(const unsigned char *b) { return b[0] | (b[1] << 8); }

typedef struct {
	int channels, rate, bits;
	long dataOffset;
	uint32_t dataSize;
} WavInfo;

/* Reads the fmt and data chunks of a RIFF/WAVE file; 0 when it is none. */
static int readWavInfo(FILE *f, WavInfo *w)
{
	unsigned char h[12], c[8], fmt[16];
	if (fread(h, 1, 12, f) != 12 || memcmp(h, "RIFF", 4) != 0 || memcmp(h + 8, "WAVE", 4) != 0)
		return 0;
	int haveFmt = 0;
	while (fread(c, 1, 8, f) == 8) {
		uint32_t size = le32(c + 4);
		if (memcmp(c, "fmt ", 4) == 0 && size >= 16) {
			if (fread(fmt, 1, 16, f) != 16)
				return 0;
			w->channels = le16(fmt + 2);
			w->rate = le32(fmt + 4);
			w->bits = le16(fmt + 14);
			haveFmt = 1;
			fseek(f, size - 16 + (size & 1), SEEK_CUR);
		} else if (memcmp(c, "data", 4) == 0) {
			w->dataOffset = ftell(f);
			w->dataSize = size;
			return haveFmt && w->channels > 0 && w->rate > 0 && w->bits > 0;
		} else {
			fseek(f, size + (size & 1), SEEK_CUR);
		}
	}
	return 0;
}

/* The length in ms: from the WAV header, else from the size at 128 kbit/s. Negative on error. */
static long fileLengthMs(const char *path)
{
	struct stat st;
	if (stat(path, &st) != 0 || !S_ISREG(st.st_mode))
		return WRONGFILENAME;
	if (!isSupported(path))
		return UNSUPPORTED_FILE_FORMAT;
	FILE *f = fopen(path, "rb");
	if (f == NULL)
		return CANTOPENFILE;
	WavInfo w;
	long len;
	if (strcasecmp(extension(path), "wav") == 0) {
		len = readWavInfo(f, &w) ? (long)(w.dataSize * 1000.0 / ((double)w.rate * w.channels * (w.bits / 8))) : UNSUPPORTED_FILE_FORMAT;
	} else {
		len = (long)(st.st_size * 8 / 128);
	}
	fclose(f);
	return len;
}

static void putLe32(unsigned char *b, uint32_t v) { b[0] = v; b[1] = v >> 8; b[2] = v >> 16; b[3] = v >> 24; }

/* Writes a 16-bit stereo WAV of silence of the given length. */
static long writeSilentWav(const char *path, double ms)
{
	FILE *f = fopen(path, "wb");
	if (f == NULL)
		return CANTOPENFILE;
	uint32_t frames = (uint32_t)(ms * sampleRate / 1000.0);
	uint32_t data = frames * 4;
	unsigned char h[44];
	memcpy(h, "RIFF", 4); putLe32(h + 4, 36 + data); memcpy(h + 8, "WAVEfmt ", 8);
	putLe32(h + 16, 16); h[20] = 1; h[21] = 0; h[22] = 2; h[23] = 0;
	putLe32(h + 24, sampleRate); putLe32(h + 28, sampleRate * 4); h[32] = 4; h[33] = 0; h[34] = 16; h[35] = 0;
	memcpy(h + 36, "data", 4); putLe32(h + 40, data);
	fwrite(h, 1, 44, f);
	static const unsigned char zeros[4096];
	for (uint32_t left = data; left > 0;) {
		uint32_t n = left < sizeof(zeros) ? left : sizeof(zeros);
		fwrite(zeros, 1, n, f);
		left -= n;
	}
	fclose(f);
	return OK;
}

/* ---- tracks: shared by sample slots and players ---- */

static double trackPosition(Track *t)
{
	if (!t->playing)
		return t->posMs;
	double pos = t->posMs + (nowMs() - t->startMs) * t->pitch;
	if (t->lengthMs > 0 && pos >= t->lengthMs) {
		if (t->loop)
			return fmod(pos, (double)t->lengthMs);
		t->playing = 0;   /* the end was reached: stopped at the end, which the slot timer reads */
		t->posMs = t->lengthMs;
		return t->posMs;
	}
	return pos;
}

static void trackSetPlaying(Track *t, int playing)
{
	t->posMs = trackPosition(t);
	t->startMs = nowMs();
	t->playing = playing;
}

static long trackLoad(Track *t, const char *path)
{
	long len = fileLengthMs(path);
	if (len < 0)
		return len;
	free(t->path);
	t->path = strdup(path);
	t->lengthMs = len;
	t->playing = 0;
	t->posMs = 0;
	return OK;
}

static void trackUnload(Track *t)
{
	free(t->path);
	t->path = NULL;
	t->lengthMs = 0;
	t->playing = 0;
	t->posMs = 0;
}

static Track *slot(jint nr)
{
	if (nr < 0 || nr >= slotCount)
		return NULL;
	return &slots[nr];
}

static Player *player(jint id)
{
	return (id < 0 || id >= MAX_PLAYERS) ? NULL : &players[id];
}

static jint *directInts(JNIEnv *env, jobject buffer)
{
	return buffer == NULL ? NULL : (jint *)(*env)->GetDirectBufferAddress(env, buffer);
}

#define FN(type, name) JNIEXPORT type JNICALL Java_model_PlayerNative_##name
#define LOCKED(expr) do { pthread_mutex_lock(&lock); jlong r_ = (expr); pthread_mutex_unlock(&lock); return r_; } while (0)

/* ---- engine ---- */

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	jvm = vm;
	for (int i = 0; i < MAX_SLOTS; i++)
		slots[i].pitch = 1, slots[i].volume = 100;
	for (int i = 0; i < MAX_PLAYERS; i++)
		players[i].track.pitch = 1, players[i].volume = 100, players[i].volumeMonitor = 100;
	return JNI_VERSION_1_6;
}

FN(jboolean, isInitialized)(JNIEnv *env, jclass c) { return initialized; }

JNIEXPORT jlong JNICALL Java_model_PlayerNative_initAudioEngine__ILcom_solvato_model_audio_MixerQuality_2Lcom_solvato_model_audio_TimeStretchingQuality_2Lcom_solvato_model_audio_SampleRate_2(
	JNIEnv *env, jclass c, jint soundSystem, jobject mixer, jobject stretch, jobject rate)
{
	if (rate != NULL) {
		jclass rc = (*env)->GetObjectClass(env, rate);
		jfieldID hz = (*env)->GetFieldID(env, rc, "hz", "I");
		if (hz != NULL)
			sampleRate = (*env)->GetIntField(env, rate, hz);
		else
			(*env)->ExceptionClear(env);
	}
	initialized = 1;
	return OK;
}

/* the overload with the sample rate before the time stretching quality (used by pn.PlayerFmod4) */
JNIEXPORT jlong JNICALL Java_model_PlayerNative_initAudioEngine__ILcom_solvato_model_audio_MixerQuality_2Lcom_solvato_model_audio_SampleRate_2Lcom_solvato_model_audio_TimeStretchingQuality_2(
	JNIEnv *env, jclass c, jint soundSystem, jobject mixer, jobject rate, jobject stretch)
{
	return Java_model_PlayerNative_initAudioEngine__ILcom_solvato_model_audio_MixerQuality_2Lcom_solvato_model_audio_TimeStretchingQuality_2Lcom_solvato_model_audio_SampleRate_2(
		env, c, soundSystem, mixer, stretch, rate);
}

FN(jlong, cleanupPlayer)(JNIEnv *env, jclass c)
{
	pthread_mutex_lock(&lock);
	for (int i = 0; i < slotCount; i++)
		trackUnload(&slots[i]);
	for (int i = 0; i < MAX_PLAYERS; i++)
		trackUnload(&players[i].track);
	initialized = 0;
	pthread_mutex_unlock(&lock);
	return OK;
}

FN(jlong, SetBufferSizesMS)(JNIEnv *env, jclass c, jint bufferMs, jint latencyMs) { return bufferMs > 0 && latencyMs > 0 ? OK : FAIL_INVALID_PARAM; }
FN(jlong, SetRecordBufferSizesMS)(JNIEnv *env, jclass c, jint latencyMs) { return latencyMs > 0 ? OK : FAIL_INVALID_PARAM; }
FN(jlong, SetPreferredASIODriver)(JNIEnv *env, jclass c, jint index) { return NOT_SUPPORTED; }
FN(jboolean, IsASIOSupported)(JNIEnv *env, jclass c) { return JNI_FALSE; }
FN(jlong, ASIOControlPanel)(JNIEnv *env, jclass c) { return NOT_SUPPORTED; }
FN(jstring, GetSoundcards)(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, "Silent output (stand-in)"); }
FN(jstring, GetSupportedAudioFiles)(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, SUPPORTED); }
FN(jstring, GetSupportedVideoFiles)(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, ""); }
FN(jstring, GetVersion)(JNIEnv *env, jclass c) { return (*env)->NewStringUTF(env, "stand-in 1.0"); }

FN(jstring, Command)(JNIEnv *env, jclass c, jstring command)
{
	char *cmd = dupString(env, command);
	const char *answer = (cmd != NULL && strcmp(cmd, "GetRecorderDevices") == 0) ? "Silent input (stand-in)" : "";
	free(cmd);
	return (*env)->NewStringUTF(env, answer);
}

FN(void, setDumpFolder)(JNIEnv *env, jclass c, jstring folder)
{
	free(dumpFolder);
	dumpFolder = dupString(env, folder);
}

/* No edition is licensed. */
FN(jlong, SetJava)(JNIEnv *env, jclass c, jstring version) { return 0; }

/* ---- licence and demo ---- */

/* The key check refuses every key. */
FN(jlong, SKK)(JNIEnv *env, jclass c, jbyteArray key, jbyteArray params) { return WRONGLICENSE; }
FN(jboolean, ISFA)(JNIEnv *env, jclass c, jint feature) { return JNI_FALSE; }

static long propertySeconds(JNIEnv *env, const char *name, long def)
{
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	jstring v = (jstring)(*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, name));
	if (v == NULL)
		return def;
	char *s = dupString(env, v), *end;
	long r = strtol(s, &end, 10);
	if (end == s || r < 0)
		r = def;
	free(s);
	return r;
}

static long phase1Seconds, phase2Seconds;

static void runPhase(JNIEnv *env, const char *field)
{
	jfieldID f = (*env)->GetStaticFieldID(env, playerNativeClass, field, "Ljava/lang/Runnable;");
	jobject r = f ? (*env)->GetStaticObjectField(env, playerNativeClass, f) : NULL;
	if (r != NULL) {
		jmethodID run = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, r), "run", "()V");
		(*env)->CallVoidMethod(env, r, run);
	}
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
	}
}

static void *demoThread(void *arg)
{
	JNIEnv *env;
	if ((*jvm)->AttachCurrentThreadAsDaemon(jvm, (void **)&env, NULL) != JNI_OK)
		return NULL;
	sleep(phase1Seconds);
	runPhase(env, "demoPhase1Runnable");
	sleep(phase2Seconds > phase1Seconds ? phase2Seconds - phase1Seconds : 0);
	runPhase(env, "demoPhase2Runnable");
	(*jvm)->DetachCurrentThread(jvm);
	return NULL;
}

/* Starts the demo clock once; both phase registrations call it. */
FN(jlong, DDN)(JNIEnv *env, jclass c, jstring code)
{
	pthread_mutex_lock(&lock);
	int start = !demoThreadStarted;
	demoThreadStarted = 1;
	pthread_mutex_unlock(&lock);
	if (start) {
		playerNativeClass = (jclass)(*env)->NewGlobalRef(env, c);
		phase1Seconds = propertySeconds(env, "sampledecks.demo.phase1.seconds", 1800);
		phase2Seconds = propertySeconds(env, "sampledecks.demo.phase2.seconds", 3600);
		pthread_t t;
		pthread_create(&t, NULL, demoThread, NULL);
		pthread_detach(t);
	}
	return OK;
}

/* ---- master ---- */

FN(jlong, SetMasterVolume)(JNIEnv *env, jclass c, jint percent)
{
	if (percent < 0 || percent > 10000)   /* hundredths of a percent, as the sample volumes */
		return FAIL_INVALID_PARAM;
	masterVolume = percent;
	return OK;
}

static long zeroLevels(JNIEnv *env, jobject buffer, jint size)
{
	jint *b = directInts(env, buffer);
	if (b == NULL)
		return FAIL_INVALID_PARAM;
	for (int i = 0; i < size; i++)
		b[i] = 0;   /* silent */
	return OK;
}

/* ---- sampler ---- */

/* n is the sound card (SamplerSetup passes the preference "soundcard"); every slot is available. */
FN(jlong, SetupSampler)(JNIEnv *env, jclass c, jint n)
{
	if (n < 0 || n > MAX_SLOTS)
		return FAIL_INVALID_PARAM;
	pthread_mutex_lock(&lock);
	slotCount = MAX_SLOTS;
	pthread_mutex_unlock(&lock);
	return OK;
}

static long loadSlot(JNIEnv *env, jint nr, jstring file)
{
	char *path = dupString(env, file);
	pthread_mutex_lock(&lock);
	Track *t = slot(nr);
	long r = t == NULL ? NOSUCHSAMPLESLOT : path == NULL ? WRONGFILENAME : trackLoad(t, path);
	pthread_mutex_unlock(&lock);
	free(path);
	return r;
}

FN(jlong, LoadSampleAdvanced)(JNIEnv *env, jclass c, jint nr, jstring file, jboolean streaming) { return loadSlot(env, nr, file); }

FN(jlong, UnloadSample)(JNIEnv *env, jclass c, jint nr)
{
	pthread_mutex_lock(&lock);
	Track *t = slot(nr);
	long r = (t == NULL || t->path == NULL) ? NOSUCHSAMPLESLOT : OK;
	if (t != NULL)
		trackUnload(t);
	pthread_mutex_unlock(&lock);
	return r;
}

/* pause false plays from the current position, true pauses there. */
FN(jlong, PlaySample)(JNIEnv *env, jclass c, jint nr, jboolean pause)
{
	pthread_mutex_lock(&lock);
	Track *t = slot(nr);
	long r = (t == NULL || t->path == NULL) ? NOSUCHSAMPLESLOT : OK;
	if (r == OK)
		trackSetPlaying(t, !pause);
	pthread_mutex_unlock(&lock);
	return r;
}

FN(jlong, SetSampleVolume)(JNIEnv *env, jclass c, jint nr, jint percent)
{
	pthread_mutex_lock(&lock);
	Track *t = slot(nr);
	if (t != NULL)
		t->volume = percent;
	pthread_mutex_unlock(&lock);
	return t == NULL ? NOSUCHSAMPLESLOT : OK;
}

FN(jlong, SetSamplePosition)(JNIEnv *env, jclass c, jint nr, jint ms)
{
	pthread_mutex_lock(&lock);
	Track *t = slot(nr);
	long r = (t == NULL || t->path == NULL) ? NOSUCHSAMPLESLOT : (ms < 0 || ms > t->lengthMs) ? FAIL_INVALID_PARAM : OK;
	if (r == OK) {
		t->posMs = ms;
		t->startMs = nowMs();
	}
	pthread_mutex_unlock(&lock);
	return r;
}

FN(jlong, SetSampleMode)(JNIEnv *env, jclass c, jint nr, jboolean loop)
{
	pthread_mutex_lock(&lock);
	Track *t = slot(nr);
	if (t != NULL) {
		trackSetPlaying(t, t->playing);
		t->loop = loop;
	}
	pthread_mutex_unlock(&lock);
	return t == NULL ? NOSUCHSAMPLESLOT : OK;
}

FN(jlong, SetSampleModeEx)(JNIEnv *env, jclass c, jint nr, jboolean loop, jint beats, jint offset)
{
	return Java_model_PlayerNative_SetSampleMode(env, c, nr, loop);
}

FN(jlong, SetSampleFrequencyPitch)(JNIEnv *env, jclass c, jint nr, jfloat factor)
{
	if (factor <= 0)
		return FAIL_INVALID_PARAM;
	pthread_mutex_lock(&lock);
	Track *t = slot(nr);
	if (t != NULL) {
		trackSetPlaying(t, t->playing);
		t->pitch = factor;
	}
	pthread_mutex_unlock(&lock);
	return t == NULL ? NOSUCHSAMPLESLOT : OK;
}

FN(jlong, GetSamplePosition)(JNIEnv *env, jclass c, jint nr, jobject buffer, jint size)
{
	jint *b = directInts(env, buffer);
	pthread_mutex_lock(&lock);
	Track *t = slot(nr);
	long r = (t == NULL || t->path == NULL) ? NOSUCHSAMPLESLOT : b == NULL ? FAIL_INVALID_PARAM : OK;
	if (r == OK)
		b[0] = (jint)trackPosition(t);
	pthread_mutex_unlock(&lock);
	return r;
}

FN(jlong, GetSampleLength)(JNIEnv *env, jclass c, jint nr, jobject buffer)
{
	jint *b = directInts(env, buffer);
	pthread_mutex_lock(&lock);
	Track *t = slot(nr);
	long r = (t == NULL || t->path == NULL) ? NOSUCHSAMPLESLOT : b == NULL ? FAIL_INVALID_PARAM : OK;
	if (r == OK)
		b[0] = (jint)t->lengthMs;
	pthread_mutex_unlock(&lock);
	return r;
}

/* Start and end (ms) of the part of a PCM WAV that is louder than the threshold; end -1 if none. */
FN(jlong, CalcSilenceDBUnicode)(JNIEnv *env, jclass c, jstring file, jobject buffer, jint size, jfloat db)
{
	jint *b = directInts(env, buffer);
	if (b == NULL || size < 2)
		return FAIL_INVALID_PARAM;
	char *path = dupString(env, file);
	long r = path == NULL ? WRONGFILENAME : fileLengthMs(path);
	if (r >= 0 && strcasecmp(extension(path), "wav") != 0)
		r = UNSUPPORTED_FILE_FORMAT;
	FILE *f = r >= 0 ? fopen(path, "rb") : NULL;
	free(path);
	if (r < 0)
		return r;
	WavInfo w;
	if (f == NULL || !readWavInfo(f, &w) || (w.bits != 8 && w.bits != 16)) {
		if (f)
			fclose(f);
		return UNSUPPORTED_FILE_FORMAT;
	}
	fseek(f, w.dataOffset, SEEK_SET);
	double threshold = pow(10.0, db / 20.0);
	int bytes = w.bits / 8;
	long frame = 0, first = -1, last = -1;
	unsigned char s[2];
	for (uint32_t i = 0; i + bytes <= w.dataSize && fread(s, 1, bytes, f) == (size_t)bytes; i += bytes) {
		double v = bytes == 1 ? (s[0] - 128) / 128.0 : (int16_t)le16(s) / 32768.0;
		if (fabs(v) > threshold) {
			if (first < 0)
				first = frame;
			last = frame;
		}
		if ((i / bytes + 1) % w.channels == 0)
			frame++;
	}
	fclose(f);
	b[0] = first < 0 ? 0 : (jint)(first * 1000 / w.rate);
	b[1] = last < 0 ? -1 : (jint)(last * 1000 / w.rate);
	return OK;
}

/* ---- players ---- */

FN(jlong, Load)(JNIEnv *env, jclass c, jint id, jstring file, jint out, jint in)
{
	Player *p = player(id);
	if (p == NULL)
		return NOPLAYER;
	char *path = dupString(env, file);
	long r;
	pthread_mutex_lock(&lock);
	if (path != NULL && strncmp(path, "record://", 9) == 0) {
		trackUnload(&p->track);
		p->track.path = strdup(path);
		r = OK;
	} else {
		r = path == NULL ? WRONGFILENAME : trackLoad(&p->track, path);
	}
	pthread_mutex_unlock(&lock);
	free(path);
	return r;
}

FN(jlong, Unload)(JNIEnv *env, jclass c, jint id)
{
	Player *p = player(id);
	if (p == NULL)
		return NOPLAYER;
	pthread_mutex_lock(&lock);
	trackUnload(&p->track);
	pthread_mutex_unlock(&lock);
	return OK;
}

FN(jlong, Play)(JNIEnv *env, jclass c, jint id, jboolean play)
{
	Player *p = player(id);
	if (p == NULL)
		return NOPLAYER;
	pthread_mutex_lock(&lock);
	long r = p->track.path == NULL ? FILENOTOPEN : OK;
	if (r == OK)
		trackSetPlaying(&p->track, play);
	pthread_mutex_unlock(&lock);
	return r;
}

FN(jlong, Stop)(JNIEnv *env, jclass c, jint id)
{
	Player *p = player(id);
	if (p == NULL)
		return NOPLAYER;
	pthread_mutex_lock(&lock);
	p->track.playing = 0;
	p->track.posMs = 0;
	pthread_mutex_unlock(&lock);
	return OK;
}

FN(jboolean, IsPlaying)(JNIEnv *env, jclass c, jint id)
{
	Player *p = player(id);
	if (p == NULL)
		return JNI_FALSE;
	pthread_mutex_lock(&lock);
	trackPosition(&p->track);   /* stops it at the end */
	int playing = p->track.playing;
	pthread_mutex_unlock(&lock);
	return playing ? JNI_TRUE : JNI_FALSE;
}

FN(jlong, GetLength)(JNIEnv *env, jclass c, jint id, jobject buffer, jint size)
{
	Player *p = player(id);
	jint *b = directInts(env, buffer);
	if (p == NULL)
		return NOPLAYER;
	if (b == NULL)
		return FAIL_INVALID_PARAM;
	if (p->track.path == NULL)
		return FILENOTOPEN;
	b[0] = (jint)p->track.lengthMs;
	return OK;
}

FN(jlong, GetLevels)(JNIEnv *env, jclass c, jint id, jobject buffer, jint size)
{
	return player(id) == NULL ? NOPLAYER : zeroLevels(env, buffer, size);
}

FN(jlong, SetVolume)(JNIEnv *env, jclass c, jint id, jint v) { Player *p = player(id); if (p == NULL) return NOPLAYER; p->volume = v; return OK; }
FN(jlong, SetVolumeMonitor)(JNIEnv *env, jclass c, jint id, jint v) { Player *p = player(id); if (p == NULL) return NOPLAYER; p->volumeMonitor = v; return OK; }
FN(jlong, SetGain)(JNIEnv *env, jclass c, jint id, jint v) { Player *p = player(id); if (p == NULL) return NOPLAYER; p->gain = v; return OK; }

/* ---- mixdown and recording ---- */

static long recOpen(Recording *r, char *path)
{
	if (path == NULL)
		return WRONGFILENAME;
	free(r->path);
	r->path = path;
	r->started = 0;
	return OK;
}

static long recStart(Recording *r)
{
	if (r->path == NULL)
		return FILENOTOPEN;
	r->started = 1;
	r->startMs = nowMs();
	return OK;
}

static long recClose(Recording *r)
{
	if (r->path == NULL)
		return FILENOTOPEN;
	long res = writeSilentWav(r->path, r->started ? nowMs() - r->startMs : 0);
	free(r->path);
	r->path = NULL;
	r->started = 0;
	return res;
}

FN(jlong, MixDownsetup)(JNIEnv *env, jclass c, jint a, jint b) { return OK; }

FN(jstring, MixDownqueryXMLDescription)(JNIEnv *env, jclass c)
{
	return (*env)->NewStringUTF(env, "<mixdownformats><mixdownformat id=\"0\" default=\"true\"><name>wav</name>"
		"<bitrates/><defaultbitrate>-1</defaultbitrate></mixdownformat></mixdownformats>");
}

FN(jlong, MixDownopenFileURL)(JNIEnv *env, jclass c, jstring url, jint format, jint bitrate, jstring prefix, jstring tracklist,
	jint interval, jint fileSize, jstring target, jstring action, jstring bundleFormat, jstring bundleOptions, jboolean append)
{
	char *path = dupString(env, url);
	LOCKED(recOpen(&mixdown, path));
}

FN(jlong, MixDownstart)(JNIEnv *env, jclass c) { LOCKED(recStart(&mixdown)); }
FN(jlong, MixDownclose)(JNIEnv *env, jclass c) { LOCKED(recClose(&mixdown)); }
FN(jlong, MixDowngetLevels)(JNIEnv *env, jclass c, jobject buffer, jint size) { return zeroLevels(env, buffer, size); }

FN(jlong, PlayerMixDownopenFile)(JNIEnv *env, jclass c, jint id, jstring file, jint format, jint bitrate)
{
	Player *p = player(id);
	if (p == NULL)
		return NOPLAYER;
	char *path = dupString(env, file);
	LOCKED(recOpen(&p->rec, path));
}

FN(jlong, PlayerMixDownstart)(JNIEnv *env, jclass c, jint id) { Player *p = player(id); if (p == NULL) return NOPLAYER; LOCKED(recStart(&p->rec)); }
FN(jlong, PlayerMixDownclose)(JNIEnv *env, jclass c, jint id) { Player *p = player(id); if (p == NULL) return NOPLAYER; LOCKED(recClose(&p->rec)); }

/* ---- the Gotcha (SWIG) side: only what new NativePlayer(id) and GFeature reach ---- */

#define GJ(type, name) JNIEXPORT type JNICALL Java_model_playernative_gotcha_GotchaJNI_##name

GJ(void, swig_1module_1init)(JNIEnv *env, jclass c) { }
GJ(jlong, GetGotchaSystemInstance)(JNIEnv *env, jclass c) { return (jlong)(intptr_t)&gsystem; }

GJ(jlong, GSystem_1retrievePlayerByID)(JNIEnv *env, jclass c, jlong sys, jobject sysObj, jint id)
{
	Player *p = player(id);
	return (sys == 0 || p == NULL) ? 0 : (jlong)(intptr_t)p;
}

/* The feature ids follow the order of the enum. */
#define FEATURE(name, value) GJ(jint, FEATUREAVAILABLE_1##name##_1get)(JNIEnv *env, jclass c) { return value; }
FEATURE(LOOPS, 0) FEATURE(EFFECTS, 1) FEATURE(NORMALIZE_1BPM_1CALC, 2) FEATURE(MIDI_1LIGHT_1KEY_1MAPPING, 3) FEATURE(TOV, 4)
FEATURE(FREE_1SPLASH_1DEACTIVATE, 5) FEATURE(XFADE_1BUTTONS, 6) FEATURE(MASTER_1SECTION, 7) FEATURE(BASIC_1EDITION, 8)
FEATURE(PRODEMO1, 9) FEATURE(PRODEMO2, 10) FEATURE(PITCH, 11) FEATURE(ASIO, 12) FEATURE(SAMPLER, 13) FEATURE(BPM_1SILENCE_1CALC, 14)
FEATURE(UMX_1EXCHANGE, 15) FEATURE(VIDEO, 16) FEATURE(KARAOKE, 17) FEATURE(JUKEBOX, 18) FEATURE(BLACKLIST, 19)
FEATURE(PRIVATE_1CLOUD_1SERVER, 20) FEATURE(PRIVATE_1CLOUD_1CLIENT, 21) FEATURE(MUSIC_1ENCRYPTION, 22)
FEATURE(AUTOMATIC_1LIBRARY_1UPDATE, 23) FEATURE(RIGHTS_1MANAGEMENT, 24) FEATURE(VIDEO_1SAMPLER, 25) FEATURE(FOUR_1PLAYER, 26)
FEATURE(MIXWAVEFORM, 27) FEATURE(FORCEINT, 0x7fffffff)
