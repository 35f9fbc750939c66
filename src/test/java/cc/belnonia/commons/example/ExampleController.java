package cc.belnonia.commons.example;

import java.io.IOException;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import cc.belnonia.commons.domain.json.JsonBuilder;
import cc.belnonia.commons.domain.json.JsonVO;
import cc.belnonia.commons.exception.BaseException;
import cc.belnonia.commons.filesystem.FileUploadHandler;

/**
 * The example's endpoints.
 */
@RestController
public class ExampleController {

	/**
	 * Stores the parts named <code>file</code> and answers their local paths.
	 */
	@PostMapping("/upload")
	public JsonVO upload(@RequestParam("file") MultipartFile[] files) throws IOException {
		JsonBuilder builder = JsonBuilder.create();
		// One path per part, in order; a part that was not stored gives null, as the handler test
		// shows.
		builder.add("paths", FileUploadHandler.transferTO(files));
		return builder.toJsonVO();
	}

	/**
	 * Throws a service exception with the given code and message.
	 */
	@GetMapping("/fail")
	public JsonVO fail(@RequestParam("code") int code, @RequestParam("message") String message) {
		// Never returns; the registered resolver turns the exception into the JSON failure reply.
		throw new BaseException(code, message);
	}
}
