package cc.belnonia.commons.exception;

/**
 * 服务异常，带有错误码和错误描述
 */
public class BaseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Set once in the constructor; there is no setter, so the code never changes.
	 */
	private final int code;

	/**
	 * @param code
	 *            错误码
	 * @param message
	 *            错误描述
	 */
	public BaseException(int code, String message) {
		super(message);
		this.code = code;
	}

	/**
	 * 获取错误码
	 * 
	 * @return
	 */
	public int getCode() {
		return code;
	}
}
