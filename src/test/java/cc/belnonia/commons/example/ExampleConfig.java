/*
 * Wires the example's Spring MVC layer: the controller bean, a fastjson converter limited to
 * application/json, and two error handlers. One handler is registered as a bean, and the other is
 * appended to the exception resolvers. Multipart requests are parsed by the servlet container,
 * which ExampleApp enables on the dispatcher.
 */
package cc.belnonia.commons.example;

import java.util.Collections;
import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.web.multipart.MultipartResolver;
import org.springframework.web.multipart.support.StandardServletMultipartResolver;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;

import cc.belnonia.commons.servlet.mvc.HttpStatusResponseEntityExceptionHandler;
import cc.belnonia.commons.servlet.mvc.ServiceExceptionHandlerExceptionResolver;

/**
 * Spring MVC configuration of the example: a JSON converter, the library's two error handlers and
 * a multipart resolver.
 */
@Configuration
@EnableWebMvc
public class ExampleConfig implements WebMvcConfigurer {

	@Bean
	public ExampleController exampleController() {
		return new ExampleController();
	}

	/**
	 * Registered as a bean, unlike the resolver below; ExampleConfigTest expects 405 and 400
	 * failures to be answered as JSON with the status as error_code.
	 */
	@Bean
	public HttpStatusResponseEntityExceptionHandler httpStatusResponseEntityExceptionHandler() {
		return new HttpStatusResponseEntityExceptionHandler();
	}

	@Bean
	public MultipartResolver multipartResolver() {
		return new StandardServletMultipartResolver();
	}

	@Override
	public void configureMessageConverters(List<HttpMessageConverter<?>> converters) {
		FastJsonHttpMessageConverter converter = new FastJsonHttpMessageConverter();
		// Named, so that a request accepting */* is answered as JSON.
		converter.setSupportedMediaTypes(Collections.singletonList(MediaType.APPLICATION_JSON));
		converters.add(converter);
	}

	/**
	 * Appended after the default resolvers instead of replacing them; ExampleConfigTest expects a
	 * BaseException to become a 200 reply with success false and its code and message.
	 */
	@Override
	public void extendHandlerExceptionResolvers(List<HandlerExceptionResolver> resolvers) {
		resolvers.add(new ServiceExceptionHandlerExceptionResolver());
	}
}
