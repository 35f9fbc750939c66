package cc.belnonia.commons.domain.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 统一组织应用 Json 返回类
 */
public class JsonBuilder implements Serializable {

	/**
	 * The annotation keeps this constant out of fastjson output; fastjson skips static fields
	 * anyway.
	 */
	@JSONField(serialize = false)
	private static final long serialVersionUID = 7338419842949624805L;
	private static final String SUCCESS_KEY = "success";
	private static final String ERROR_CODE_KEY = "error_code";
	private static final String ERROR_DESCRIPTION_KEY = "error_description";
	private static final String MESSAGE_KEY = "message";
	private static final String DEBUG_MSG_KEY = "debug_msg";
	/**
	 * Every setter writes into this one map, so each key holds only its last value.
	 */
	private JsonVO jsonVO = new JsonVO();
	
	/**
	 * Use {@link #create()} to obtain an instance.
	 */
	private JsonBuilder() {
	}

	/**
	 * Create a new instance of JsonBuilder.
	 * 
	 * @return JsonBuilder
	 */
	public static JsonBuilder create() {
		JsonBuilder builder = new JsonBuilder();
		// A fresh builder reports success until a setter or failed() changes that.
		builder.success();
		return builder;
	}

	/**
	 * Create JsonBuilder and set errorCode
	 * 
	 * @param errorCode
	 * @return
	 */
	public static JsonBuilder create(Integer errorCode) {
		JsonBuilder builder = new JsonBuilder();
		// setErrorCode already sets success to false, so the failed() call that follows changes
		// nothing.
		builder.setErrorCode(errorCode);
		builder.failed();
		return builder;
	}

	/**
	 * Create JsonBuilder and set errorCode, errorDescription
	 * 
	 * @param errorCode
	 * @param errorDescription
	 * @return
	 */
	public static JsonBuilder create(Integer errorCode, String errorDescription) {
		JsonBuilder builder = new JsonBuilder();
		// The order here does not matter, because setErrorCode marks the result failed as well.
		builder.failed();
		builder.setErrorCode(errorCode);
		builder.setErrorDescription(errorDescription);
		return builder;
	}

	/**
	 * Add parameter
	 * 
	 * @param key
	 * @param value
	 */
	public void add(String key, Object value) {
		// A key equal to one of the reserved keys above overwrites that field, "success" included.
		jsonVO.put(key, value);
	}

	/**
	 * Set debug message
	 * 
	 * @param msg
	 */
	public void setDebugMsg(String msg) {
		jsonVO.put(DEBUG_MSG_KEY, msg);
	}

	/**
	 * Add error code
	 * 
	 * @param errorCode
	 */
	public void setErrorCode(Integer errorCode) {
		jsonVO.put(ERROR_CODE_KEY, errorCode);
		// Any call that sets an error code marks the result failed, even when the code is 0.
		failed();
	}

	/**
	 * Add error description
	 * 
	 * @param description
	 */
	public void setErrorDescription(String description) {
		jsonVO.put(ERROR_DESCRIPTION_KEY, description);
	}

	/**
	 * Set message
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		jsonVO.put(MESSAGE_KEY, message);
	}

	/**
	 * Add success or failure
	 * 
	 * @param success
	 */
	public void setSuccessOrFailed(boolean success) {
		jsonVO.put(SUCCESS_KEY, success);
	}

	/**
	 * Mark the result as successful
	 */
	public void success() {
		jsonVO.put(SUCCESS_KEY, true);
	}

	public void failed() {
		jsonVO.put(SUCCESS_KEY, false);
	}

	/**
	 * Get JsonVO object.
	 * 
	 * @return JsonVO
	 */
	public JsonVO toJsonVO() {
		// This returns the live map, not a copy, so later changes to the builder show up in it.
		return this.jsonVO;
	}

	/**
	 * Convert JsonVO to JSON string.
	 * 
	 * @return JSON string
	 */
	public String toJsonString() {
		return JSON.toJSONString(jsonVO);
	}

	@Override
	public String toString() {
		return JSON.toJSONString(jsonVO);
	}
}
