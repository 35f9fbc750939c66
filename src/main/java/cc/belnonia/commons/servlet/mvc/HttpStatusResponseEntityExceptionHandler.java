/*
 * Spring MVC advice that replaces the body of every exception handled by
 * ResponseEntityExceptionHandler with a JSON map holding the exception message and the HTTP status
 * code. It logs the error, then lets the superclass build the response.
 */
package cc.belnonia.commons.servlet.mvc;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

/**
 * 拦截 HTTP 状态异常信息
 */
@ControllerAdvice
public class HttpStatusResponseEntityExceptionHandler extends ResponseEntityExceptionHandler {
	
	private static final String ERROR_DESCRIPTION = "error_description";
	private static final String ERROR_CODE = "error_code";
	private static Logger logger = LoggerFactory.getLogger(HttpStatusResponseEntityExceptionHandler.class);

	/**
	 * Any incoming body is discarded. For a 404, error_code is 404 and error_description is the
	 * exception message. The content type has to be set on the headers before the super call
	 * builds the entity from them.
	 */
	@Override
	@ResponseBody
	protected ResponseEntity<Object> handleExceptionInternal(Exception ex, Object body, HttpHeaders headers, HttpStatus status,
			WebRequest request) {
		Map<String, Object> map = new HashMap<>();
		map.put(ERROR_DESCRIPTION, ex.getMessage());
		map.put(ERROR_CODE, status.value());
		headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
		logger.error("handler Exception Internal: " + ex.getMessage(), ex);
		return super.handleExceptionInternal(ex, map, headers, status, request);
	}
}
