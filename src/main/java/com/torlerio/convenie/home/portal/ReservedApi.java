/*
 * Binds BaseHttpModel to a service interface that declares no calls.
 */
package com.torlerio.convenie.home.portal;

import com.lorvivan.ehui.http.base.BaseHttpModel;

public class ReservedApi extends BaseHttpModel<ReservedApi.ReservedService> {

    interface ReservedService {

    }
}
