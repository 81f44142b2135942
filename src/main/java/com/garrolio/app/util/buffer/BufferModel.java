/*
 * Wraps BufferTable to read, store or empty cached rows. Each call makes its own BufferTable,
 * because a table instance closes its connection after one operation.
 */
package com.garrolio.app.util.buffer;

import java.util.List;

public class BufferModel {
	/**
	 * 更新BufferObject数据
	 * 
	 * @param obj
	 * @return
	 */
	public boolean updateObj(BufferObject obj) {
		BufferTable table = new BufferTable();
		return table.insert(obj);
	}

	/**
	 * 清空缓存数据
	 * 
	 * @return
	 */
	public boolean clear() {
		BufferTable table = new BufferTable();
		return table.clear();
	}

	public BufferObject getResult(String url) {
		BufferTable table = new BufferTable();
		List<BufferObject> buffers = table.get(url);
		return buffers != null && buffers.size() > 0 ? buffers.get(buffers.size() - 1) : null;
	}

	public boolean insertObj(String content, String url) {
		BufferObject obj = new BufferObject();
		obj.setContent(content);
		obj.setUrl(url);
		obj.setSystem_id("garrolio");
		// BufferManager.checkRefresh parses this millisecond stamp to judge the row's age.
		obj.setAddtime("" + System.currentTimeMillis());
		return updateObj(obj);
	}
}
