/*
 * Adds nothing to CommonParams; the siteId entry, when present, is its only field.
 */
package com.solmelio.gansu.dao.model.params.user;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class PersonalIntegralParams extends CommonParams {
}
