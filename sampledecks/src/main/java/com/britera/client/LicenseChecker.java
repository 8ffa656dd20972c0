/*
 * Checks the installed license on a timer and reports the outcome to registered listeners. Each
 * run fetches the encrypted license from the server, writes it to a cache file, and then has the
 * manager decrypt it and check its date. When the server is unreachable, the cached file is used
 * instead. Invalid and overdue results also start the global shutdown countdown, while a valid
 * result cancels it. The last encrypted license is kept in a field, so a run whose fetch is
 * refused still re-checks the previous value.
 */
package com.britera.client;

import com.britera.entity.db.License;
import com.britera.entity.exception.LicenseInvalidException;
import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.exception.UnAuthorizedException;
import com.britera.entity.rest.CryptedLicenseResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.io.FileUtils;

public class LicenseChecker {
	private ArrayList<LicenseNotificationListener> notifications = new ArrayList<LicenseNotificationListener>();
	private Timer refreshTimer;
	private BriteraManager briteraManager;
	private License currentLicense;
	/**
	 * Stays null until a check assigns it; getCryptedLicense reads it.
	 */
	private CryptedLicenseResponse cryptedLicense=null;
	private Logger logger = Logger.getLogger(getClass().getName());
	private File licenseCacheFile;
	
	public LicenseChecker(BriteraManager briteraManager) {
		this.briteraManager = briteraManager;
	}
	
	/**
	 * The first check runs 5 s after start and then every reCheckEveryMillis; the license given
	 * here is the one each check sends to the server.
	 */
	public void start(final long reCheckEveryMillis, final License currentLicense) {
		this.currentLicense = currentLicense;
		
		refreshTimer = new Timer("LT");
		TimerTask tt = new TimerTask() {
			@Override
			public void run() {
				checkLicense();
			}
		};
		refreshTimer.schedule(tt, 5000, reCheckEveryMillis);
	}

	/**
	 * Keeps the current license and only changes the period; the new schedule again waits 5 s
	 * before its first check.
	 */
	public void restart(int reCheckEveryMillis) {
		stop();
		start(reCheckEveryMillis, currentLicense);
	}
	
	public void stop(){
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}
	}
	
	public boolean isRunning() {
		if (refreshTimer != null) {
			return true;
		}
		return false;
	}

	private void checkLicense() {
		
		try {
			// A successful fetch overwrites the cache file, so later offline checks read the
			// newest copy.
			cryptedLicense = briteraManager.getLicenseRest().getLicense(currentLicense); 
			if (licenseCacheFile != null) {
				try {
					FileUtils.writeStringToFile(licenseCacheFile, cryptedLicense.getCryptedLicense(), "UTF-8");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		} catch (UnAuthorizedException e1) {
			// An unauthorized reply keeps the encrypted license from the previous run, and that
			// value is still decrypted below; on the first run it is null, which counts as
			// invalid.
			logger.log(Level.SEVERE, e1+"");
		} catch (LicenseInvalidException e) {
			fireLicenseInvalid();
		} catch (NotConnectedException e) {
			// offline: fall back to the cached license
			try {
				// A fresh response replaces the old value even when no readable cache exists; in
				// that case its license text is never filled in.
				cryptedLicense = new CryptedLicenseResponse();
				if(licenseCacheFile != null && licenseCacheFile.canRead()) {
					cryptedLicense.setCryptedLicense(FileUtils.readFileToString(licenseCacheFile, "UTF-8"));	
				}
				
			} catch (IOException e1) {
			}
		}

		if (cryptedLicense == null) {
			fireLicenseInvalid();
		}
		
		try {
			if (cryptedLicense != null) {
				// If decryption returns null, the license counts as invalid and the check ends
				// early; otherwise the embedded valid-until date decides between valid and
				// overdue.
				License decryptedLicense = briteraManager.checkLicense(cryptedLicense.getCryptedLicense());
				if (decryptedLicense == null) {
					
					fireLicenseInvalid();
					return;
				}
				Date dueDate = decryptedLicense.extractLicenseValidDateUTC();
				Date date = new Date();
				// The license is valid only strictly before its due date; at or after that date it
				// is overdue.
				if (date.before(dueDate)) {
					fireLicenseValid();
				} else {
					//Date expired 
					fireLicenseOverdue();
				}
			} else {
				fireLicenseInvalid();
			}
		} catch (LicenseInvalidException e) {
			fireLicenseInvalid();
		}
		
		return;
	}

	/**
	 * The countdown is started before any listener is told; null entries in the listener list are
	 * skipped.
	 */
	public void fireLicenseInvalid() {
		// just do a shutdown
		Shutdown.getInstance().startShutdown();
		for (LicenseNotificationListener listener : notifications) {
			LicenseNotificationListener notification = listener;
			if (notification != null) {
				notification.licenseInvalid();
			}
		}
	}
	
	private void fireLicenseValid() {
		Shutdown.getInstance().stopShutdown();
		for (LicenseNotificationListener listener : notifications) {
			LicenseNotificationListener notification = listener;
			if (notification != null) {
				notification.licenseValid();
			}
		}
	}
	
	public void fireLicenseOverdue() {
		Shutdown.getInstance().startShutdown();
		for (LicenseNotificationListener listener : notifications) {
			LicenseNotificationListener notification = listener;
			if (notification != null) {
				notification.licenseOverdue();
			}
		}
	}

	public void fireOfflineLicenseOverdue() {
		Shutdown.getInstance().startShutdown();
		for (LicenseNotificationListener listener : notifications) {
			LicenseNotificationListener notification = listener;
			if (notification != null) {
				notification.offlineLicenseOverdue();
			}
		}
	}
	
	/**
	 * Duplicates are judged by equals, so a listener added twice is notified once.
	 */
	public void addLicenseNotificationCallback(LicenseNotificationListener licenseNotificationListener) {
		if (!notifications.contains(licenseNotificationListener)) {
			notifications.add(licenseNotificationListener);
		}
	}
	
	public void removeLicenseNotificationCallback(LicenseNotificationListener licenseNotificationListener) {
		notifications.remove(licenseNotificationListener);
	}
	
	public void setLicenceCacheFile(File licenseCacheFile) {
		this.licenseCacheFile = licenseCacheFile;
	}
	
	public File getLicenseCacheFile() {
		return licenseCacheFile;
	}

	public License getCurrentLicense() {
		return currentLicense;
	}
	
	/**
	 * Deleting the cache also forgets its path, so later checks neither write a cached copy nor
	 * fall back to one until a new file is set.
	 */
	public void removeCurrentLicense() {
		if (currentLicense != null) {
			currentLicense = null;
		}
		if (licenseCacheFile != null) {
			licenseCacheFile.delete();
			licenseCacheFile = null;
		}
		fireLicenseInvalid();
	}

	/**
	 * Needs a check to have run first; before that, the field is null.
	 */
	public String getCryptedLicense() {
		return cryptedLicense.getCryptedLicense();
	}

	/**
	 * Writes straight into the cache file set earlier, so the next offline check decrypts this
	 * text.
	 */
	public void setEncryptedLicense(String encryptedLicense) throws IOException {
		FileUtils.writeStringToFile(licenseCacheFile, encryptedLicense, "UTF-8");
	}
}
