/*
 * Requests an appointment-source list through the shared AppointmentClient under the
 * SM_APPOINT_SOURCELIST event code and, in showResult, handles only replies carrying that code: it
 * hides loading, then passes a successful reply on as a SourceListRsp or reports the failure
 * message.
 */
package com.lorvivan.homesignuser.presenter;

import com.lorvivan.homesignuser.api.AppointmentClient;
import com.lorvivan.homesignuser.contract.SourceContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.SourceListRsp;

public class SourcePresenter implements SourceContract.SourceView {

    private SourceContract.SourcePresenter view;
    private AppointmentClient api;

    public SourcePresenter(SourceContract.SourcePresenter presenter) {
        this.view = presenter;
        this.api = AppointmentClient.getInstance();
    }

    @Override
    public void requestSources(String doctorId,
                               String hospitalCode,
                               String deptId,
                               String StartTime,
                               String EndTime,
                               String PageNow,
                               String PageSize,
                               String DelMedicare,
                               String publicId) {
        // showLoading is called before every source-list request is sent.
        view.showLoading();
        String eventCode = "SM_APPOINT_SOURCELIST";
        // All nine inputs pass through unchanged as strings, followed by the event code;
        // reordering arguments of the same type would still compile but send values in the wrong
        // fields.
        api.getSourceList(doctorId, hospitalCode, deptId, StartTime, EndTime, PageNow, PageSize, DelMedicare, publicId, eventCode);
    }

    @Override
    public void showResult(BaseRsp baseRsp) {
        String eventCode = "SM_APPOINT_SOURCELIST";
        if (eventCode.equals(baseRsp.getEventCode())) {
            // hideLoading is called for every matching reply, before the success check,
            // and its return value is not used.
            view.hideLoading();
            if (baseRsp.isSuccess()) {
                // Casting only on success means failure replies may be any BaseRsp subtype.
                SourceListRsp rsp = (SourceListRsp) baseRsp;
                view.onSourcesLoaded(rsp);
            } else {
                view.onError(baseRsp.getMessage());
            }
        }
    }
}
