/*
 * Checks the reply built by JsonBuilder: the success flag depends on whether an error code was
 * set, and added keys, the message and the debug text appear in the JsonVO and in its JSON string.
 */
package cc.belnonia.commons.domain.json;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.alibaba.fastjson.JSON;

public class JsonBuilderTest {

	@Test
	public void createGivesSuccessAndErrorsGiveFailure() {
		assertEquals(true, JsonBuilder.create().toJsonVO().get("success"));

		JsonVO failed = JsonBuilder.create(404, "not found").toJsonVO();
		assertEquals(false, failed.get("success"));
		assertEquals(404, failed.get("error_code"));
		assertEquals("not found", failed.get("error_description"));

		// A code of 0 still makes success false, so the flag does not depend on the code being
		// non-zero.
		JsonBuilder builder = JsonBuilder.create();
		builder.setErrorCode(0);
		assertEquals(false, builder.toJsonVO().get("success"));
		assertEquals(0, builder.toJsonVO().get("error_code"));
	}

	@Test
	public void keysAreAddedAndWrittenAsJson() {
		JsonBuilder builder = JsonBuilder.create();
		builder.add("id", 7);
		builder.setMessage("hello");
		builder.setDebugMsg("trace");
		JsonVO vo = builder.toJsonVO();
		assertEquals(7, vo.get("id"));
		assertEquals("hello", vo.get("message"));
		assertEquals("trace", vo.get("debug_msg"));
		assertEquals(vo, JSON.parseObject(builder.toJsonString()));
	}
}
