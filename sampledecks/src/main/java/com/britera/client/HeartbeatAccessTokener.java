/*
 * Keeps a session's access token fresh: a timer repeatedly calls the manager's heartbeat and
 * stores the token it returns, or clears the token when the heartbeat returns nothing. The refresh
 * interval is worked out once, when the timer is started, from the token's remaining validity.
 * Stop tears the timer down. The login that opened the session is kept only so callers can read it
 * back.
 */
package com.britera.client;

import com.britera.entity.exception.NotConnectedException;
import com.britera.entity.rest.AccessToken;
import com.britera.entity.rest.UserLogin;
import com.britera.entity.rest.response.Response;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HeartbeatAccessTokener {
	
	private Timer refresher;
	private final AccessToken accessToken;
	private BriteraManager briteraManager;
	private final UserLogin userLogin;
	private Logger logger = Logger.getLogger(getClass().getName());
	
	public HeartbeatAccessTokener(BriteraManager briteraManager, AccessToken accessToken, UserLogin userLogin) {
		this.briteraManager = briteraManager;
		this.accessToken = accessToken;
		this.userLogin = userLogin;
	}
	
	private void start() {
		refresher = new Timer("HB");
		TimerTask tt = new TimerTask() {
			@Override
			public void run() {
				refreshAccessToken();
			}
		};
		
		// The interval is a quarter of the remaining lifetime, with a floor of 40 s: a token valid
		// for another 20 min gives 1,200,000 / 4 = 300,000 ms, and an already expired token gives
		// 40,000 / 4 = 10,000 ms.
		final long differenceFromNowToVality = Math.max(40000, accessToken.getValidTo().getTime() - new Date().getTime());
		refresher.schedule(tt, differenceFromNowToVality/4, differenceFromNowToVality/4);
	}
	
	public void stop() {
		// The null check lets stop run before any timer exists or twice in a row; cancel plus
		// purge drops any pending runs.
		if (refresher != null) {
			refresher.cancel();
			refresher.purge();
			refresher = null;
		}
	}
	
	private void refreshAccessToken() {
		try {
			final Response response = briteraManager.heartBeat();
			if (response != null) {
				briteraManager.setAccessToken(response.getAccessToken());
			}
			else {
				briteraManager.setAccessToken(null);
			}
		} catch (NotConnectedException e) {
			logger.log(Level.ALL, e+"");
			e.printStackTrace();
		}
	}

	public UserLogin getLastUserLogin() {
		return userLogin;
	}
	
}
