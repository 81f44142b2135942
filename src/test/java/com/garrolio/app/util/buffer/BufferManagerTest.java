/*
 * Tests of BufferManager's reply cache. A first request for a URL finds nothing cached and fetches
 * the reply. A second BufferManager for the same URL finds the cached object and, in CheckRefresh
 * mode, answers from it. BufferModel.clear empties the cache, and a reply that is not JSON is
 * reported as a failed connection and is not stored.
 */
package com.garrolio.app.util.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldeto.benkeinfosys.networking.HttpResultObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BufferManagerTest {
	/**
	 * Page two of the "Game" search: 20 rows per page, starting after row 20.
	 */
	private static final String URL = "http://downloads.example/interface/Search.ashx?ctype=0&kw=Game&pageSize=20&pageContext=20";

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		new BufferModel().clear();
	}

	@Test
	public void repeatedRequestIsAnsweredFromTheCacheUntilCleared() {
		BufferManager first = new BufferManager(URL);
		// obj is what the constructor found cached for the URL; null here because setUp cleared
		// the cache.
		assertNull(first.obj);
		// With nothing cached, getResult fetches the reply and stores it.
		HttpResultObject<String> fetched = first.getResult();
		assertTrue(fetched.isConnection());
		assertTrue(fetched.getResult("").contains("Yundu Game"));

		BufferManager again = new BufferManager(URL);
		// A new manager for the same URL now starts with the stored object.
		assertNotNull(again.obj);
		again.setPostType(BufferManager.POST_TYPE.CheckRefresh);
		// checkRefresh false means the cached entry is taken as fresh, so no new fetch is made.
		assertFalse(again.checkRefresh());
		// The cached answer equals the fetched one text for text.
		assertEquals(fetched.getResult(""), again.getResult().getResult(""));
		// A cached answer also reports when it was last refreshed.
		assertTrue(again.getTimeStr().startsWith("上次刷新时间为："));

		// clear reports success, and afterwards a new manager finds nothing cached again.
		assertTrue(new BufferModel().clear());
		assertNull(new BufferManager(URL).obj);
	}

	@Test
	public void replyThatIsNotJsonIsNotCached() {
		String url = "http://downloads.example/interface/Nothing.ashx";
		HttpResultObject<String> result = new BufferManager(url).getResult();
		// A reply that cannot be parsed is reported as no connection.
		assertFalse(result.isConnection());
		// Nothing is stored for that URL.
		assertNull(new BufferManager(url).obj);
	}
}
