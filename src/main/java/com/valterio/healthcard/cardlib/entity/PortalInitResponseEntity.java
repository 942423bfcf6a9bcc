/*
 * Portal initialization payload of a session id and a status string. PortalActivity.showInitInfo
 * branches on the status and, on success, passes the session id to EhcCardActivity as its request
 * id.
 */
package com.valterio.healthcard.cardlib.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

public class PortalInitResponseEntity extends BaseEntity<PortalInitResponseEntity.PortalInitData> {

    public static class PortalInitData {
        private String sessionId;
        private String status;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
