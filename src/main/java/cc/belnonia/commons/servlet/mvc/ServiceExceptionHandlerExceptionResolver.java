/*
 * Spring MVC exception resolver that writes a JSON error body for handler exceptions. It then
 * returns an empty ModelAndView, so no view is rendered.
 */
package cc.belnonia.commons.servlet.mvc;

import cc.belnonia.commons.exception.BaseException;
import cc.belnonia.commons.utils.ResponseUtils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.AbstractHandlerExceptionResolver;

/**
 * 处理服务相关错误
 */
public class ServiceExceptionHandlerExceptionResolver extends AbstractHandlerExceptionResolver {

	private static Logger logger = LoggerFactory.getLogger(ServiceExceptionHandlerExceptionResolver.class);

	@Override
	protected ModelAndView doResolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
		try {
			// A BaseException supplies its own code. An IOException gets no body, only a warning.
			// Anything else is written with code -1. Failures while writing are printed, and the
			// finally log runs in every case.
			if (ex instanceof BaseException) {
				ResponseUtils.writeJson(response, ((BaseException) ex).getCode(), ex.getMessage());
			} else if (ex instanceof IOException) {
				logger.warn("handler IOException: " + ex.getMessage());
			} else {
				ResponseUtils.writeJson(response, -1, ex.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			logger.warn("handler support exception: " + ex.getMessage());
		}
		return new ModelAndView();
	}
}
