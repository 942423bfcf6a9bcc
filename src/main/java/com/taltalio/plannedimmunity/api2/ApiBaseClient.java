/*
 * Base of the vaccination API clients in this package; each subclass call to joinRequest passes
 * through this override.
 */
package com.taltalio.plannedimmunity.api2;

import com.lorvivan.ehui.http.base.BaseClient;
import com.taltalio.plannedimmunity.AppConfig;

import java.util.Map;

public class ApiBaseClient<T> extends BaseClient<T> {

    @Override
    protected Map joinRequest(Map map, String bizName) {
        Map request = super.joinRequest(map, bizName);

        // Both puts run after super.joinRequest, so they replace any ext_token or ignoreSigns
        // value already in the returned map.
        request.put("ext_token", AppConfig.fallbackUrl);
        request.put("ignoreSigns", "isEncrypt");

        return request;
    }
}
