/*
 * Checks that GuidesAPI never invokes its listener when the server answers with an empty JSON
 * array.
 */
package com.brilerio.rayo_iptv.api;

import static org.junit.Assert.assertEquals;

import com.brilerio.rayo_iptv.ServerCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class GuidesAPITest extends ServerCase {

    @Test
    public void anEmptyListCallsNothing() throws Exception {
        serve("guides.json", "[]");
        AtomicInteger calls = new AtomicInteger();
        new GuidesAPI(RuntimeEnvironment.getApplication()).getGuides(guides -> calls.incrementAndGet());
        // The condition is never true, so waitFor runs the looper for the full two seconds, which
        // gives a late callback time to arrive.
        waitFor(2000, () -> false);

        assertEquals(0, calls.get());
    }
}
