/*
 * Writes a failed JSON result with an error code and description straight to the servlet response.
 */
package cc.belnonia.commons.utils;

import cc.belnonia.commons.domain.json.JsonBuilder;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

public final class ResponseUtils  {

	public static void writeJson(HttpServletResponse response, int errorCode, String errorDescription) throws IOException {
		JsonBuilder jsonBuilder = JsonBuilder.create();
		// create() marks the result as success, but setErrorCode switches it to false, so the
		// output always reports failure.
		jsonBuilder.setErrorCode(errorCode);
		jsonBuilder.setErrorDescription(errorDescription);
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().write(jsonBuilder.toJsonString());
	}
}
