/*
 * Audio output back ends offered per operating system. availableSystems builds the list for the
 * current platform, with a native feature check on Windows and macOS deciding whether
 * auto-detection and extra back ends appear. fromSystemId resolves a stored numeric id against
 * that list.
 */
package com.solvato.model.audio;

import com.solvato.util.HC_OS;

/**
 * The audio output systems
 */
public enum SoundSystem
{
    AUTODETECT(0, "Auto Detect"),
    /** Microsoft Windows audio output */
    DIRECTX(1, "DirectX"),
    /** Steinberg Audio Streaming Input Output */
    ASIO(2, "ASIO"),
    /** Apple Mac OS-X audio output */
    COREAUDIO(1, "Core Audio"),
    /** Advanced Linux Sound Architecture */
    ALSA(2, "ALSA"),
    /** Open Sound System */
    OSS(1, "OSS");
    /**
     * Ids repeat across platforms (1 is DIRECTX, COREAUDIO and OSS; 2 is ASIO and ALSA), so an id
     * is unique only within one platform's list.
     */
    public int systemId;
    private String label;
    private boolean enabled = true;

    SoundSystem(int id, String name)
    {
        this.systemId = id;
        this.label = name;
    }

    public static SoundSystem[] availableSystems()
    {
        if (HC_OS.isWindows())
        {
            if (NativePlayer.isFeatureAvailable(18))
                return new SoundSystem[]
                        {
                            AUTODETECT, DIRECTX, ASIO
                        };
            else
                return new SoundSystem[]
                        {
                            DIRECTX
                        };
        }
        else if (HC_OS.isMacOSX())
        {
            if (NativePlayer.isFeatureAvailable(18))
                return new SoundSystem[]
                        {
                            AUTODETECT, COREAUDIO
                        };
            else
                return new SoundSystem[]
                        {
                            COREAUDIO
                        };
        }
        else if (HC_OS.isLinux())
            return new SoundSystem[]
                    {
                        AUTODETECT, ALSA, OSS
                    };
        else
            return new SoundSystem[]
                    {
                        AUTODETECT
                    };
    }

    public static SoundSystem fromSystemId(int soundSystemID)
    {
        // Searching only the current platform's list keeps repeated ids unambiguous, so on Linux
        // id 1 gives OSS and on Windows it gives DIRECTX.
        for (SoundSystem sound : availableSystems())
        {
            if (sound.systemId == soundSystemID)
                return sound;
        }
        // Null when the id is not offered here, e.g. id 2 on Windows without the native feature,
        // where only DIRECTX is listed.
        return null;
    }

    @Override
    public final String toString()
    {
        return label;
    }
}
