/*
 * Adds id both as a field and as an "id" map entry after siteId, so id "42" with site s1 sends
 * siteId=s1&id=42.
 */
package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class GovDetailParams extends CommonParams {
    private final String id;

    public GovDetailParams(String id) {
        this.id = id;
        getMap().put("id", id);
    }

    public String getId() {
        return id;
    }
}
