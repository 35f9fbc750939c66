/*
 * Starts an embedded Tomcat on a fresh temporary base directory and sends every path through one
 * Spring DispatcherServlet built on ExampleConfig. It then blocks until the server is shut down.
 * The upload folder is given to FileUploadHandler before the server starts, so upload requests
 * already see it.
 */
package cc.belnonia.commons.example;

import java.nio.file.Files;

import javax.servlet.MultipartConfigElement;

import org.apache.catalina.Context;
import org.apache.catalina.Wrapper;
import org.apache.catalina.startup.Tomcat;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

import cc.belnonia.commons.filesystem.FileUploadHandler;

/**
 * Example host: embedded Tomcat with one Spring DispatcherServlet on {@link ExampleConfig}.
 * <p>
 * <code>-Dport</code> sets the port (default 8080), <code>-Dupload.dir</code> the upload folder.
 */
public class ExampleApp {

	public static void main(String[] args) throws Exception {
		FileUploadHandler.setTargetDir(System.getProperty("upload.dir"));

		Tomcat tomcat = new Tomcat();
		tomcat.setBaseDir(Files.createTempDirectory("example-tomcat").toString());
		tomcat.setPort(Integer.getInteger("port", 8080));
		// getConnector creates the default HTTP connector on the chosen port; without this call
		// the server would listen on no port.
		tomcat.getConnector();
		Context context = tomcat.addContext("", null);

		AnnotationConfigWebApplicationContext applicationContext = new AnnotationConfigWebApplicationContext();
		applicationContext.register(ExampleConfig.class);
		Wrapper dispatcher = Tomcat.addServlet(context, "dispatcher", new DispatcherServlet(applicationContext));
		dispatcher.setLoadOnStartup(1);
		// An empty location lets the servlet accept multipart requests, which the
		// StandardServletMultipartResolver in ExampleConfig depends on.
		dispatcher.setMultipartConfigElement(new MultipartConfigElement(""));
		context.addServletMappingDecoded("/", "dispatcher");

		tomcat.start();
		tomcat.getServer().await();
	}
}
