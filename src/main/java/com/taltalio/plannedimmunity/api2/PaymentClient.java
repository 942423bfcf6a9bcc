/*
 * Sends a payment request under business name app.vaccination.pay to the shared unified endpoint.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 结算
 */

public class PaymentClient extends ApiBaseClient<PaymentClient.PaymentService> {

    interface PaymentService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<ReservationDetailEntity> pay(@Body Map params);
    }

    /**
     * The reply is parsed as ReservationDetailEntity, the same type the appointment calls return,
     * rather than a payment-specific type.
     */
    public Observable<ReservationDetailEntity> pay(Map map) {
        return startScheduler(businessClient().pay(joinRequest(map, "app.vaccination.pay")));
    }
}
