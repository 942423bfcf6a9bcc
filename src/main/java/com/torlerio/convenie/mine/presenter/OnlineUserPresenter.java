/*
 * Turns a JSON array string of online user link records into a list of wrappers, each flagged
 * false, for a view that is set through bindView.
 */
package com.torlerio.convenie.mine.presenter;

import com.torlerio.convenie.mine.bean.OnlineUserLinkDTO;
import com.torlerio.convenie.mine.bean.WrapOnlineUserLinkDTO;
import com.torlerio.convenie.mine.view.BaseView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class OnlineUserPresenter implements Presenter {

    private BaseView view;

    @Override
    public void bindView(BaseView view) {
        this.view = view;
    }

    /**
     * Gson parses the whole string as one list. When Gson yields null or an empty list, a fresh
     * empty list is returned. Malformed JSON throws from fromJson and is not caught here.
     */
    public List<WrapOnlineUserLinkDTO> parseOnlineUserLinks(String onlineData) {

        List<WrapOnlineUserLinkDTO> list = new ArrayList<>();

        Gson gson = new Gson();


        List<OnlineUserLinkDTO> links = gson.fromJson(onlineData,new
                TypeToken<List<OnlineUserLinkDTO>>() {}.getType());

        if (links!= null && links.size() > 0) {
            for (OnlineUserLinkDTO dto : links) {
                list.add(new WrapOnlineUserLinkDTO(dto, false));
            }
        }

        return list;
    }

    public void onItemSelected(OnlineUserLinkDTO dto) {

    }



}
