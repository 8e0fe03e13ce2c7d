/*
 * Channel list model that Gson fills from the JSON fields id, list and children. The setters let a
 * caller move children into list: MainDaoTest expects getChildChannelList to return the children
 * in list with children null.
 */
package com.solmelio.gansu.dao.model.response;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;

import java.util.List;

public class ChannelListResult extends CommonResponse {
    /**
     * In MainDaoTest a file answer with id "" fails while one with id "9" succeeds.
     */
    private String id;
    private List<ChannelInfoResponse> list;
    private List<ChannelInfoResponse> children;

    public String getId() {
        return id;
    }

    public List<ChannelInfoResponse> getList() {
        return list;
    }

    public void setList(List<ChannelInfoResponse> list) {
        this.list = list;
    }

    public List<ChannelInfoResponse> getChildren() {
        return children;
    }

    public void setChildren(List<ChannelInfoResponse> children) {
        this.children = children;
    }
}
