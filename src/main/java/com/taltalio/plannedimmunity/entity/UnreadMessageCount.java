/*
 * Holds a single unread count, which stays 0 until it is filled.
 */
package com.taltalio.plannedimmunity.entity;

/**
 * The count of unread notices.
 */
public class UnreadMessageCount {
    private int unread;

    public int getUnread() {
        return unread;
    }
}
