package cc.belnonia.commons.domain.page;

import java.util.List;

/**
 * 分页实体接口
 */
public interface Page<T> {

	/**
	 * 获取总页数
	 * 
	 * @return
	 */
	int getTotalPages();

	/**
	 * 获取总数
	 * 
	 * @return
	 */
	int getTotalElements();

	/**
	 * 获取当前页码
	 * 
	 * @return
	 */
	int getPageNum();

	/**
	 * 获取列表
	 * 
	 * @return
	 */
	List<T> getContent();
}
