/*
 * Map that JsonBuilder fills with response keys and fastjson serializes.
 */
package cc.belnonia.commons.domain.json;

import java.util.HashMap;

/**
 * JSON 返回类
 */
public class JsonVO extends HashMap<String, Object> {

	private static final long serialVersionUID = -4581729268115981961L;

	protected JsonVO() {
		super();
	}
}
