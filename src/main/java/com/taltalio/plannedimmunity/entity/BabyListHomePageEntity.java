/*
 * Binds BaseTokenEntity to a nested home-page payload that holds a baby list and an unread count,
 * both read-only here.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

public class BabyListHomePageEntity extends BaseTokenEntity<BabyListHomePageEntity.BabyListHomePage> {

    public class BabyListHomePage {
        List<Baby> babyList;
        int unread;

        public List<Baby> getBabyList() {
            return babyList;
        }
        public int getUnread() {
            return unread;
        }
    }
}
