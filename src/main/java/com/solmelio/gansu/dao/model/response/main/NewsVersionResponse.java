/*
 * Three int counters read from JSON; MainDaoTest expects failure when all are 0, even with
 * _success true, and success when l is 3.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

public class NewsVersionResponse extends CommonResponse {
    private int c;
    private int s;
    private int l;

    public int getC() {
        return c;
    }

    public int getS() {
        return s;
    }

    public int getL() {
        return l;
    }
}
