/*
 * Describes a page request by number, size and starting offset.
 */
package cc.belnonia.commons.domain.page;

/**
 * 分页接口
 */
public interface Pageable {
	
	int getPageNum();
	
	int getPageSize();
	
	int getOffset();
}
