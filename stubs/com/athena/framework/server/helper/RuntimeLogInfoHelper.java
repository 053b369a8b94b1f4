/*
 * Stand-in for the sign-in service's per-request data, which can't be had: the user access code
 * comes from the settings file.
 */
package com.athena.framework.server.helper;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class RuntimeLogInfoHelper {

	@Value("${app.userAccessCode}")
	private Integer userAccessCode;

	public Integer getUserAccessCode() {
		return userAccessCode;
	}
}
