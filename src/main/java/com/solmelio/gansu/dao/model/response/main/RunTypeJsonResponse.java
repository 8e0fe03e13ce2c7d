/*
 * A runType string read from JSON; MainDaoTest expects success for "HIGH" and failure for "LOW".
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class RunTypeJsonResponse extends CommonResponse {
    private String runType;

    public String getRunType() {
        return runType;
    }
}
