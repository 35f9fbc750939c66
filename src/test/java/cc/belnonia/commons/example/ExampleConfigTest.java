/*
 * Sends requests through MockMvc against the full ExampleConfig context, so the /fail endpoint
 * exercises both error handlers and the fastjson converter together. Each case checks the HTTP
 * status, the UTF-8 JSON content type and the error_code in the body.
 */
package cc.belnonia.commons.example;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The library's error handlers, joined as the example joins them.
 */
@RunWith(SpringRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = ExampleConfig.class)
public class ExampleConfigTest {

	@Autowired
	private WebApplicationContext context;

	private MockMvc mockMvc;

	@Before
	public void setUp() {
		// Built from the web application context, so requests pass through the same converters and
		// exception resolvers that the config registers.
		mockMvc = MockMvcBuilders.webAppContextSetup(context).build();
	}

	/**
	 * Performs the request, checks the status and returns the JSON reply.
	 */
	private JSONObject reply(RequestBuilder request, int status) throws Exception {
		MockHttpServletResponse response = mockMvc.perform(request).andReturn().getResponse();
		assertEquals(status, response.getStatus());
		// The charset matters because a service message can be non-ASCII, as the Chinese message
		// in the first test is.
		assertEquals("application/json;charset=UTF-8", response.getContentType());
		return JSON.parseObject(response.getContentAsString());
	}

	@Test
	public void baseExceptionIsAnsweredAsJsonInUtf8() throws Exception {
		// A BaseException still gives status 200; the failure is reported only inside the body.
		JSONObject json = reply(get("/fail").param("code", "1001").param("message", "用户不存在"), 200);
		assertEquals(false, json.get("success"));
		assertEquals(1001, json.get("error_code"));
		assertEquals("用户不存在", json.get("error_description"));
	}

	@Test
	public void wrongMethodIsAnsweredWith405() throws Exception {
		// A POST to a GET-only mapping fails before the controller runs, so the reply comes from
		// the status handler, not from the BaseException resolver.
		assertEquals(405, reply(post("/fail").param("code", "1").param("message", "x"), 405).get("error_code"));
	}

	@Test
	public void missingParameterIsAnsweredWith400() throws Exception {
		// Leaving out the message parameter makes binding fail with 400.
		assertEquals(400, reply(get("/fail").param("code", "1"), 400).get("error_code"));
	}
}
