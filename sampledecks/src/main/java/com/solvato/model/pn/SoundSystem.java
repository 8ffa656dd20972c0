/*
 * Sound-system choices, each with a numeric id, a display name and an enabled flag.
 * getSoundSystems decides which constants are offered from the operating system,
 * PlayerFmod4.isfa(18) and, on Windows, the CPU architecture check. getSoundSystemIndex and
 * getSoundSystemByID search only that platform list.
 */
package com.solvato.model.pn;

import com.solvato.util.HC_OS;

import org.jdesktop.swingx.util.OS;

public enum SoundSystem {
	
	AUTODETECT(0, "Auto Detect"), 
	
	DIRECTX(1, "DirectX"), 
	ASIO(2, "ASIO"),
	
	/**
	 * Ids repeat across platforms, for example 1 for DIRECTX, COREAUDIO and OSS; they stay unique
	 * only inside one platform's list.
	 */
	COREAUDIO(1, "Core Audio"),
	
	ALSA(2, "ALSA"),
	OSS(1, "OSS");

	private int id;
	private String name;
    /**
     * Enum constants are single instances, so setEnabled changes the flag for the whole
     * application.
     */
    private boolean enabled = true;
	

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

	private SoundSystem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	private SoundSystem(int id, String name, boolean enabled) {
		this.id = id;
		this.name = name;
        this.enabled = enabled;
	}

	public String toString() {
 		return this.name;
	}
	
	public int getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}

	public static SoundSystem[] getSoundSystems() {
		if (OS.isWindows()) {
			if (PlayerFmod4.isfa(18)) {
				if (com.evsatix.java.lang.SystemProperties_HC.getCPUArchitecture()==0) {
					return new SoundSystem[] { AUTODETECT, DIRECTX, ASIO };
				} else
					return new SoundSystem[] { AUTODETECT, DIRECTX};
			} else {
				return new SoundSystem[] { DIRECTX };		
			}
		} else if (HC_OS.isMacOSX())
		{
			if (PlayerFmod4.isfa(18))
				return new SoundSystem[] { AUTODETECT, COREAUDIO };
			else
				return new SoundSystem[] { COREAUDIO };
		} else if (OS.isLinux()) {
			// Linux always gets AUTODETECT, ALSA and OSS, with no isfa check.
			return new SoundSystem[] { AUTODETECT, ALSA, OSS };
		} else
			return new SoundSystem[] { AUTODETECT };
	}
	
	public static int getSoundSystemIndex(int ssId) {
		SoundSystem[] ss = getSoundSystems();
		int i=0;
		for (SoundSystem s:ss) {
			if (s.getId()==ssId)
				return i;
			else
				i++;
		}
		// An unknown id maps to index 0, the first entry of the platform list.
		return 0;
	}

	public static SoundSystem getSoundSystemByID(int ssId) {
		SoundSystem[] ss = getSoundSystems();

		for (SoundSystem s:ss) {
			if (s.getId()==ssId)
				return s;
		}
		// Returns null when the id is not in the current platform's list, e.g. id 2 on Mac OS X.
		return null;
	}

}
