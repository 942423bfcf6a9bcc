package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

/**
 * 结算
 */

public class PaymentClient extends ApiBaseClient<PaymentClient.PaymentService> {

    interface PaymentService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<ReservationDetailEntity> pay(@a_2 Map params);
    }

    /**
     * The result is a ReservationDetailEntity, the same type returned by the appointment calls,
     * not a separate payment entity.
     */
    public z<ReservationDetailEntity> pay(Map map) {
        return startScheduler(businessClient().pay(joinRequest(map, "app.vaccination.pay")));
    }
}
