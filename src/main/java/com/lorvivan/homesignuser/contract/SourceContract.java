/*
 * SourceView takes a paged query for one doctor's sources by hospital, department and a start and
 * end time, every value passed as a string. SourcePresenter's two loading calls surround the
 * request, followed by either a SourceListRsp or an error text.
 */
package com.lorvivan.homesignuser.contract;

import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.SourceListRsp;

/** Booking: a doctor's free sources. SourceView sends the request, SourcePresenter (the screen) gets the results. */
public interface SourceContract {
    interface SourceView {
        void requestSources(String doctorId, String hospitalCode, String deptId, String startTime, String endTime,
                            String pageNow, String pageSize, String delMedicare, String publicId);

        void showResult(BaseRsp baseRsp);
    }

    interface SourcePresenter {
        /** Before the request goes out (shows the waiting dialog). */
        void showLoading();

        /** When the reply is in (closes the waiting dialog). */
        void hideLoading();

        void onSourcesLoaded(SourceListRsp rsp);

        void onError(String error);
    }
}
