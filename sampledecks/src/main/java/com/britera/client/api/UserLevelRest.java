/*
 * Binds the generic CRUD client to UserLevel entities; the URL segment is the all-lowercase
 * "userlevel", so getAll posts to ".../userlevel/all".
 */
package com.britera.client.api;

import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.UserLevel;
import com.britera.entity.rest.response.ResponseUserLevel;

public class UserLevelRest extends BaseRest<UserLevel, ResponseUserLevel>{

    public UserLevelRest(BriteraManager manager) {
        super(manager, UserLevel.class, ResponseUserLevel.class, UserLevel[].class, "userlevel");
    }
}
