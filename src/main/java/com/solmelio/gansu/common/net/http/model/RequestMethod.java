/*
 * Verb tags for ApiRequest; its request method sends a form only for POST.
 */
package com.solmelio.gansu.common.net.http.model;

public enum RequestMethod {
    GET, POST, POSTFILE, DOWNLOAD
}
