package cc.belnonia.commons.utils;

import cc.belnonia.commons.domain.json.JsonBuilder;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

public final class ResponseUtils  {

	public static void writeJson(HttpServletResponse response, int errorCode, String errorDescription) throws IOException {
		// create() starts as success, and setErrorCode then switches it to failed.
		JsonBuilder jsonBuilder = JsonBuilder.create();
		jsonBuilder.setErrorCode(errorCode);
		jsonBuilder.setErrorDescription(errorDescription);
		// Neither content type nor encoding is set on the response before the JSON is written.
		response.getWriter().write(jsonBuilder.toJsonString());
	}
}
