/*
 * Base of every response model; _success stays false unless JSON or set_success sets it.
 */
package com.solmelio.gansu.common.base;

/**
 * @describe：所有接口返回数据的基类，_success 由接口返回的同名字段给出
 */
public class CommonResponse {
    public boolean _success;

    public void set_success(boolean _success) {
        this._success = _success;
    }
}
